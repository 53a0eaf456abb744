/*
 * Sets up the splash, the web view, the menu bar and the preferences. It then either starts the
 * post-registration thread or registers the device on the thread pool, asks for network location
 * updates and starts a page-load thread. The contentLoading flag is set before each load thread
 * starts and can be reset through setContentLoading; reload starts nothing while it is set. The
 * static fields are shared by every instance. Back presses use a two-press exit with a 2000 ms
 * window.
 */
package cn.zhui.client2715364;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import cn.zhui.client2715364.view.BaseMenuBar;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.DownloadStartListener;
import unnamed.SplashFadeOutRunnable;
import unnamed.HideOnTouchListener;
import unnamed.LocationUpdateListener;
import unnamed.MenuBarClickListener;
import unnamed.MainWebViewClient;
import unnamed.PageData;
import unnamed.PageLoader;
import unnamed.PageRenderer;
import unnamed.PrefsHelper;
import unnamed.RegisterTask;
import unnamed.ResetFlagRunnable;
import unnamed.ServiceStarter;

/**
 * The start screen: loads the start page from the server and shows its items, or the web page it
 * names. A device without a login registers itself first.
 */
public class main extends Activity {
	/**
	 * A main-looper handler, static so that every instance and helper posts to the UI thread
	 * through getHandler.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * A one-shot latch: once counted down, it stays open for the whole process, across new
	 * instances.
	 */
	private static final CountDownLatch registerLatch = new CountDownLatch(1);
	public static boolean registered;
	/** The device's push token. */
	public static String token;
	private static boolean pageReady;

	private boolean contentLoading;
	private PageData pageData;
	private LinearLayout contentView;
	private View loadingView;
	private Runnable hideRunnable;
	private PageRenderer pageRenderer;
	private LocationManager locationManager;
	private Location lastLocation;
	private PrefsHelper prefs;
	private BaseMenuBar menuBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		contentView = (LinearLayout) findViewById(R.id.content);
		loadingView = findViewById(R.id.splash);
		loadingView.setOnTouchListener(new HideOnTouchListener(this));
		hideRunnable = new SplashFadeOutRunnable(this);
		// After 2000 ms this runnable hides the splash unless it is removed first; touches on the
		// splash also go to their own listener.
		handler.postDelayed(hideRunnable, 2000);
		// Creates the cookie sync singleton that later getInstance calls depend on.
		CookieSyncManager.createInstance(this);
		WebView webView = (WebView) findViewById(R.id.webview);
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setDownloadListener(new DownloadStartListener(this));
		pageRenderer = new PageRenderer(this, webView);
		// Mode 0 opens the preferences privately.
		prefs = new PrefsHelper(getSharedPreferences("cn.zhui.client2715364_preferences", 0));

		menuBar = new BaseMenuBar(this, MyApplication.menuItems, "main");
		menuBar.addTo((FrameLayout) findViewById(R.id.main_root), 1);
		menuBar.setMenuListener(new BaseMenuBar.MenuListener() {
			public void onMenuAction() {
				reload();
			}
		});
		findViewById(R.id.footer_menu).setOnClickListener(new MenuBarClickListener(menuBar));

		SharedPreferences login = getSharedPreferences("login", 0);
		// A random UUID is stored as the token on first run, and later runs reuse it.
		if (login.getString("token", "").equals("")) login.edit().putString("token", UUID.randomUUID().toString()).commit();
		token = login.getString("token", "");
		AppConfig.loginString = login.getString("loginstr", "");
		// A non-empty stored login string means registration is done; an empty one means
		// registering now.
		registered = !AppConfig.loginString.equals("");
		if (registered) afterRegister(this);
		// On the pool, so that registering does not wait behind a long task such as the code countdown.
		else new RegisterTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		try {
			// Asks for network fixes at most every 60000 ms or 100 m; any failure, such as a
			// missing provider or permission, is only logged and start-up continues.
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 100, new LocationUpdateListener(this));
		} catch (Exception e) {
			ApiClient.log("no location: " + e);
		}
		// Set before the thread starts, so a reload during the first load is ignored.
		contentLoading = true;
		new Thread(getContentLoader(this)).start();
	}

	/** A "RELOAD" intent, such as a dialog's return to main, loads the start page again. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false)) reload();
	}

	/** Loads the start page again, unless a load is running. */
	private void reload() {
		// If the load thread never clears the flag through setContentLoading, every later reload
		// is ignored.
		if (!contentLoading) {
			contentLoading = true;
			new Thread(getContentLoader(this)).start();
		}
	}

	@Override
	public void onBackPressed() {
		MyApplication app = (MyApplication) getApplication();
		// A second back press inside the window finishes the activity.
		if (MyApplication.isExitPending(app)) {
			finish();
			return;
		}
		MyApplication.setExitPending(app, true);
		Toast.makeText(this, R.string.exit_again, Toast.LENGTH_SHORT).show();
		// After 2000 ms the flag is reset, which closes the window.
		handler.postDelayed(new ResetFlagRunnable(app), 2000);
	}

	public static Runnable getContentLoader(main activity) {
		return new PageLoader(activity);
	}

	public static void setContentLoading(main activity, boolean loading) {
		activity.contentLoading = loading;
	}

	/** True while the start page is being loaded. */
	public static boolean isContentLoading(main activity) {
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

	public static PrefsHelper getPrefs(main activity) {
		return activity.prefs;
	}

	public static CountDownLatch getRegisterLatch() {
		return registerLatch;
	}

	public static BaseMenuBar getMenuBar(main activity) {
		return activity.menuBar;
	}

	/** Once the device has its login, binds its push token and starts the new-content service. */
	public static void afterRegister(Context context) {
		// The work runs on a fresh thread on each call, so the caller is not blocked.
		new Thread(new ServiceStarter(context)).start();
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Lists up to Integer.MAX_VALUE running services and compares full class names exactly.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (service.service.getClassName().equals(className)) return true;
		}
		return false;
	}
}
