/*
 * Hosts a Cordova web page behind a start-up ad. onCreate resets two static latches and builds the
 * root frame and the fade-out task. It then starts a new thread that loads the ad settings from
 * the server and runs AdvPopupTask there with whatever was loaded, which is null on failure.
 * initWebView moves Cordova's root view into rootView at index 0, so views added to the frame
 * later draw above the page. The static accessors give the ad tasks the views, the prefs helper,
 * the shown flag and the latches.
 */
package cn.zhui.client2715364;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;

import unnamed.AdvConfig;
import unnamed.AdvFadeOutTask;
import unnamed.AdvPopupTask;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.PrefsHelper;

/**
 * A web app page on Cordova: the page of the Intent's "url", after the start-up ad that the server
 * offers (shown once per its interval).
 */
public class PhoneGap extends CordovaActivity {
	/**
	 * Static, so every PhoneGap instance shares them. Each onCreate replaces both with fresh
	 * latches counting from one.
	 */
	private static CountDownLatch imageLatch;
	private static CountDownLatch advLatch;

	public final Handler handler = new Handler(Looper.getMainLooper());
	public AdvConfig advConfig;
	private PrefsHelper prefsHelper;
	private FrameLayout rootView;
	private LinearLayout advLayout;
	private ImageView advImage;
	private boolean advShown;
	private Runnable closeAdvTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLatch = new CountDownLatch(1);
		advLatch = new CountDownLatch(1);
		rootView = new FrameLayout(this);
		closeAdvTask = new AdvFadeOutTask(this);
		new Thread(new Runnable() {
			public void run() {
				try {
					// A failure is only printed and leaves advConfig null, and AdvPopupTask still
					// runs afterwards.
					advConfig = ApiClient.loadAdvConfig(PhoneGap.this);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// run() is called directly, so the task executes on this background thread, not on
				// the UI thread.
				new AdvPopupTask(PhoneGap.this).run();
			}
		}).start();
	}

	/** Sets up Cordova's web view and puts it under the ad. */
	public static void initWebView(PhoneGap gap) {
		// gap.root is read right after this call, so init() must come first.
		gap.init();
		((FrameLayout) gap.root.getParent()).removeView(gap.root);
		// Index 0 puts the page at the bottom of the frame's stack, under any views added later.
		gap.rootView.addView(gap.root, 0);
		gap.setContentView(gap.rootView);
	}

	public static CordovaWebView getAppView(PhoneGap gap) {
		return gap.appView;
	}

	public static void loadStartUrl(PhoneGap gap, String url) {
		// The URL is passed through AppConfig.getAbsoluteUrl before Cordova loads it.
		gap.loadUrl(AppConfig.getAbsoluteUrl(gap, url));
	}

	public static CountDownLatch getImageLatch() {
		return imageLatch;
	}

	public static CountDownLatch getAdvLatch() {
		return advLatch;
	}

	public static void setPrefsHelper(PhoneGap gap, PrefsHelper helper) {
		gap.prefsHelper = helper;
	}

	public static PrefsHelper getPrefsHelper(PhoneGap gap) {
		return gap.prefsHelper;
	}

	public static FrameLayout getRootView(PhoneGap gap) {
		return gap.rootView;
	}

	public static void setAdvLayout(PhoneGap gap, LinearLayout layout) {
		gap.advLayout = layout;
	}

	public static LinearLayout getAdvLayout(PhoneGap gap) {
		return gap.advLayout;
	}

	public static void setAdvImage(PhoneGap gap, ImageView image) {
		gap.advImage = image;
	}

	public static ImageView getAdvImage(PhoneGap gap) {
		return gap.advImage;
	}

	public static void setAdvShown(PhoneGap gap, boolean shown) {
		gap.advShown = shown;
	}

	public static boolean isAdvShown(PhoneGap gap) {
		return gap.advShown;
	}

	public static Runnable getCloseAdvTask(PhoneGap gap) {
		return gap.closeAdvTask;
	}
}
