/*
 * Hosts a web page in a layout whose toolbar starts hidden behind a toggle and whose icon panel
 * appears and later fades out. onCreate wires the views, makes a fresh icon latch and starts
 * HtmlPageLoader on its own thread. The loader and the helper listeners then reach this activity's
 * state through the static accessors. The drag state (last touch y, touching, dragging, moved) is
 * private and is read and written only through those accessors. onActivityResult hands a file
 * chosen for a page upload back through the stored callback.
 */
package cn.zhui.client2715364;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.concurrent.CountDownLatch;

import unnamed.FadeOutRunnable;
import unnamed.HtmlPageLoader;
import unnamed.HtmlPageSettings;
import unnamed.IconSettings;

/**
 * A web page of the Intent's "url" in HTML mode: a draggable back button (a tap goes back, or asks
 * before leaving the app), a toolbar that hides behind a toggle, and a promo icon that fades out.
 */
public class HtmlModeActivity extends Activity {
	/**
	 * The request code that onActivityResult checks before answering a pending upload.
	 */
	private static final int FILE_CHOOSER = 1;
	/**
	 * Static, so getIconLatch needs no instance. Each onCreate replaces it with a new latch of
	 * count 1, so the most recently created activity's latch is the one handed out.
	 */
	private static CountDownLatch iconLatch;

	public final Handler handler = new Handler(Looper.getMainLooper());
	public WebView webView;
	public HtmlPageSettings pageSettings;
	public IconSettings iconSettings;
	private ValueCallback<Uri> uploadMessage;
	private View toolbarToggle;
	private View toolbar;
	private View toolbarBackground;
	private View iconPanel;
	private Runnable fadeOutRunnable;
	private int lastTouchY;
	private boolean touching;
	private boolean dragging;
	private boolean moved;
	private boolean iconLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		webView = (WebView) findViewById(R.id.html_webview);
		toolbarToggle = findViewById(R.id.html_toggle);
		toolbar = findViewById(R.id.html_toolbar);
		toolbarBackground = findViewById(R.id.html_toolbar_bg);
		// A tap swaps the toggle for the toolbar and its background.
		toolbarToggle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				toolbarToggle.setVisibility(View.GONE);
				toolbar.setVisibility(View.VISIBLE);
				toolbarBackground.setVisibility(View.VISIBLE);
			}
		});
		iconPanel = findViewById(R.id.html_icon_panel);
		fadeOutRunnable = new FadeOutRunnable(this);
		// Made before the loader thread starts, so the loader sees this activity's latch and not
		// an earlier one.
		iconLatch = new CountDownLatch(1);
		new Thread(new HtmlPageLoader(this)).start();
	}

	/** Hands the file chosen for an upload, or none, to the page. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == FILE_CHOOSER && uploadMessage != null) {
			// A cancelled chooser or a missing Intent sends null, so the page's upload still gets
			// an answer. The callback is cleared afterwards, so it is answered at most once.
			uploadMessage.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
			uploadMessage = null;
		}
	}

	/** Shows the loaded icon, and fades it out after its time. */
	public static void showIconPanel(HtmlModeActivity a) {
		a.iconPanel.setVisibility(View.VISIBLE);
		// Posts the fade to the main handler after iconSettings.showMillis, so iconSettings must
		// be set first; the visibility change must happen on the UI thread.
		a.handler.postDelayed(a.fadeOutRunnable, a.iconSettings.showMillis);
	}

	public static void setUploadMessage(HtmlModeActivity a, ValueCallback<Uri> message) {
		a.uploadMessage = message;
	}

	public static ValueCallback<Uri> getUploadMessage(HtmlModeActivity a) {
		return a.uploadMessage;
	}

	public static View getToolbarToggle(HtmlModeActivity a) {
		return a.toolbarToggle;
	}

	public static View getToolbar(HtmlModeActivity a) {
		return a.toolbar;
	}

	public static View getToolbarBackground(HtmlModeActivity a) {
		return a.toolbarBackground;
	}

	/** The view that the back button drags along: the toolbar. */
	public static View getLinkedView(HtmlModeActivity a) {
		return a.toolbar;
	}

	public static void setLastTouchY(HtmlModeActivity a, int y) {
		a.lastTouchY = y;
	}

	public static int getLastTouchY(HtmlModeActivity a) {
		return a.lastTouchY;
	}

	/** The lowest bottom edge a dragged view may have: the page's bottom. */
	public static int getMaxBottom(HtmlModeActivity a) {
		return a.webView.getHeight();
	}

	public static void setTouching(HtmlModeActivity a, boolean value) {
		a.touching = value;
	}

	public static boolean isTouching(HtmlModeActivity a) {
		return a.touching;
	}

	public static void setDragging(HtmlModeActivity a, boolean value) {
		a.dragging = value;
	}

	public static boolean isDragging(HtmlModeActivity a) {
		return a.dragging;
	}

	public static void setMoved(HtmlModeActivity a, boolean value) {
		a.moved = value;
	}

	public static boolean isMoved(HtmlModeActivity a) {
		return a.moved;
	}

	public static View getIconPanel(HtmlModeActivity a) {
		return a.iconPanel;
	}

	public static Runnable getFadeOutRunnable(HtmlModeActivity a) {
		return a.fadeOutRunnable;
	}

	public static void setIconLoaded(HtmlModeActivity a, boolean value) {
		a.iconLoaded = value;
	}

	public static boolean isIconLoaded(HtmlModeActivity a) {
		return a.iconLoaded;
	}

	public static CountDownLatch getIconLatch() {
		return iconLatch;
	}
}
