package cn.zhui.client2715364;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import unnamed.NewContentCheck;

/**
 * The "http" push: asks the server for new content at once and then every "interval" minutes
 * (a setting, 30 by default).
 */
public class CheckNewService extends Service {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable check = new Runnable() {
		public void run() {
			new Thread(new NewContentCheck(CheckNewService.this)).start();
			String minutes = getSharedPreferences("cn.zhui.client2715364_preferences", 0).getString("interval", "30");
			handler.postDelayed(this, Long.parseLong(minutes) * 60000);
		}
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handler.removeCallbacks(check);
		handler.post(check);
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(check);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
