/*
 * Robolectric tests that run the start activity main against the test server kept in the server
 * field inherited from ServerTest. Each test launches the activity, waits until page data arrives
 * or an alert dialog shows, and then checks one behaviour: the buttons built from the page's own
 * items, retry dialogs after a failed or refused load, device registration, acceptance of the
 * notice, web-view link handling, or the download and location listeners. Several tests edit
 * server.pages, or stop the server and later start a new one, before or during the launch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.main;
import stub.ZhuiServer;

@RunWith(RobolectricTestRunner.class)
public class StartPageTest extends ServerTest {

	/**
	 * Returns as soon as either page data or an alert dialog is present, so the success tests and
	 * the error tests share this helper; waiting for data alone would never end when the load
	 * fails.
	 */
	private static main startMain() throws InterruptedException {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> main.getPageData(activity) != null || ShadowAlertDialog.getLatestAlertDialog() != null);
		return activity;
	}

	/** The number of the start page's own items (outside its groups) that the stand-in serves. */
	private int startItems() {
		// Removes every <ActionGroup>…</ActionGroup> block, non-greedy and with (?s) so a block
		// spanning lines matches, then counts the "<ActionItem>" tags left as the split's piece
		// count minus one. For example, text with two top-level item tags splits into three
		// pieces, giving 2. The -1 limit keeps a trailing empty piece, so a tag at the very end
		// still counts.
		return server.pages.get("").replaceAll("(?s)<ActionGroup>.*?</ActionGroup>", "").split("<ActionItem>", -1).length - 1;
	}

	/** The shown dialog whose positive button has this label. */
	private static AlertDialog dialogWithButton(String label) throws InterruptedException {
		// A one-element array lets the lambda hand back its result, since a lambda can only
		// capture effectively final locals.
		AlertDialog[] found = new AlertDialog[1];
		waitFor(() -> {
			// Scans all shown dialogs on every poll and skips those no longer showing; if several
			// match the label, the last one scanned wins.
			for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
				if (dialog instanceof AlertDialog && dialog.isShowing()
						&& ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString().equals(label)) found[0] = (AlertDialog) dialog;
			}
			return found[0] != null;
		});
		return found[0];
	}

	@Test
	public void startShowsTheServersItemsAndAnItemOpensItsAction() throws Exception {
		main activity = startMain();
		LinearLayout content = main.getContentView(activity);
		// The children are counted only once the content list is visible.
		waitFor(() -> content.getVisibility() == View.VISIBLE);
		assertEquals(startItems(), content.getChildCount());
		// Index 1 is expected to hold the Shop item; the click below uses the same index.
		assertEquals("Shop", ((Button) content.getChildAt(1)).getText().toString());
		assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());

		content.getChildAt(1).performClick();
		// getNextStartedActivity removes the intent from the queue, so a later call sees only
		// intents started after this one.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("Shop", ((ActionItem) started.getSerializableExtra("ActionItem")).title);
		assertEquals(500, started.getIntExtra("ActionID", 0));
	}

	@Test
	public void serverDownShowsTheErrorAndRetryLoadsThePage() throws Exception {
		// Stopping the server and clearing the field makes the first load fail. A new server is
		// assigned below, on the same fixed port, before the retry.
		server.stop();
		server = null;
		main activity = startMain();
		// The error dialog is found by its retry label rather than taken as the latest dialog.
		AlertDialog error = dialogWithButton(activity.getString(R.string.btn_retry));
		assertNull(main.getPageData(activity));

		server = ZhuiServer.start(ZhuiServer.PORT);
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> main.getContentView(activity).getChildCount() == startItems());
	}

	@Test
	public void aRefusedStartPageOffersToLoadAgain() throws Exception {
		// Removing the "" page makes the server refuse the start page; the removed text is kept so
		// it can be restored before the retry.
		String page = server.pages.remove("");
		main activity = startMain();
		AlertDialog refusal = dialogWithButton(activity.getString(R.string.btn_retry));
		assertEquals("No such page", shadowOf(refusal).getMessage().toString());

		server.pages.put("", page);
		refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> main.getContentView(activity).getChildCount() == startItems());
	}

	@Test
	public void theDeviceRegistersItselfAndKeepsTheLoginTheServerMade() throws Exception {
		main activity = startMain();
		// Waits for both the server's user record and main's static registered flag, because the
		// stored preferences are read right after.
		waitFor(() -> server.users.size() == 1 && main.registered);
		String login = server.users.keySet().iterator().next();
		SharedPreferences prefs = activity.getSharedPreferences("login", 0);
		assertEquals(login, prefs.getString("loginstr", ""));
		assertEquals(server.users.get(login).password, prefs.getString("password", ""));
		assertEquals(login, AppConfig.loginString);

		// A device with a login does not register again.
		Robolectric.buildActivity(main.class).setup();
		// The sleep and looper idle give a second registration, if one were sent, time to reach
		// the server before the user count is checked.
		Thread.sleep(200);
		ShadowLooper.idleMainLooper();
		assertEquals(1, server.users.size());
	}

	@Test
	public void theNoticeIsStoredAsSeenOnceAccepted() throws Exception {
		main activity = startMain();
		AlertDialog notice = dialogWithButton(activity.getString(R.string.btn_ok));
		assertEquals("Welcome to the new start page", shadowOf(notice).getMessage().toString());
		notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// "n1" is expected to be the id of the notice the server sends, stored under NotifyLastID
		// after acceptance.
		assertEquals("n1", main.getPrefs(activity).getString("NotifyLastID"));
	}

	@Test
	public void webPageLinksOpenThePagesActions() throws Exception {
		// Putting a URL into the page's empty WebUrl element makes the start page load it in the
		// web view and leave the content list hidden.
		server.pages.put("", server.pages.get("").replace("<WebUrl></WebUrl>", "<WebUrl>/web/home.html</WebUrl>"));
		main activity = startMain();
		WebView web = activity.findViewById(R.id.webview);
		waitFor(() -> main.getPageData(activity) != null);
		assertEquals(View.GONE, main.getContentView(activity).getVisibility());
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/web/home.html"));
		// A new client on the same activity is used to call the link hooks directly.
		MainWebViewClient client = new MainWebViewClient(activity);

		// "action:<n>" opens the page's item with that number: 1 opens Shop, and 99 matches none,
		// so no activity starts.
		assertTrue(client.shouldOverrideUrlLoading(web, "action:1"));
		assertEquals("Shop", ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
		client.shouldOverrideUrlLoading(web, "action:99");
		assertNull(shadowOf(activity).getNextStartedActivity());

		// "actiongroup:7" opens the Photos item together with an InnerItem for group 7;
		// "actiongroup:8" starts nothing here and shows the toast "actionitems:8" instead.
		client.shouldOverrideUrlLoading(web, "actiongroup:7");
		Intent group = shadowOf(activity).getNextStartedActivity();
		assertEquals("Photos", ((ActionItem) group.getSerializableExtra("ActionItem")).title);
		assertEquals(7, ((InnerItem) group.getSerializableExtra("InnerItem")).group.id);
		client.shouldOverrideUrlLoading(web, "actiongroup:8");
		assertEquals("actionitems:8", ShadowToast.getTextOfLatestToast());

		// An http link returns false, so the web view loads it itself; a mailto link returns true.
		assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1/other"));
		assertTrue(client.shouldOverrideUrlLoading(web, "mailto:someone"));

		client.onPageFinished(web, "/web/home.html");
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
	}

	@Test
	public void aDownloadLinkAsksBeforeOpeningAndAFixIsKeptForRequests() throws Exception {
		main activity = startMain();
		// Only the URL argument is checked by the assertions; the other strings are empty and the
		// length is 0.
		new DownloadStartListener(activity).onDownloadStart("http://127.0.0.1/app.apk", "", "", "", 0);
		AlertDialog ask = dialogWithButton(activity.getString(R.string.ok));
		// Nothing starts until the dialog is confirmed; confirming starts ACTION_VIEW on the same
		// URL.
		assertNull(shadowOf(activity).getNextStartedActivity());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://127.0.0.1/app.apk", view.getDataString());

		// A network fix at 39.5, 116.25 is expected to end up in AppConfig.location as
		// "latitude,longitude" text.
		android.location.Location fix = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(39.5);
		fix.setLongitude(116.25);
		new LocationUpdateListener(activity).onLocationChanged(fix);
		assertEquals("39.5,116.25", AppConfig.location);
	}
}
