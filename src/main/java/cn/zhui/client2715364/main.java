package cn.zhui.client2715364;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.concurrent.CountDownLatch;

import unnamed.DownloadStartListener;
import unnamed.FadeOutRunnable2;
import unnamed.HideOnTouchListener;
import unnamed.LocationUpdateListener;
import unnamed.MainWebViewClient;
import unnamed.PageData;
import unnamed.PageLoader;
import unnamed.PageRenderer;
import unnamed.PrefsHelper;
import unnamed.RegisterTask;
import unnamed.ResetFlagRunnable;

/**
 * The start screen: loads the start page from the server and shows its items, or the web page it
 * names. A device without a login registers itself first.
 */
public class main extends Activity {
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static final CountDownLatch registerLatch = new CountDownLatch(1);
	public static boolean registered;
	private static boolean pageReady;

	private boolean contentLoading;
	private PageData pageData;
	private LinearLayout contentView;
	private View loadingView;
	private Runnable hideRunnable;
	private PageRenderer pageRenderer;
	private LocationManager locationManager;
	private Location lastLocation;
	private PrefsHelper spUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		contentView = (LinearLayout) findViewById(R.id.content);
		loadingView = findViewById(R.id.splash);
		loadingView.setOnTouchListener(new HideOnTouchListener(this));
		hideRunnable = new FadeOutRunnable2(this);
		handler.postDelayed(hideRunnable, 2000);
		CookieSyncManager.createInstance(this);
		WebView webView = (WebView) findViewById(R.id.webview);
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setDownloadListener(new DownloadStartListener(this));
		pageRenderer = new PageRenderer(this, webView);
		spUtil = new PrefsHelper(getSharedPreferences("cn.zhui.client2715364_preferences", 0));

		unnamed.AppConfig.loginString = getSharedPreferences("login", 0).getString("loginstr", "");
		registered = !unnamed.AppConfig.loginString.equals("");
		if (!registered) new RegisterTask(this).execute();

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		try {
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 100, new LocationUpdateListener(this));
		} catch (Exception e) {
			unnamed.ApiClient.log("no location: " + e);
		}
		contentLoading = true;
		new Thread(getContentLoader(this)).start();
	}

	@Override
	public void onBackPressed() {
		MyApplication app = (MyApplication) getApplication();
		if (MyApplication.getFlag(app)) {
			finish();
			return;
		}
		MyApplication.setFlag(app, true);
		Toast.makeText(this, R.string.exit_again, Toast.LENGTH_SHORT).show();
		handler.postDelayed(new ResetFlagRunnable(app), 2000);
	}

	public static Runnable getContentLoader(main activity) {
		return new PageLoader(activity);
	}

	public static void setContentLoading(main activity, boolean loading) {
		activity.contentLoading = loading;
	}

	/** True while the start page is being loaded. */
	public static boolean isContentLoaded(main activity) {
		return activity.contentLoading;
	}

	public static PageData getPageData(main activity) {
		return activity.pageData;
	}

	public static void setPageData(main activity, PageData data) {
		activity.pageData = data;
	}

	public static LinearLayout getContentView(main activity) {
		return activity.contentView;
	}

	public static PageRenderer getPageRenderer(main activity) {
		return activity.pageRenderer;
	}

	public static void setPageReady(boolean ready) {
		pageReady = ready;
	}

	public static View getLoadingView(main activity) {
		return activity.loadingView;
	}

	public static Runnable getHideRunnable(main activity) {
		return activity.hideRunnable;
	}

	public static Handler getHandler() {
		return handler;
	}

	public static LocationManager getLocationManager(main activity) {
		return activity.locationManager;
	}

	public static Location getLastLocation(main activity) {
		return activity.lastLocation;
	}

	public static void setLocation(main activity, Location location) {
		activity.lastLocation = location;
	}

	public static PrefsHelper getSpUtil(main activity) {
		return activity.spUtil;
	}

	public static CountDownLatch getRegisterLatch() {
		return registerLatch;
	}

	/** Loads the start page again once the device has its login, unless a load is running. */
	public static void afterRegister(Context context) {
		main activity = (main) context;
		if (!activity.contentLoading) {
			activity.contentLoading = true;
			new Thread(getContentLoader(activity)).start();
		}
	}
}
