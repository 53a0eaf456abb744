package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.zhui.client2715364.HtmlModeActivity;
import cn.zhui.client2715364.ImageViewDialogActivity;
import cn.zhui.client2715364.ImageViewerActivity;
import cn.zhui.client2715364.MediaPlayerActivity;
import cn.zhui.client2715364.PhoneGap;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.main;

@RunWith(RobolectricTestRunner.class)
public class MediaTest extends ServerTest {
	private main home;

	@Before
	public void startMain() throws Exception {
		home = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> main.getContentView(home).getChildCount() > 0 && main.registered);
	}

	/** Clicks the start page's item with this title and opens the screen it starts. */
	@SuppressWarnings("unchecked")
	private <T extends Activity> T open(String title) {
		LinearLayout content = main.getContentView(home);
		for (int i = 0; i < content.getChildCount(); i++) {
			if (((Button) content.getChildAt(i)).getText().toString().equals(title)) content.getChildAt(i).performClick();
		}
		return (T) start(home);
	}

	@SuppressWarnings("unchecked")
	private static Activity start(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static void touch(View view, int action, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
	}

	@Test
	public void webAppShowsItsAdOnceThenLoadsThePage() throws Exception {
		String url = home.getString(cn.zhui.client2715364.R.string.server_url) + "/web/app.html";
		PhoneGap gap = open("Web app");
		waitFor(() -> PhoneGap.isAdvShown(gap) && PhoneGap.getAdvLayout(gap).getVisibility() == View.VISIBLE);
		assertTrue(server.requests.contains("/content/Image.aspx"));
		touch(PhoneGap.getAdvLayout(gap), MotionEvent.ACTION_DOWN, 10);
		assertEquals(View.GONE, PhoneGap.getAdvLayout(gap).getVisibility());
		waitFor(() -> PhoneGap.getAppView(gap) != null && url.equals(shadowOf(PhoneGap.getAppView(gap)).getLastLoadedUrl()));
		assertFalse(home.getSharedPreferences("login", 0).getString("LastAdvPopupDate", "").isEmpty());

		// Inside the interval the page loads with no ad.
		PhoneGap again = open("Web app");
		waitFor(() -> PhoneGap.getAppView(again) != null && url.equals(shadowOf(PhoneGap.getAppView(again)).getLastLoadedUrl()));
		assertNull(PhoneGap.getAdvLayout(again));
	}

	private HtmlModeActivity openHtmlPage() throws Exception {
		HtmlModeActivity html = open("HTML page");
		waitFor(() -> html.getString(R.string.server_url).concat("/web/html.html").equals(shadowOf(html.webView).getLastLoadedUrl()));
		return html;
	}

	private static void tap(View view) {
		touch(view, MotionEvent.ACTION_DOWN, 100);
		touch(view, MotionEvent.ACTION_UP, 100);
	}

	@Test
	public void htmlModeBackButtonGoesBackThenAsksBeforeExit() throws Exception {
		HtmlModeActivity html = openHtmlPage();
		View back = html.findViewById(R.id.html_back);
		shadowOf(html.webView).pushEntryToHistory("http://127.0.0.1/web/first.html");
		shadowOf(html.webView).pushEntryToHistory("http://127.0.0.1/web/second.html");
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		tap(back);
		assertEquals(1, shadowOf(html.webView).getGoBackInvocations());
		assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());

		// A drag moves the button and asks nothing.
		touch(back, MotionEvent.ACTION_DOWN, 100);
		touch(back, MotionEvent.ACTION_MOVE, 150);
		touch(back, MotionEvent.ACTION_UP, 150);
		assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());

		tap(back);
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(html.getString(R.string.html_exit_msg), shadowOf(exit).getMessage().toString());
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(exit.isShowing());
		assertFalse(html.isFinishing());
	}

	@Test
	public void htmlModeToolbarHidesOnATapAndComesBackOnThepage() throws Exception {
		HtmlModeActivity html = openHtmlPage();
		View hide = html.findViewById(R.id.html_hide);
		touch(hide, MotionEvent.ACTION_DOWN, 100);
		touch(hide, MotionEvent.ACTION_MOVE, 40);
		touch(hide, MotionEvent.ACTION_UP, 40);
		assertEquals(View.VISIBLE, HtmlModeActivity.getToolbar(html).getVisibility());

		tap(hide);
		assertEquals(View.VISIBLE, HtmlModeActivity.getToolbarToggle(html).getVisibility());
		assertEquals(View.GONE, HtmlModeActivity.getToolbar(html).getVisibility());
		assertEquals(View.GONE, HtmlModeActivity.getToolbarBackground(html).getVisibility());
		tap(html.webView);
		assertEquals(View.GONE, HtmlModeActivity.getToolbarToggle(html).getVisibility());
		assertEquals(View.VISIBLE, HtmlModeActivity.getToolbar(html).getVisibility());
	}

	@Test
	public void htmlModeJsAlertShowsAsADialog() throws Exception {
		HtmlModeActivity html = openHtmlPage();
		WebChromeClient chrome = shadowOf(html.webView).getWebChromeClient();
		assertTrue(chrome.onJsAlert(html.webView, "", "Hello from the page", new JsResult(null) {
		}));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Hello from the page", shadowOf(alert).getMessage().toString());
		assertFalse(shadowOf(alert).isCancelable());
		alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(alert.isShowing());
	}

	@Test
	public void htmlModeHandsTheChosenFileToThePage() throws Exception {
		HtmlModeActivity html = openHtmlPage();
		Uri[][] chosen = new Uri[1][];
		shadowOf(html.webView).getWebChromeClient().onShowFileChooser(html.webView, value -> chosen[0] = value, new WebChromeClient.FileChooserParams() {
			public int getMode() { return MODE_OPEN; }
			public String[] getAcceptTypes() { return new String[] { "image/*" }; }
			public boolean isCaptureEnabled() { return false; }
			public CharSequence getTitle() { return null; }
			public String getFilenameHint() { return null; }
			public Intent createIntent() { return null; }
		});
		Intent chooser = shadowOf(html).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		Uri photo = Uri.parse("content://media/external/images/7");
		shadowOf(html).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
		assertEquals(photo, chosen[0][0]);
		assertNull(HtmlModeActivity.getUploadMessage(html));
	}

	@Test
	public void htmlModeIconOpensItsActionAndHides() throws Exception {
		HtmlModeActivity html = openHtmlPage();
		waitFor(() -> HtmlModeActivity.getIconPanel(html).getVisibility() == View.VISIBLE);
		html.findViewById(R.id.html_icon).performClick();
		assertEquals(View.GONE, HtmlModeActivity.getIconPanel(html).getVisibility());
		Intent preview = shadowOf(html).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals("icon", preview.getStringExtra("SourceID"));
	}

	@Test
	public void imagePreviewOpensTheViewerWhoseMenuSavesTheImage() throws Exception {
		ImageViewDialogActivity preview = open("Image");
		ImageView image = preview.findViewById(R.id.preview_image);
		waitFor(() -> image.getDrawable() != null);
		image.performClick();
		assertTrue(preview.isFinishing());
		ImageViewerActivity viewer = (ImageViewerActivity) start(preview);
		WebView page = viewer.findViewById(R.id.viewer_webview);
		assertTrue(shadowOf(page).getLastLoadedUrl().contains("/content/Image.aspx?SourceID=photo1"));

		viewer.findViewById(R.id.viewer_menu).performClick();
		assertTrue(viewer.menuPopup.isShowing());
		touch(page, MotionEvent.ACTION_DOWN, 10);
		assertFalse(viewer.menuPopup.isShowing());

		ListView menu = (ListView) ((android.view.ViewGroup) viewer.menuPopup.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(viewer.getString(R.string.ActionOpenExternalTitle), ((TextView) menu.getAdapter().getView(1, null, menu).findViewById(R.id.title)).getText().toString());
		menu.getAdapter().getView(1, null, menu).performClick();
		waitFor(() -> shadowOf(viewer).peekNextStartedActivity() != null);
		Intent view = ((Intent) shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT));
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(new File(view.getData().getPath()).length() > 0);
	}

	@Test
	public void playerShowsTheClipTimeAndPausesAndPlays() throws Exception {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:18764/media/clip.wav"), new ShadowMediaPlayer.MediaInfo(5000, 0));
		MediaPlayerActivity player = open("Clip");
		waitFor(() -> MediaPlayerActivity.getPlayer(player).isPlaying());
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(player).getVisibility());
		TextView time = MediaPlayerActivity.getTimeText(player);
		waitFor(() -> time.getText().toString().endsWith(" / 0:05"));

		player.findViewById(R.id.media_play).performClick();
		assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
		player.findViewById(R.id.media_play).performClick();
		assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
	}
}
