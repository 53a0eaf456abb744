/*
 * Robolectric tests of the user centre, its option menu and the local settings screen against the
 * test server kept in the server field inherited from ServerTest. Before each test, main is
 * started and the test waits until its start items show and the device is registered, so the
 * server-made login can be kept. The helpers set up orders and check-in days on the server, take
 * the intents Robolectric records for started screens, and build the next activity from them,
 * because Robolectric does not launch started activities by itself. The tests check badge counts,
 * card entries, scrolling, reloads after a returned result, the option rows, update checks, shop
 * logout with result code 10099, and settings that stop and start the push service.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.LocalSettingsActivity;
import cn.zhui.client2715364.OptionListActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.main;
import cn.zhui.push.TuisongService;
import stub.ZhuiServer;

@RunWith(RobolectricTestRunner.class)
public class UserTest extends ServerTest {
	/**
	 * A new start activity is built before each test.
	 */
	private main home;
	/**
	 * The login made at registration. Server-side orders, check-in days, hidden accounts and shop
	 * logouts are keyed by it, and tests that set AppConfig.loginString to "unknown" restore it
	 * from here.
	 */
	private String login;

	@Before
	public void startMain() throws Exception {
		home = Robolectric.buildActivity(main.class).setup().get();
		// Waits for both the content buttons and registration, so that AppConfig.loginString
		// already holds the server-made login when it is read on the next line.
		waitFor(() -> main.getContentView(home).getChildCount() > 0 && main.registered);
		login = AppConfig.loginString;
	}

	/** Opens the user centre from the start page and waits until it shows the user and the counts. */
	private BaseActivity openCentre() throws Exception {
		clickStartItem(home, "User centre");
		// The centre is built from this popped intent; Robolectric records it but does not start
		// the activity.
		Intent intent = shadowOf(home).getNextStartedActivity();
		// Robolectric also queues main's start among the started-for-result intents that the tests read.
		shadowOf(home).getNextStartedActivityForResult();
		BaseActivity centre = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		// The centre counts as ready once the nickname matches the server's username for this
		// login and the order loading view is gone, so the badges hold their final values.
		waitFor(() -> text(centre, R.id.user_nickname).equals(server.users.get(login).username)
				&& centre.findViewById(R.id.user_order_loading).getVisibility() == View.GONE);
		return centre;
	}

	/**
	 * Throws ClassCastException if the view with this id is not a TextView.
	 */
	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Opens the option menu from the centre, as the centre starts it. */
	private OptionListActivity openOptions(BaseActivity centre, ShadowActivity.IntentForResult[] started) {
		// The for-result intent goes back through started[0], so the caller can check its extras
		// or deliver a result against it.
		centre.findViewById(R.id.user_options).performClick();
		started[0] = shadowOf(centre).getNextStartedActivityForResult();
		return Robolectric.buildActivity(OptionListActivity.class, started[0].intent).setup().get();
	}

	private static void clickRow(OptionListActivity options, String title) {
		// The list is read through the listView field of OptionListActivity.
		ListView list = options.listView;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is made fresh by the adapter with no view to reuse, and clicking it works
			// only through a listener the adapter sets on the row. Every row with a matching label
			// is clicked, not just the first.
			View row = list.getAdapter().getView(i, null, list);
			if (((TextView) row.findViewById(R.id.Label)).getText().toString().equals(title)) row.performClick();
		}
	}

	/** Gives the account orders of these statuses, as the shop makes them. */
	private void orders(int... statuses) {
		for (int status : statuses) {
			// Each order is created for this login with the arguments 77 and 5. Its goods id is
			// 300 plus the order id, so ids stay distinct: order 4 gets goods 304.
			ZhuiServer.Order order = server.createOrder(login, 77, 5);
			order.addGoods(300 + order.id, "Tea", 12.5, 1);
			// In these tests status 3 counts as unpaid and 5 as unreceived: orders(5, 3) gives one
			// unreceived order and one unpaid one.
			order.status = status;
		}
	}
	/** Waits until the home page that a card opens has loaded and started (screens started before it are passed over). */
	private static ShadowActivity.IntentForResult homePageStarted(BaseActivity centre) throws InterruptedException {
		// A one-element array so the polling lambda can keep the intent it found.
		ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
		waitFor(() -> {
			// Each poll removes one queued intent; intents without the HomePage extra are dropped,
			// so screens started earlier by the same test no longer stay in the queue.
			ShadowActivity.IntentForResult next = shadowOf(centre).getNextStartedActivityForResult();
			if (next != null && next.intent.hasExtra("HomePage")) started[0] = next;
			return started[0] != null;
		});
		return started[0];
	}

	/**
	 * The ActionItem extra carried by each action screen's intent.
	 */
	private static ActionItem actionOf(ShadowActivity.IntentForResult started) {
		return (ActionItem) started.intent.getSerializableExtra("ActionItem");
	}

	@Test
	public void theCentreShowsTheUserTheBadgeCountsAndTheCards() throws Exception {
		// Statuses 3, 3, 4, 8 and 6 are expected to give unpaid 2, unshipped 1, no unreceived
		// badge and a visible refund badge.
		orders(3, 3, 4, 8, 6);
		// Two check-in days give the title "Checked in 2 days".
		server.checkInDays.put(login, 2);
		BaseActivity centre = openCentre();
		assertEquals("2", text(centre, R.id.badge_unpaid));
		assertEquals("1", text(centre, R.id.badge_unshipped));
		assertEquals(View.GONE, centre.findViewById(R.id.badge_unreceived).getVisibility());
		assertEquals(View.VISIBLE, centre.findViewById(R.id.badge_refund).getVisibility());
		assertEquals("Checked in 2 days", text(centre, R.id.user_checkin_title));
		// The user's avatar and the card's avatar are loaded from the server.
		waitFor(() -> ((ImageView) centre.findViewById(R.id.user_avatar)).getDrawable() != null
				&& ((ImageView) centre.findViewById(R.id.card_avatar)).getDrawable() != null);

		// A card's entries open their own actions; its pay button opens the shop (200010).
		assertEquals("Shop assistant", text(centre, R.id.card_name));
		// Card entries start their own actions, identified here by source ids 502 and 503; the
		// second item row is hidden for this card.
		centre.findViewById(R.id.card_item1).performClick();
		assertEquals("502", actionOf(shadowOf(centre).getNextStartedActivityForResult()).sourceId);
		centre.findViewById(R.id.card_goods).performClick();
		assertEquals("503", actionOf(shadowOf(centre).getNextStartedActivityForResult()).sourceId);
		assertEquals(View.GONE, centre.findViewById(R.id.card_item2).getVisibility());
		centre.findViewById(R.id.card_pay).performClick();
		// The pay button is checked by the request it sends to the shop path on the server rather
		// than by a started screen.
		waitFor(() -> server.requests.contains("/weshop/shop/wsindex.aspx"));
		// The card name opens the owner's home page; the owner id goes in actionParam as
		// "&hpUid=2001".
		centre.findViewById(R.id.card_name).performClick();
		assertEquals("&hpUid=2001", actionOf(homePageStarted(centre)).actionParam);

		// Friends' news loads the feed, then opens it for its result.
		centre.findViewById(R.id.user_friends).performClick();
		// The feed is loaded before its screen starts, so the test waits until a for-result intent
		// is queued; the intent must carry action type 262 and the FriendDynamicList extra.
		waitFor(() -> shadowOf(centre).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult feed = shadowOf(centre).getNextStartedActivityForResult();
		assertEquals(262, actionOf(feed).actionType);
		assertTrue(feed.intent.hasExtra("FriendDynamicList"));
	}

	@Test
	@Config(qualifiers = "h200dp")
	public void theOrdersTitleScrollsTheCentreToTheCardsInSteps() throws Exception {
		BaseActivity centre = openCentre();
		android.widget.ScrollView scroll = centre.findViewById(R.id.user_scroll);
		View cards = centre.findViewById(R.id.user_cards);
		// Idling lets layout finish so that cards.getTop() holds its final value before the clicks
		// compare the scroll position with it.
		ShadowLooper.idleMainLooper();
		// Down in steps of 20 with a shorter last one, then up from the bottom with negative steps.
		centre.findViewById(R.id.user_orders_title).performClick();
		waitFor(() -> scroll.getScrollY() == cards.getTop());
		// Moves to the bottom of the content, so the second click has to scroll upward to reach
		// the cards.
		scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
		centre.findViewById(R.id.user_orders_title).performClick();
		waitFor(() -> scroll.getScrollY() == cards.getTop());
	}

	@Test
	public void theReturnFromAUsersHomePageFetchesTheUserInfoAgain() throws Exception {
		BaseActivity centre = openCentre();
		// No check-in days are set at first, so the check-in view stays hidden.
		assertEquals(View.GONE, centre.findViewById(R.id.user_checkin).getVisibility());
		centre.findViewById(R.id.card_name).performClick();
		ShadowActivity.IntentForResult started = homePageStarted(centre);
		server.checkInDays.put(login, 4);
		// Delivering RESULT_OK for the home-page request makes the centre fetch the user info
		// again and pick up the 4 days, shown as "Day 5 tomorrow".
		shadowOf(centre).receiveResult(started.intent, Activity.RESULT_OK, null);

		waitFor(() -> centre.findViewById(R.id.user_checkin).getVisibility() == View.VISIBLE);
		assertEquals("Day 5 tomorrow", text(centre, R.id.user_checkin_detail));
	}

	@Test
	public void aRefusedCountShowsTheServersMessageHidesTheLoadingAndKeepsTheBadgesHidden() throws Exception {
		// The server refuses requests for an unknown login; the centre shows the server's "Log in
		// first" message and still hides its loading view.
		AppConfig.loginString = "unknown";
		clickStartItem(home, "User centre");
		// Built from the plain started intent. Unlike openCentre, this does not drain the
		// started-for-result queue.
		BaseActivity centre = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		waitFor(() -> "Log in first".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		waitFor(() -> centre.findViewById(R.id.user_order_loading).getVisibility() == View.GONE);
		assertEquals(View.GONE, centre.findViewById(R.id.badge_unpaid).getVisibility());
	}

	@Test
	public void aBadgeOpensTheOrderListFilteredAndItsReturnReloadsTheCounts() throws Exception {
		orders(5, 3);
		BaseActivity centre = openCentre();
		centre.findViewById(R.id.user_orders_all).performClick();
		waitFor(() -> shadowOf(centre).peekNextStartedActivityForResult() != null);
		// The all-orders row opens the order list, action type 232, with no filter checked here.
		assertEquals(232, actionOf(shadowOf(centre).getNextStartedActivityForResult()).actionType);
		centre.findViewById(R.id.filter_unreceived).performClick();
		// Waits for the filtered list's request code 60234, the code the result is later delivered
		// against.
		waitFor(() -> shadowOf(centre).peekNextStartedActivityForResult() != null && shadowOf(centre).peekNextStartedActivityForResult().requestCode == 60234);
		ShadowActivity.IntentForResult started = shadowOf(centre).getNextStartedActivityForResult();
		assertEquals(232, actionOf(started).actionType);
		// FilterType=5 selects the unreceived status, matching the single status-5 order made
		// above.
		assertEquals("FilterType=5", started.intent.getStringExtra("ActionParam"));
		assertEquals(60234, started.requestCode);
		BaseActivity list = Robolectric.buildActivity(BaseActivity.class, started.intent).setup().get();
		ListView shown = list.findViewById(R.id.order_list);
		// The one unreceived order (not the unpaid one) and the list's loading footer.
		waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getCount() == 2);

		// Two more unreceived orders plus the first one make the badge read "3" after the reload.
		orders(5, 5);
		// Returning RESULT_OK for the order list request makes the centre load the counts again.
		shadowOf(centre).receiveResult(started.intent, Activity.RESULT_OK, null);
		waitFor(() -> text(centre, R.id.badge_unreceived).equals("3"));
	}

	@Test
	public void theOptionMenuListsTheRowsAndLeavesTheAccountOutWhenHidden() throws Exception {
		BaseActivity centre = openCentre();
		ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
		OptionListActivity options = openOptions(centre, started);
		// The isFromUserInfo extra is expected to be true when the centre opens the menu.
		assertTrue(started[0].intent.getBooleanExtra("isFromUserInfo", false));
		// Seven rows while the account is shown; the hidden-account case below expects six.
		assertEquals(7, options.listView.getAdapter().getCount());
		clickRow(options, centre.getString(R.string.keyword_account));
		// The account row asks first; confirming starts ManageAccountActivity with isExtends set.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent manage = shadowOf(options).getNextStartedActivity();
		assertEquals("cn.zhui.client2715364.ManageAccountActivity", manage.getComponent().getClassName());
		assertTrue(manage.getBooleanExtra("isExtends", false));
		clickRow(options, centre.getString(R.string.menu_home));
		Intent backHome = shadowOf(options).getNextStartedActivity();
		assertEquals(main.class.getName(), backHome.getComponent().getClassName());
		// CLEAR_TOP together with SINGLE_TOP returns to the existing main instance instead of
		// stacking a new one.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, backHome.getFlags());
		clickRow(options, centre.getString(R.string.menu_exit));
		assertTrue(options.isFinishing());

		// Hiding the account on the server and opening the centre again from home gives a menu
		// without the account row; the started array is reused.
		server.hiddenAccounts.add(login);
		BaseActivity hidden = openCentre();
		OptionListActivity fewer = openOptions(hidden, started);
		assertEquals(6, fewer.listView.getAdapter().getCount());
		// Without the account row, the settings row (now second) keeps its own icon, icon_menu2.
		View settings = fewer.listView.getAdapter().getView(1, null, fewer.listView);
		assertEquals(centre.getString(R.string.option_settings), ((TextView) settings.findViewById(R.id.Label)).getText().toString());
		// Compares the resource the icon was created from with the id looked up for icon_menu2.
		assertEquals(DensityUtil.getDrawableId(fewer, "icon_menu2"),
				shadowOf(((ImageView) settings.findViewById(R.id.Icon)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void theUpdateCheckTellsOfANewVersionThatThereIsNoneOrThatItFailed() throws Exception {
		OptionListActivity options = openOptions(openCentre(), new ShadowActivity.IntentForResult[1]);
		clickRow(options, options.getString(R.string.option_update));
		// With no update set on the server, the check reports that the version is current.
		waitFor(() -> "You have the latest version".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));

		// The update entry gives a version, its release text and a download path relative to the
		// server URL.
		server.update = new String[] { "2.1", "2026-12-10", "/download/app.apk" };
		clickRow(options, options.getString(R.string.option_update));
		waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("2.1"));
		AlertDialog found = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Tip：a new version is out\nVersion：2.1\nReleased：2026-12-10", shadowOf(found).getMessage().toString());
		found.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent download = shadowOf(options).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		// The download URL is server_url followed by the path from the update entry.
		assertEquals(options.getString(R.string.server_url) + "/download/app.apk", download.getDataString());

		server.stop();
		server = null;
		clickRow(options, options.getString(R.string.option_update));
		// With the server gone, the message starts with the NetError text.
		waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith(options.getString(R.string.NetError)));
	}

	@Test
	public void theShopLogoutReturns10099AndClosesTheCentre() throws Exception {
		BaseActivity centre = openCentre();
		ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
		OptionListActivity options = openOptions(centre, started);

		// The server refuses an unknown login: the menu stays.
		AppConfig.loginString = "unknown";
		// The logout row asks for confirmation; its positive button sends the shop logout.
		clickRow(options, options.getString(R.string.btn_logout));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// A refused logout shows the shop_logout_failed toast and leaves the menu open.
		waitFor(() -> options.getString(R.string.shop_logout_failed).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(options.isFinishing());

		AppConfig.loginString = login;
		clickRow(options, options.getString(R.string.btn_logout));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(options::isFinishing);
		// The server has recorded exactly one shop logout, for this login.
		assertEquals(Arrays.asList(login), server.shopLogouts);
		assertEquals(10099, shadowOf(options).getResultCode());
		assertFalse(OptionListActivity.getProgressDialog(options).isShowing());
		// Passing result code 10099 back to the centre makes it finish.
		shadowOf(centre).receiveResult(started[0].intent, 10099, shadowOf(options).getResultIntent());
		assertTrue(centre.isFinishing());
	}

	@Test
	public void aShopLogoutThatCannotReachTheServerSaysItFailedAndClosesTheProgress() throws Exception {
		OptionListActivity options = openOptions(openCentre(), new ShadowActivity.IntentForResult[1]);
		server.stop();
		server = null;
		clickRow(options, options.getString(R.string.btn_logout));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> options.getString(R.string.shop_logout_failed).equals(ShadowToast.getTextOfLatestToast()));
		// The progress dialog is closed after a network failure as well as after success.
		assertFalse(OptionListActivity.getProgressDialog(options).isShowing());
		assertFalse(options.isFinishing());
	}

	@Test
	public void eachSettingStoresItsValueAndSummaryAndNotificationStartsAndStopsThePush() throws Exception {
		OptionListActivity options = openOptions(openCentre(), new ShadowActivity.IntentForResult[1]);
		clickRow(options, options.getString(R.string.option_settings));
		LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class,
				shadowOf(options).getNextStartedActivity()).setup().get();
		// The default preferences file is named after the package with "_preferences" added, and
		// the settings screen writes to it.
		SharedPreferences prefs = settings.getSharedPreferences("cn.zhui.client2715364_preferences", 0);

		Preference notify = settings.findPreference("bgnotification");
		// The first click turns bgnotification off and stops TuisongService; the second turns it
		// on again and starts the service.
		click(settings, notify);
		assertFalse(prefs.getBoolean("bgnotification", true));
		assertEquals(settings.getString(R.string.OptionOpened), notify.getSummary().toString());
		assertEquals(TuisongService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
		click(settings, notify);
		assertTrue(prefs.getBoolean("bgnotification", false));
		assertEquals(TuisongService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());

		Preference vibrate = settings.findPreference("vibrate");
		click(settings, vibrate);
		assertFalse(prefs.getBoolean("vibrate", true));
		assertEquals(settings.getString(R.string.vibrate_off), vibrate.getSummary().toString());

		// For starttime, index 9 stores "9" and shows "9:00"; for endtime, index 20 shows "20:00".
		choose(settings, "starttime", 9);
		assertEquals("9", prefs.getString("starttime", ""));
		assertEquals("9:00", settings.findPreference("starttime").getSummary().toString());
		choose(settings, "endtime", 20);
		assertEquals("20:00", settings.findPreference("endtime").getSummary().toString());

		// The interval's summary is its entry: one of the first three, else the fourth.
		choose(settings, "interval", 1);
		assertEquals("Every 30 minutes", settings.findPreference("interval").getSummary().toString());
		// Index 3 stores the value "120" and shows "Every 2 hours".
		choose(settings, "interval", 3);
		assertEquals("120", prefs.getString("interval", ""));
		assertEquals("Every 2 hours", settings.findPreference("interval").getSummary().toString());
	}

	/** Clicks the preference's row in the settings list. */
	private static void click(LocalSettingsActivity settings, Preference preference) {
		// Matches the preference by identity against the adapter's items and clicks only the row
		// that holds it.
		ListView list = settings.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// The view is null; the position and the id are both the index.
			if (list.getAdapter().getItem(i) == preference) list.performItemClick(null, i, i);
		}
		// Idling the looper lets the click's dialog or listener run before the caller reads the
		// result.
		ShadowLooper.idleMainLooper();
	}

	/** Opens a list setting's dialog and picks its entry at index. */
	private static void choose(LocalSettingsActivity settings, String key, int index) {
		click(settings, settings.findPreference(key));
		// Assumes the click just shown above is the latest alert dialog.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The index picks the entry's position in the dialog's list.
		dialog.getListView().performItemClick(null, index, index);
		ShadowLooper.idleMainLooper();
	}
}
