/*
 * Robolectric tests for the app's media and sharing screens against the stub server from
 * ServerTest. They cover the web app's ad, the HTML mode screen's floating buttons, toolbar,
 * JavaScript alerts, file chooser and icon, the image preview and viewer, the clip player, the
 * share list and its WeChat target, a clickable image on an action page, and the shake page. Tests
 * change the server's canned data (adv, htmlPages, shakeItems) or stop the server before opening a
 * screen. They then check the screen and what the server recorded in requests and shares. Started
 * screens are built from recorded intents, through startedScreen or openPage.
 */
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.zhui.client2715364.HtmlModeActivity;
import cn.zhui.client2715364.ImageViewDialogActivity;
import cn.zhui.client2715364.ImageViewerActivity;
import cn.zhui.client2715364.MediaPlayerActivity;
import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.PhoneGap;
import cn.zhui.client2715364.ShareActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.main;
import cn.zhui.client2715364.view.CShakeView;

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
	private <T extends Activity> T open(String title) throws Exception {
		// T is inferred from the caller's variable, so open("Web app") can be assigned to a
		// PhoneGap with no cast.
		clickStartItem(home, title);
		return startedScreen(home);
	}

	/** Clicks the start page's item with this title and opens the page that it loads. */
	private ActivityController<BaseActivity> openPage(String title) throws InterruptedException {
		clickStartItem(home, title);
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		// Returns the controller rather than the activity, so a test can drive later lifecycle
		// steps such as pause.
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup();
	}

	private static void touch(View view, int action, float y) {
		// x is fixed at 10 pixels and only y varies, so any move between events is vertical.
		view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
	}

	@Test
	public void webAppShowsItsAdOnceThenLoadsThePage() throws Exception {
		String url = home.getString(cn.zhui.client2715364.R.string.server_url) + "/web/app.html";
		PhoneGap gap = open("Web app");
		// The ad shows before the page; both the flag and the layout's visibility are checked.
		waitFor(() -> PhoneGap.isAdvShown(gap) && PhoneGap.getAdvLayout(gap).getVisibility() == View.VISIBLE);
		assertTrue(server.requests.contains("/content/Image.aspx"));
		// One touch down on the ad layout dismisses it; no UP is needed.
		touch(PhoneGap.getAdvLayout(gap), MotionEvent.ACTION_DOWN, 10);
		assertEquals(View.GONE, PhoneGap.getAdvLayout(gap).getVisibility());
		waitFor(() -> PhoneGap.getAppView(gap) != null && url.equals(shadowOf(PhoneGap.getAppView(gap)).getLastLoadedUrl()));
		// The date the ad was shown is stored in the "login" preferences; the second open below
		// relies on it.
		assertFalse(home.getSharedPreferences("login", 0).getString("LastAdvPopupDate", "").isEmpty());

		// Inside the interval the page loads with no ad.
		PhoneGap again = open("Web app");
		waitFor(() -> PhoneGap.getAppView(again) != null && url.equals(shadowOf(PhoneGap.getAppView(again)).getLastLoadedUrl()));
		// With no ad to show on this open, the ad layout is null.
		assertNull(PhoneGap.getAdvLayout(again));
	}

	@Test
	public void webAppWithAnAdOfAnotherKindStillLoads() throws Exception {
		// Changing the display type from 0 to 2 changes the ad's kind; the page must still load
		// while isAdvShown stays false.
		server.adv = server.adv.replace("<DisplayType>0</DisplayType>", "<DisplayType>2</DisplayType>");
		PhoneGap gap = open("Web app");
		waitFor(() -> PhoneGap.getAppView(gap) != null && shadowOf(PhoneGap.getAppView(gap)).getLastLoadedUrl() != null);
		assertFalse(PhoneGap.isAdvShown(gap));
	}

	private HtmlModeActivity openHtmlPage() throws Exception {
		HtmlModeActivity html = open("HTML page");
		// The page counts as open only once the web view has loaded server_url plus
		// /web/html.html.
		waitFor(() -> html.getString(R.string.server_url).concat("/web/html.html").equals(shadowOf(html.webView).getLastLoadedUrl()));
		return html;
	}

	private static void tap(View view) {
		// DOWN and UP at the same y with no MOVE between them count as a tap, not a drag.
		touch(view, MotionEvent.ACTION_DOWN, 100);
		touch(view, MotionEvent.ACTION_UP, 100);
	}

	@Test
	public void htmlModeBackButtonGoesBackThenAsksBeforeExit() throws Exception {
		HtmlModeActivity html = openHtmlPage();
		View back = html.findViewById(R.id.html_back);
		// Two history entries let the web view step back once before it reaches its first page.
		shadowOf(html.webView).pushEntryToHistory("http://127.0.0.1/web/first.html");
		shadowOf(html.webView).pushEntryToHistory("http://127.0.0.1/web/second.html");
		// The latest dialog is kept so later checks can show, by identity, that no new dialog
		// appeared.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		tap(back);
		// With history to go back through, a tap calls goBack instead of asking to exit.
		assertEquals(1, shadowOf(html.webView).getGoBackInvocations());
		assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());

		// A drag moves the button and asks nothing.
		touch(back, MotionEvent.ACTION_DOWN, 100);
		// A 50-pixel drag, from 100 to 150, counts as a move of the button.
		touch(back, MotionEvent.ACTION_MOVE, 150);
		touch(back, MotionEvent.ACTION_UP, 150);
		assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());

		// After one goBack the history is at its first entry, so this tap asks whether to leave.
		tap(back);
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(html.getString(R.string.html_exit_msg), shadowOf(exit).getMessage().toString());
		// The negative button only closes the dialog; the activity keeps running.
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
		// A 60-pixel upward drag, from 100 to 40, moves the hide button and leaves the toolbar
		// shown.
		touch(hide, MotionEvent.ACTION_MOVE, 40);
		touch(hide, MotionEvent.ACTION_UP, 40);
		assertEquals(View.VISIBLE, HtmlModeActivity.getToolbar(html).getVisibility());

		// A plain tap hides the toolbar and its background and shows the small toggle in their
		// place.
		tap(hide);
		assertEquals(View.VISIBLE, HtmlModeActivity.getToolbarToggle(html).getVisibility());
		assertEquals(View.GONE, HtmlModeActivity.getToolbar(html).getVisibility());
		assertEquals(View.GONE, HtmlModeActivity.getToolbarBackground(html).getVisibility());
		// With AutoShowToolbar at 1 in the served page, a tap on the page brings the toolbar back
		// and hides the toggle.
		tap(html.webView);
		assertEquals(View.GONE, HtmlModeActivity.getToolbarToggle(html).getVisibility());
		assertEquals(View.VISIBLE, HtmlModeActivity.getToolbar(html).getVisibility());
	}

	@Test
	public void htmlModeToolbarComesBackByItsToggleWithAutoShowOff() throws Exception {
		// With AutoShowToolbar at 0, a page tap no longer restores the toolbar, and the toggle is
		// the way back.
		server.htmlPages.put("/web/html.html", server.htmlPages.get("/web/html.html").replace("<AutoShowToolbar>1", "<AutoShowToolbar>0"));
		HtmlModeActivity html = openHtmlPage();
		tap(html.findViewById(R.id.html_hide));
		tap(html.webView);
		assertEquals(View.GONE, HtmlModeActivity.getToolbar(html).getVisibility());
		HtmlModeActivity.getToolbarToggle(html).performClick();
		assertEquals(View.GONE, HtmlModeActivity.getToolbarToggle(html).getVisibility());
		assertEquals(View.VISIBLE, HtmlModeActivity.getToolbar(html).getVisibility());
		assertEquals(View.VISIBLE, HtmlModeActivity.getToolbarBackground(html).getVisibility());
	}

	@Test
	public void htmlModeJsAlertShowsAsADialog() throws Exception {
		HtmlModeActivity html = openHtmlPage();
		WebChromeClient chrome = shadowOf(html.webView).getWebChromeClient();
		// onJsAlert returns true, so the alert is handled by the app's own dialog.
		assertTrue(chrome.onJsAlert(html.webView, "", "Hello from the page", new JsResult(null) {
		}));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Hello from the page", shadowOf(alert).getMessage().toString());
		// The alert can't be cancelled; only its button closes it.
		assertFalse(shadowOf(alert).isCancelable());
		alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(alert.isShowing());
	}

	@Test
	public void htmlModeHandsTheChosenFileToThePage() throws Exception {
		HtmlModeActivity html = openHtmlPage();
		// A one-slot array lets the lambda keep the URIs the page's callback receives.
		Uri[][] chosen = new Uri[1][];
		shadowOf(html.webView).getWebChromeClient().onShowFileChooser(html.webView, value -> chosen[0] = value, new WebChromeClient.FileChooserParams() {
			public int getMode() { return MODE_OPEN; }
			public String[] getAcceptTypes() { return new String[] { "image/*" }; }
			public boolean isCaptureEnabled() { return false; }
			public CharSequence getTitle() { return null; }
			public String getFilenameHint() { return null; }
			public Intent createIntent() { return null; }
		});
		// The chooser is started for a result, and its inner intent under EXTRA_INTENT holds the
		// requested type.
		Intent chooser = shadowOf(html).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		Uri photo = Uri.parse("content://media/external/images/7");
		// Delivering RESULT_OK with the photo's URI as data hands it to the page's callback as a
		// one-element array.
		shadowOf(html).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
		assertEquals(photo, chosen[0][0]);
		// Once the URI is handed over, the stored callback is cleared to null.
		assertNull(HtmlModeActivity.getUploadMessage(html));
	}

	@Test
	public void htmlModeIconOpensItsActionAndHides() throws Exception {
		HtmlModeActivity html = openHtmlPage();
		// The icon panel appears only after loading, so the test waits before clicking.
		waitFor(() -> HtmlModeActivity.getIconPanel(html).getVisibility() == View.VISIBLE);
		html.findViewById(R.id.html_icon).performClick();
		assertEquals(View.GONE, HtmlModeActivity.getIconPanel(html).getVisibility());
		Intent preview = shadowOf(html).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), preview.getComponent().getClassName());
		// The preview gets the icon's source id as SourceID.
		assertEquals("icon", preview.getStringExtra("SourceID"));
	}

	@Test
	public void imagePreviewOpensTheViewerWhoseMenuSavesTheImage() throws Exception {
		ImageViewDialogActivity preview = open("Image");
		ImageView image = preview.findViewById(R.id.preview_image);
		waitFor(() -> image.getDrawable() != null);
		// A click on the preview image finishes the preview and starts the full viewer from it.
		image.performClick();
		assertTrue(preview.isFinishing());
		ImageViewerActivity viewer = (ImageViewerActivity) startedScreen(preview);
		WebView page = viewer.findViewById(R.id.viewer_webview);
		assertTrue(shadowOf(page).getLastLoadedUrl().contains("/content/Image.aspx?SourceID=photo1"));
		// A load error with the description "host not found" is fed to the viewer's WebViewClient;
		// the toast joins NetError and that description with ": ".
		shadowOf(page).getWebViewClient().onReceivedError(page, -2, "host not found", shadowOf(page).getLastLoadedUrl());
		assertEquals(viewer.getString(R.string.NetError) + ": host not found", ShadowToast.getTextOfLatestToast());

		viewer.findViewById(R.id.viewer_menu).performClick();
		// The menu popup opens from the menu button and closes on a touch down on the page.
		assertTrue(viewer.menuPopup.isShowing());
		touch(page, MotionEvent.ACTION_DOWN, 10);
		assertFalse(viewer.menuPopup.isShowing());

		// The popup's content frame holds the menu list as its first child.
		ListView menu = (ListView) ((android.view.ViewGroup) viewer.menuPopup.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(viewer.getString(R.string.ActionOpenExternalTitle), ((TextView) menu.getAdapter().getView(1, null, menu).findViewById(R.id.title)).getText().toString());
		// Row 1 is the open-externally entry; clicking it starts a chooser wrapping an ACTION_VIEW
		// intent for a file.
		menu.getAdapter().getView(1, null, menu).performClick();
		waitFor(() -> shadowOf(viewer).peekNextStartedActivity() != null);
		Intent view = ((Intent) shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT));
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The viewed file exists with content, so the image was written before the view intent was
		// started.
		assertTrue(new File(view.getData().getPath()).length() > 0);
	}

	@Test
	public void playerShowsTheClipTimeAndPausesAndPlays() throws Exception {
		// The shadow player needs media info for a source before it can prepare it; this registers
		// the clip's URL with a 5000 ms duration.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:18764/media/clip.wav"), new ShadowMediaPlayer.MediaInfo(5000, 0));
		MediaPlayerActivity player = open("Clip");
		waitFor(() -> MediaPlayerActivity.getPlayer(player).isPlaying());
		// The loading view is gone once the clip plays.
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(player).getVisibility());
		TextView time = MediaPlayerActivity.getTimeText(player);
		// 5000 ms shows as 0:05 after the slash, the clip's total time.
		waitFor(() -> time.getText().toString().endsWith(" / 0:05"));

		// The play button toggles: the first click pauses and the second resumes.
		player.findViewById(R.id.media_play).performClick();
		assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
		player.findViewById(R.id.media_play).performClick();
		assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
	}

	private static void pick(ShareActivity share, int position) {
		ListView targets = share.findViewById(R.id.share_list);
		// performItemClick gets the row's view, and the position also serves as the item id.
		targets.performItemClick(targets.getAdapter().getView(position, null, targets), position, position);
	}

	@Test
	public void shareReachesTheServerAndOpensTheSharePage() throws Exception {
		ShareActivity share = open("Share");
		// Row 2 of the share list sends share type 3 to the server, then the share screen
		// finishes.
		pick(share, 2);
		waitFor(share::isFinishing);
		// server.shares holds the form fields of each share the server received; this is the
		// first.
		Map<String, String> sent = server.shares.get(0);
		assertEquals("Share", sent.get("title"));
		assertEquals("3", sent.get("sharetype"));
		assertEquals("A red teapot", sent.get("description"));
		assertEquals("/content/Image.aspx?SourceID=8&Size=2", sent.get("imgurl"));
		// The ActionItem goes as text and must contain ActionType=9205.
		assertTrue(sent.get("ActionItem").contains("ActionType=9205"));
		Intent page = shadowOf(share).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), page.getComponent().getClassName());
		// The share page gets type 3 both as ShareType and in its ActionItem, along with the
		// server's response.
		assertEquals(3, page.getIntExtra("ShareType", 0));
		assertEquals(3, ((ActionItem) page.getSerializableExtra("ActionItem")).actionType);
		assertEquals("Share", ((ShareResponse) page.getSerializableExtra("ApiFormShowList")).title);
	}

	@Test
	public void productShareOpensTheShareScreenWithTheProduct() throws Exception {
		BaseActivity shop = openPage("Tea House").get();
		ListView items = shop.findViewById(R.id.shop_item_list);
		waitFor(() -> items.getAdapter() != null && items.getAdapter().getCount() > 0);
		// The item's content area, not the whole row, opens the product detail.
		items.getAdapter().getView(0, null, items).findViewById(R.id.content).performClick();
		waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
		BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
		detail.findViewById(R.id.detail_share).performClick();
		ShareActivity share = (ShareActivity) startedScreen(detail);
		pick(share, 2);
		waitFor(share::isFinishing);
		// The share carries the product's title, Green tea, rather than the shop page's.
		assertEquals("Green tea", server.shares.get(0).get("title"));
		assertEquals("3", server.shares.get(0).get("sharetype"));
	}

	@Test
	public void weChatShareNeedsTheAppAndThenReachesIt() throws Exception {
		ShareActivity share = open("Share");
		pick(share, 0);
		// With no WeChat package installed, row 0 shows a warning dialog and sends nothing to the
		// share endpoint.
		assertEquals(share.getString(R.string.share_no_wechat), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(server.requests.contains("/content/share2aiidnew.aspx"));

		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		// Installing a package named com.tencent.mm in the shadow package manager makes WeChat
		// present for row 1.
		shadowOf(share.getPackageManager()).installPackage(weChat);
		pick(share, 1);
		waitFor(share::isFinishing);
		// The page started after the share is built so it can send to WeChat; that start is
		// recorded on the application, not on an activity.
		Robolectric.buildActivity(BaseActivity.class, shadowOf(share).getNextStartedActivity()).setup();
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
		// Scene 1, the page URL, the title and a non-empty thumbnail are the fields the message
		// carries to WeChat.
		assertEquals(1, sent.getIntExtra("_wxapi_scene", -1));
		assertEquals("http://127.0.0.1:18764/web/share.html?id=1", sent.getStringExtra("_wxwebpageobject_webpageUrl"));
		assertEquals("Share", sent.getStringExtra("_wxobject_title"));
		assertTrue(sent.getByteArrayExtra("_wxobject_thumbdata").length > 0);
	}

	@Test
	public void failedShareShowsWhyAndCanBeTriedAgain() throws Exception {
		ShareActivity share = open("Share");
		// With the server stopped, the share request fails with a refused connection.
		server.stop();
		pick(share, 2);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Connection refused"));
		// The failure closes the progress dialog and keeps the share screen open, so the row can
		// be picked again.
		assertFalse(ShareActivity.getProgressDialog(share).isShowing());
		assertFalse(share.isFinishing());

		// This is a new server on the same port with its own empty shares list, so a count of 1
		// means the retry alone reached it.
		server = stub.ZhuiServer.start(stub.ZhuiServer.PORT);
		pick(share, 2);
		waitFor(share::isFinishing);
		assertEquals(1, server.shares.size());
	}

	@Test
	public void imageOnAnActionPageOpensItsPreview() throws Exception {
		BaseActivity form = openPage("Photo form").get();
		ImageView[] image = new ImageView[1];
		// The one-slot array keeps the image the lambda finds; the wait needs both the view and
		// its loaded drawable.
		waitFor(() -> (image[0] = findImage(form.getWindow().getDecorView())) != null && image[0].getDrawable() != null);
		image[0].performClick();
		Intent preview = shadowOf(form).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), preview.getComponent().getClassName());
		// photo2 is the source id of the image on the form page.
		assertEquals("photo2", preview.getStringExtra("SourceID"));
	}

	/**
	 * Searches depth first in child order and returns the first ImageView that has a click
	 * listener, or null when there is none.
	 */
	private static ImageView findImage(View root) {
		if (root instanceof ImageView && root.hasOnClickListeners()) return (ImageView) root;
		if (root instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
				ImageView found = findImage(((android.view.ViewGroup) root).getChildAt(i));
				if (found != null) return found;
			}
		}
		return null;
	}
	@Test
	public void shakeShowsAnItemAndAnotherOnTheNextShake() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer is added before the page opens, so the shake view has a sensor to
		// register on.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ActivityController<BaseActivity> screen = openPage("Shake");
		BaseActivity page = screen.get();
		CShakeView shake = (CShakeView) find(page.getWindow().getDecorView(), CShakeView.class);
		// The result view stays gone until a shake.
		assertEquals(View.GONE, CShakeView.getResultView(shake).getVisibility());

		shakeDevice(sensors);
		waitFor(() -> CShakeView.getContentView(shake).getVisibility() == View.VISIBLE);
		TextView title = page.findViewById(R.id.shake_a_title);
		String first = title.getText().toString();
		assertTrue(server.requests.contains("/content/Shake.aspx"));
		// The tip becomes INVISIBLE rather than GONE, so its space in the layout is kept.
		assertEquals(View.INVISIBLE, CShakeView.getTipView(shake).getVisibility());

		// The second shake comes more than a second after the first, with the looper's pending
		// tasks run in between.
		Thread.sleep(1100);
		ShadowLooper.idleMainLooper();
		shakeDevice(sensors);
		// The second shake must load a different item, which shows as a changed title.
		waitFor(() -> CShakeView.getContentView(shake).getVisibility() == View.VISIBLE && !title.getText().toString().equals(first));

		// The card's button opens the item's action.
		page.findViewById(R.id.shake_a_button).performClick();
		Intent opened = shadowOf(page).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), opened.getComponent().getClassName());
		// The opened SourceID comes from the current item's first action.
		assertEquals(CShakeView.getCurrentItem(shake).actions.get(0).sourceId, opened.getStringExtra("SourceID"));

		// Gentle moves are no shake; leaving the screen stops listening.
		int requests = server.requests.size();
		// Gravity alone, 0, 0, 9.8, does not count as a shake: no request follows.
		for (SensorEventListener listener : shadowOf(sensors).getListeners()) listener.onSensorChanged(event(0, 0, 9.8f));
		assertEquals(requests, server.requests.size());
		// Pausing the screen unregisters its sensor listeners.
		screen.pause();
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
	}

	@Test
	public void shakeThatLoadsNothingOffersToLeave() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		// With no shake items on the server, a shake loads nothing.
		server.shakeItems.clear();
		BaseActivity page = openPage("Shake").get();
		shakeDevice(sensors);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& page.getString(R.string.Hint_DataLoadingFailure_Exit).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		// The negative button of the load-failure dialog leaves the page.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(page.isFinishing());
	}

	private static SensorEvent event(float x, float y, float z) {
		// Each event comes from a new accelerometer sensor; the listener reads only the values.
		return SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), new float[] { x, y, z }).build();
	}

	private static void shakeDevice(SensorManager sensors) {
		// Adding 25 and 5 on x and y to gravity counts as a shake; each registered listener gets
		// the event once.
		for (SensorEventListener listener : shadowOf(sensors).getListeners()) listener.onSensorChanged(event(25, 5, 9.8f));
	}
}
