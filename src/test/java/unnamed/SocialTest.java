/*
 * Robolectric tests drive the app's social screens (a user's personal page with its tabs, the
 * friend feed, a chat history and the latest-messages list) against a local stub server whose
 * social data each test may edit before or during the run. Before each test the main activity is
 * built and the test waits until its start page has items and registration is done; a test then
 * clicks a start item by title, takes the screen it started, and inspects that screen's hosted
 * view, list adapter and rows. Counting the requests the server recorded by path prefix shows that
 * paging stops at the end, that finished actions are not sent twice, and that returning to a
 * screen reloads it. Delayed work is brought due by idling the main looper forward.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.ImageViewerActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.main;
import cn.zhui.client2715364.component.LayoutImageView;
import cn.zhui.client2715364.view.WeShopFriendDynamicView;
import cn.zhui.client2715364.view.WeShopMessageHistroyListView;
import cn.zhui.client2715364.view.WeShopMessageLastListView;
import cn.zhui.client2715364.view.WeShopPersonalCenterView;
import stub.SocialData;

@RunWith(RobolectricTestRunner.class)
public class SocialTest extends ServerTest {
	/**
	 * The main activity built fresh for each test; every open call clicks on its start page.
	 */
	private main home;

	@Before
	public void startMain() throws Exception {
		// setup() takes the activity through create, start and resume, so its start page is built
		// before the wait below.
		home = Robolectric.buildActivity(main.class).setup().get();
		// Clicking a start item by title needs the content view to have children, and the screens
		// opened here need main.registered to be true first.
		waitFor(() -> main.getContentView(home).getChildCount() > 0 && main.registered);
	}

	/** Clicks the start page's item with this title and opens the screen that its task starts. */
	private BaseActivity open(String title) throws Exception {
		clickStartItem(home, title);
		// The click runs on home, so the screen returned is the one that home started.
		return startedScreen(home);
	}

	/**
	 * The screen's contentLayout holds the custom view it hosts as its first child; tests cast it
	 * to the view class they expect.
	 */
	private static View content(BaseActivity screen) {
		return screen.contentLayout.getChildAt(0);
	}

	private static String text(View view, int id) {
		// Throws a ClassCastException if the view with this id is not a TextView, so a test fails
		// on a wrong layout as well as on wrong text.
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private int requests(String path) {
		// The server records requests on its own threads while the test thread reads the list, so
		// both sides lock the server.
		synchronized (server) {
			// Matching by prefix counts a path with anything after it, such as a query string, as
			// the same request.
			return (int) server.requests.stream().filter(r -> r.startsWith(path)).count();
		}
	}

	/** Waits while the screen's delayed work (the feed's two-second delay) comes due. */
	private static void waitDelayed(BooleanSupplier condition) throws InterruptedException {
		waitFor(() -> {
			// Each poll moves the main looper's clock 500 ms on, so work delayed by two seconds
			// comes due after about four polls.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			return condition.getAsBoolean();
		});
	}

	private static void touch(View view, int action, float y) {
		// The event is sent at x = 10 with down time and event time both now; only y changes
		// between a test's calls, which is how a pull distance is made.
		view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
	}

	@Test
	public void homePageShowsProfileAndFirstPageAndScrollingLoadsTheNext() throws Exception {
		BaseActivity screen = open("Lily's page");
		WeShopPersonalCenterView center = (WeShopPersonalCenterView) content(screen);
		assertEquals("Lily", text(center, R.id.pc_nickname));
		assertEquals("Fans 12", text(center, R.id.pc_count));
		assertEquals("Follow TA", text(center, R.id.pc_follow));
		assertEquals("Check-ins 3", text(center, R.id.pc_checkin_count));
		ListView list = WeShopPersonalCenterView.getListView(center);
		// The first page of the home feed fills twenty rows.
		assertEquals(20, list.getAdapter().getCount());
		assertEquals("Draft", ((ActionGroupItem) list.getAdapter().getItem(0)).subtitle);
		assertFalse(WeShopPersonalCenterView.getListView(center).allLoaded);

		// First visible row 17 plus 3 visible rows reaches the total of 20, i.e. the bottom of the
		// list, which is what asks for the next page.
		shadowOf(list).getOnScrollListener().onScroll(list, 17, 3, 20);
		// Page two brings 7 rows: 20 + 7 = 27.
		waitFor(() -> list.getAdapter().getCount() == 27);
		assertEquals("Album 3", ((ActionGroupItem) list.getAdapter().getItem(26)).subtitle);
		assertTrue(WeShopPersonalCenterView.getListView(center).allLoaded);
		// The last page is in: reaching the end again asks for nothing.
		shadowOf(list).getOnScrollListener().onScroll(list, 24, 3, 27);
		// The pause gives a request that should not be sent time to reach the server before it is
		// counted; 2 is the first page plus page two.
		Thread.sleep(200);
		assertEquals(2, requests("/weshop/user/WsHomePage"));
	}

	@Test
	public void eachTabShowsItsOwnItemsAndAGoodsCellOpensItsItem() throws Exception {
		BaseActivity screen = open("Lily's page");
		WeShopPersonalCenterView center = (WeShopPersonalCenterView) content(screen);
		ViewGroup tabs = (ViewGroup) center.findViewById(R.id.pc_tabs);
		ListView list = WeShopPersonalCenterView.getListView(center);

		// Notes: the draft without data is left out.
		tabs.getChildAt(1).performClick();
		// The tab's list is ready once the adapter is no longer the feed's.
		waitFor(() -> list.getAdapter() != null && list.getAdapter() != WeShopPersonalCenterView.getFeedAdapter(center));
		assertEquals(19, list.getAdapter().getCount());
		assertEquals("Morning run 1", ((ActionGroupItem) list.getAdapter().getItem(0)).subtitle);

		tabs.getChildAt(2).performClick();
		waitFor(() -> list.getAdapter() == WeShopPersonalCenterView.getOtherListAdapter(center) && list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		// Rows of the third tab report view type 4.
		assertEquals(4, ((ActionGroupItem) list.getAdapter().getItem(0)).viewType);

		// Goods: five items in rows of two, the last row's right half hidden.
		tabs.getChildAt(3).performClick();
		waitFor(() -> list.getAdapter() == WeShopPersonalCenterView.getPairAdapter(center) && list.getAdapter() != null);
		// Five goods in rows of two make three rows: two full ones and a last with only its left
		// half.
		assertEquals(3, list.getAdapter().getCount());
		View last = list.getAdapter().getView(2, null, list);
		assertEquals("Tea cup 5", text(last, R.id.left_title));
		assertEquals(View.INVISIBLE, last.findViewById(R.id.right_img_thumb_layout).getVisibility());

		View first = list.getAdapter().getView(0, null, list);
		// The right half of row 0 is the second goods item, so the item it opens carries the
		// source id goods-5-2.
		first.findViewById(R.id.right_img_thumb_layout).performClick();
		Intent opened = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals("goods-5-2", ((ActionItem) opened.getSerializableExtra("ActionItem")).sourceId);

		// Coming back fetches the header again.
		int before = requests("/weshop/user/WsHomePage");
		// The fan count changes on the server before the result arrives, so the new header can
		// only come from a new request.
		server.social.profiles.get(5).fans = 20;
		shadowOf(screen).receiveResult(opened, 0, null);
		waitFor(() -> text(center, R.id.pc_count).equals("Fans 20"));
		assertEquals(before + 1, requests("/weshop/user/WsHomePage"));
	}

	@Test
	public void unfollowAndCheckInChangeTheCountsOnScreenAndServer() throws Exception {
		SocialData.Profile lily = server.social.profiles.get(5);
		// With the logged-in user among Lily's followers, the page opens in the following state
		// and its button offers to unfollow.
		lily.followers.add(AppConfig.loginString);
		BaseActivity screen = open("Lily's page");
		View center = content(screen);
		assertEquals("Following (tap to unfollow)", text(center, R.id.pc_follow));

		center.findViewById(R.id.pc_follow).performClick();
		// Unfollowing drops the fans from 12 to 11 on screen.
		waitFor(() -> text(center, R.id.pc_count).equals("Fans 11"));
		assertEquals("Follow TA", text(center, R.id.pc_follow));
		// The server's own profile changed as well, not only the label.
		assertEquals(11, lily.fans);
		assertFalse(lily.followers.contains(AppConfig.loginString));

		assertEquals("Check in", text(center, R.id.pc_checkin));
		center.findViewById(R.id.pc_checkin).performClick();
		waitFor(() -> text(center, R.id.pc_checkin_count).equals("Check-ins 4"));
		assertEquals("Checked in", text(center, R.id.pc_checkin));
		// Check-ins go from 3 to 4 on the server as on screen.
		assertEquals(4, lily.checkIns);

		// Neither is sent again once done.
		center.findViewById(R.id.pc_follow).performClick();
		center.findViewById(R.id.pc_checkin).performClick();
		Thread.sleep(200);
		// One request each: the second taps sent nothing.
		assertEquals(1, requests("/weshop/user/WsFollowCancel"));
		assertEquals(1, requests("/weshop/user/WsCheckIn"));
	}

	@Test
	public void pullingThePanelPastTheThresholdReloadsThePage() throws Exception {
		BaseActivity screen = open("Lily's page");
		WeShopPersonalCenterView center = (WeShopPersonalCenterView) content(screen);
		ListView list = WeShopPersonalCenterView.getListView(center);
		View panel = WeShopPersonalCenterView.getPanel(center);
		// The panel's top margin at rest; a pull raises it and the spring-back restores exactly
		// this value.
		int hidden = ((LinearLayout.LayoutParams) panel.getLayoutParams()).topMargin;

		// A short pull springs back and loads nothing.
		touch(list, MotionEvent.ACTION_DOWN, 10);
		// A pull of 80 pixels (10 to 90) is below the reload threshold, so the overlay stays
		// hidden.
		touch(list, MotionEvent.ACTION_MOVE, 90);
		assertEquals(View.GONE, WeShopPersonalCenterView.getOverlay(center).getVisibility());
		touch(list, MotionEvent.ACTION_UP, 90);
		waitFor(() -> ((LinearLayout.LayoutParams) panel.getLayoutParams()).topMargin == hidden);
		// Only the page's first load has been requested.
		assertEquals(1, requests("/weshop/user/WsHomePage"));

		touch(list, MotionEvent.ACTION_DOWN, 10);
		// A pull of 300 pixels (10 to 310) passes the threshold: the overlay shows and the panel
		// follows the finger.
		touch(list, MotionEvent.ACTION_MOVE, 310);
		assertEquals(View.VISIBLE, WeShopPersonalCenterView.getOverlay(center).getVisibility());
		assertTrue(((LinearLayout.LayoutParams) panel.getLayoutParams()).topMargin > hidden);
		touch(list, MotionEvent.ACTION_UP, 310);
		// The release sends the second home-page request and the panel springs back to its resting
		// margin.
		waitFor(() -> requests("/weshop/user/WsHomePage") == 2 && ((LinearLayout.LayoutParams) panel.getLayoutParams()).topMargin == hidden);
		assertEquals(View.GONE, WeShopPersonalCenterView.getOverlay(center).getVisibility());
	}

	@Test
	public void aRecycledFeedRowShowsOnlyItsOwnItem() throws Exception {
		// An entry with empty title and description but an image; it goes in at index 1 of Lily's
		// posts.
		SocialData.Post blank = new SocialData.Post();
		blank.id = 99;
		blank.kid = 4;
		blank.title = blank.description = "";
		blank.image = "/img/run.png";
		server.social.profiles.get(5).posts.add(1, blank);
		BaseActivity screen = open("Lily's page");
		ListView list = WeShopPersonalCenterView.getListView((WeShopPersonalCenterView) content(screen));
		// Row 0 is built from nothing and shows "Draft".
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Draft", text(row, R.id.title));
		// Row 0's view is reused for position 1; the empty texts checked next show that nothing of
		// "Draft" stays behind.
		list.getAdapter().getView(1, row, list);
		assertEquals("", text(row, R.id.title));
		assertEquals("", text(row, R.id.description));

		// Page two brings albums after the notes: scrolling down hands the note rows on.
		shadowOf(list).getOnScrollListener().onScroll(list, 17, 3, 20);
		// The extra entry makes page two end one row further than in the first test: 27 + 1 = 28.
		waitFor(() -> list.getAdapter().getCount() == 28);
		// Selecting each row in turn while the looper runs lays the list out down to its end and
		// makes it recycle note rows for later ones.
		for (int i = 0; i < 28; i++) {
			list.setSelection(i);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		// The row at the very end, one of page two's, must keep view type 4 rather than a recycled
		// note's type.
		assertEquals(4, ((ActionGroupItem) list.getItemAtPosition(list.getLastVisiblePosition())).viewType);
	}

	@Test
	public void theGoodsNextPageShowsEveryItemOfItsSections() throws Exception {
		SocialData.Profile lily = server.social.profiles.get(5);
		// Five cups and fifteen plates fill page one; page two is one section of three plates.
		for (int i = 1; i <= 18; i++) {
			SocialData.Goods plate = new SocialData.Goods();
			// Ids follow on from the goods already there, so they stay unique.
			plate.id = lily.goods.size() + 1;
			plate.title = "Plate " + i;
			plate.price = "5.00";
			plate.image = "/img/cup.png";
			// Plates 16 to 18 form the section "Set"; the first fifteen have none.
			plate.section = i > 15 ? "Set" : null;
			lily.goods.add(plate);
		}
		BaseActivity screen = open("Lily's page");
		WeShopPersonalCenterView center = (WeShopPersonalCenterView) content(screen);
		ListView list = WeShopPersonalCenterView.getListView(center);
		((ViewGroup) center.findViewById(R.id.pc_tabs)).getChildAt(3).performClick();
		// Page one holds 20 items, 5 cups and 15 plates, in ten full rows of two.
		waitFor(() -> list.getAdapter() == WeShopPersonalCenterView.getPairAdapter(center) && list.getAdapter() != null && list.getAdapter().getCount() == 10);
		// 7 + 3 reaches the tenth row, the last, which asks for page two.
		shadowOf(list).getOnScrollListener().onScroll(list, 7, 3, 10);
		// Three plates of page two make two rows: Plate 16 and Plate 17 in row 10, Plate 18 alone
		// on the left of row 11.
		waitFor(() -> list.getAdapter().getCount() == 12);
		assertEquals("Plate 17", text(list.getAdapter().getView(10, null, list), R.id.right_title));
		assertEquals("Plate 18", text(list.getAdapter().getView(11, null, list), R.id.left_title));
	}

	@Test
	public void aPageThatTheServerRefusesEndsTheLoadingOnEachTab() throws Exception {
		BaseActivity screen = open("Lily's page");
		WeShopPersonalCenterView center = (WeShopPersonalCenterView) content(screen);
		ListView list = WeShopPersonalCenterView.getListView(center);
		// With Lily's profile gone the server refuses every later page for her.
		server.social.profiles.remove(5);
		// The feed's next page, then each other tab's first page: each refused, as of an unknown user.
		shadowOf(list).getOnScrollListener().onScroll(list, 17, 3, 20);
		// The progress dialog hiding after the refused page shows that loading ended.
		waitFor(() -> requests("/weshop/user/WsHomePage") == 2 && !WeShopPersonalCenterView.getProgressDialog(center).isShowing());
		// Tabs 1 to 3 each ask once for their first page; each refusal must also close the dialog,
		// or the next tab's wait would not end.
		for (int i = 1; i <= 3; i++) {
			int before = requests("/weshop/user/WsHomePage");
			((ViewGroup) center.findViewById(R.id.pc_tabs)).getChildAt(i).performClick();
			waitFor(() -> requests("/weshop/user/WsHomePage") == before + 1 && !WeShopPersonalCenterView.getProgressDialog(center).isShowing());
		}
	}

	@Test
	public void friendFeedShowsPageOneRefreshReloadsItAndScrollingAppendsPageTwo() throws Exception {
		BaseActivity screen = open("Friends");
		WeShopFriendDynamicView feed = (WeShopFriendDynamicView) content(screen);
		ListView list = WeShopFriendDynamicView.getListView(feed);
		assertEquals(20, list.getAdapter().getCount());
		assertEquals("Walk in the park", ((FriendDynamic) list.getAdapter().getItem(0)).content);
		// Row 1 shows its first comment and a count of the ones not shown.
		View full = list.getAdapter().getView(1, null, list);
		assertEquals("Wow", text(full, R.id.fd_comment));
		assertEquals("+1 more comments", text(full, R.id.fd_more));

		SocialData.Dynamic news = new SocialData.Dynamic();
		news.uid = 6;
		news.type = 1;
		news.content = "Just posted";
		// A new entry at the head of the feed; only a reload can bring it in.
		server.social.dynamics.add(0, news);
		touch(list, MotionEvent.ACTION_DOWN, 10);
		// A 200-pixel pull and release starts the refresh, which comes in after the feed's delay.
		touch(list, MotionEvent.ACTION_UP, 210);
		waitDelayed(() -> ((FriendDynamic) list.getAdapter().getItem(0)).content.equals("Just posted"));
		// The refresh replaced page one rather than adding to it, so the count stays 20.
		assertEquals(20, list.getAdapter().getCount());

		// Page 2 holds six entries; the shared post that is gone is left out.
		shadowOf(list).getOnScrollListener().onScroll(list, 17, 3, 20);
		// 20 + 6 = 26.
		waitDelayed(() -> list.getAdapter().getCount() == 26);
		assertEquals("Last of the feed", ((FriendDynamic) list.getAdapter().getItem(25)).content);
		assertTrue(WeShopFriendDynamicView.getListView(feed).noMoreData);
	}

	@Test
	public void theSecondImageOfAFeedEntrysStripOpensTheViewerOnIt() throws Exception {
		BaseActivity screen = open("Friends");
		ListView list = WeShopFriendDynamicView.getListView((WeShopFriendDynamicView) content(screen));
		// The first image strip inside feed row 2.
		LayoutImageView strip = find(list.getAdapter().getView(2, null, list), LayoutImageView.class);
		((ViewGroup) strip.getChildAt(0)).getChildAt(1).performClick();
		// The strip's first child is its row of thumbnails; child 1 there is the second image.
		ImageViewerActivity viewer = startedScreen(screen);
		// The address that the thumbnail loaded, on the server, with the common parameters.
		assertTrue(ImageViewerActivity.getImageUrl(viewer).startsWith(AppConfig.getAbsoluteUrl(viewer, "/content/Image.aspx?SourceID=a2") + "&LoginStr="));
	}

	@Test
	public void aFailedRefreshEndsLoadingSoThatTheFeedCanRefreshAgain() throws Exception {
		BaseActivity screen = open("Friends");
		ListView list = WeShopFriendDynamicView.getListView((WeShopFriendDynamicView) content(screen));
		// With the server down the refresh fails.
		server.stop();
		touch(list, MotionEvent.ACTION_DOWN, 10);
		touch(list, MotionEvent.ACTION_UP, 210);
		TextView header = (TextView) ((ViewGroup) content(screen)).getChildAt(0);
		// The header shows the pull prompt again, so loading has ended and a new pull can start
		// another refresh.
		waitDelayed(() -> header.getText().toString().equals(screen.getString(R.string.fd_pull)));

		// A new server on the same port replaces the stopped one in the field, so later requests
		// and counts go to it.
		server = stub.ZhuiServer.start(stub.ZhuiServer.PORT);
		server.social.dynamics.get(0).content = "Edited";
		touch(list, MotionEvent.ACTION_DOWN, 10);
		touch(list, MotionEvent.ACTION_UP, 210);
		// The second pull reloads and shows the edited entry.
		waitDelayed(() -> ((FriendDynamic) list.getAdapter().getItem(0)).content.equals("Edited"));
	}

	@Test
	public void aConversationShowsItsLastPageAndOlderPagesLoadOnScrollingUp() throws Exception {
		BaseActivity screen = open("Chat with Lily");
		WeShopMessageHistroyListView chat = (WeShopMessageHistroyListView) content(screen);
		ListView list = WeShopMessageHistroyListView.getMessageListView(chat);
		waitFor(() -> list.getAdapter() != null);
		// The ten newest, oldest on top, under a "load more" row.
		assertEquals(11, list.getAdapter().getCount());
		// The load-more row is an item with id 0.
		assertEquals(0, ((MessageHistoryItem) list.getAdapter().getItem(0)).id);
		assertEquals("Message 5", ((MessageHistoryItem) list.getAdapter().getItem(1)).content);
		assertEquals("Message 14", ((MessageHistoryItem) list.getAdapter().getItem(10)).content);
		assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.more_text).getVisibility());

		// The sender's panel opens from a message of Lily's and closes again.
		list.getAdapter().getView(1, null, list).findViewById(R.id.msg_info).performClick();
		View panel = WeShopMessageHistroyListView.getUserPanel(chat);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals("Lily", text(chat, R.id.mh_user_name));
		// Fans and check-ins of her profile, each on its own line.
		assertEquals("Fans 12\nCheck-ins 3", text(chat, R.id.mh_user_detail));
		chat.findViewById(R.id.mh_user_close).performClick();
		assertEquals(View.GONE, panel.getVisibility());

		// First visible row 0 means the top of the list is reached, which asks for the older page.
		shadowOf(list).getOnScrollListener().onScroll(list, 0, 3, 11);
		// 14 rows with Message 1 on top: the load-more row no longer heads the list.
		waitFor(() -> list.getAdapter().getCount() == 14);
		assertEquals("Message 1", ((MessageHistoryItem) list.getAdapter().getItem(0)).content);
		assertEquals(2, WeShopMessageHistroyListView.getCurrentPage(chat));
		// Both pages are in: the top asks for nothing more.
		shadowOf(list).getOnScrollListener().onScroll(list, 0, 3, 14);
		Thread.sleep(200);
		// Two requests: the last page and the older one.
		assertEquals(2, requests("/weshop/user/WsMsgList"));
	}

	@Test
	public void whileOlderMessagesLoadTheLoadMoreRowIsNoRecycledMessage() throws Exception {
		BaseActivity screen = open("Chat with Lily");
		ListView list = WeShopMessageHistroyListView.getMessageListView((WeShopMessageHistroyListView) content(screen));
		waitFor(() -> list.getAdapter() != null);
		// A message row, built to be handed back as a recycled view.
		View message = list.getAdapter().getView(1, null, list);
		// Scrolling to the top starts loading the older page.
		shadowOf(list).getOnScrollListener().onScroll(list, 0, 3, 11);
		// Position 0 gets the message's view; it must show the load-more row, not the message it
		// held.
		View row = list.getAdapter().getView(0, message, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.more_text).getVisibility());
	}

	@Test
	public void sendingAMessageAddsItToTheListAndTheServerAndAnEmptyOneIsNotSent() throws Exception {
		BaseActivity screen = open("Chat with Lily");
		WeShopMessageHistroyListView chat = (WeShopMessageHistroyListView) content(screen);
		ListView list = WeShopMessageHistroyListView.getMessageListView(chat);
		waitFor(() -> list.getAdapter() != null);
		EditText input = (EditText) chat.findViewById(R.id.send_input);

		// Text of only spaces counts as empty.
		input.setText("   ");
		chat.findViewById(R.id.send_button).performClick();
		Thread.sleep(200);
		// Nothing was sent for it.
		assertEquals(0, requests("/weshop/user/WsMsgAdd"));

		input.setText("Hello Lily");
		chat.findViewById(R.id.send_button).performClick();
		// The sent message appears as the last row of the list.
		waitFor(() -> ((MessageHistoryItem) list.getAdapter().getItem(list.getAdapter().getCount() - 1)).content.equals("Hello Lily"));
		MessageHistoryItem sent = (MessageHistoryItem) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
		assertEquals("Hello Lily", sent.content);
		assertTrue(sent.isSelf);
		// The input is cleared after sending.
		assertEquals("", input.getText().toString());
		// The server stores the message in the conversation with user 5 and marks it as sent by
		// the user.
		List<SocialData.Message> stored = server.social.chats.get(5);
		assertEquals("Hello Lily", stored.get(stored.size() - 1).text);
		assertTrue(stored.get(stored.size() - 1).self);
	}

	@Test
	public void latestMessagesShowOneRowPerConversationAndARowOpensItsHistory() throws Exception {
		BaseActivity screen = open("Messages");
		WeShopMessageLastListView last = (WeShopMessageLastListView) content(screen);
		ListView list = WeShopMessageLastListView.getMessageListView(last);
		waitFor(() -> list.getAdapter() != null);
		// One row per conversation, two in the stub's data.
		assertEquals(2, list.getAdapter().getCount());
		View lily = list.getAdapter().getView(0, null, list);
		assertEquals("Lily", text(lily, R.id.last_name));
		assertEquals("Message 14", text(lily, R.id.last_content));
		// Lily's conversation has two unread messages, shown as a visible count.
		assertEquals("2", text(lily, R.id.last_count));
		assertEquals("12-15 14:30", text(lily, R.id.last_time));
		assertEquals(View.VISIBLE, lily.findViewById(R.id.last_count).getVisibility());

		lily.performClick();
		Intent opened = shadowOf(screen).getNextStartedActivityForResult().intent;
		// The history screen is built from the started intent, as the test framework does not
		// launch it on its own.
		BaseActivity history = Robolectric.buildActivity(BaseActivity.class, opened).setup().get();
		ListView messages = WeShopMessageHistroyListView.getMessageListView((WeShopMessageHistroyListView) content(history));
		// The history screen has loaded and set result code 60235.
		waitFor(() -> messages.getAdapter() != null && shadowOf(history).getResultCode() == 60235);

		// Back on the list, it loads again: the conversation is read now.
		shadowOf(screen).receiveResult(opened, 60235, null);
		// The second request returns the same two conversations.
		waitFor(() -> requests("/weshop/user/WsMsgLast") == 2 && list.getAdapter().getCount() == 2);
		// With the conversation read, its count is hidden but keeps its space.
		waitFor(() -> list.getAdapter().getView(0, null, list).findViewById(R.id.last_count).getVisibility() == View.INVISIBLE);
	}

	/** Adds conversations with users 100 and up, each of one read message. */
	private void conversations(int count) {
		for (int i = 0; i < count; i++) {
			SocialData.Profile user = new SocialData.Profile();
			// Ids from 100 up, apart from those the stub data already holds; calling again on the
			// same server puts entries with the same ids in place of the old ones.
			user.uid = 100 + i;
			user.nickname = "User " + i;
			user.avatar = "/img/tom.png";
			server.social.profiles.put(user.uid, user);
			SocialData.Message hello = new SocialData.Message();
			hello.text = "Hello";
			hello.time = "2026-12-01 10:00:00";
			hello.read = true;
			// List.of is immutable, so it is wrapped in an ArrayList the server can append to.
			server.social.chats.put(user.uid, new java.util.ArrayList<SocialData.Message>(List.of(hello)));
		}
	}

	@Test
	public void aNextPageOfConversationsThatFailsLoadsAgainAtTheEnd() throws Exception {
		// 21 added to the two existing conversations make 23: a full first page of 20 and 3 more.
		conversations(21);
		BaseActivity screen = open("Messages");
		WeShopMessageLastListView last = (WeShopMessageLastListView) content(screen);
		ListView list = WeShopMessageLastListView.getMessageListView(last);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
		// The stopped server is kept so that its users can be copied into the new one.
		stub.ZhuiServer down = server;
		server.stop();
		// 12 + 8 reaches row 20, the end of the first page, while the server is down.
		shadowOf(list).getOnScrollListener().onScroll(list, 12, 8, 20);
		// The footer hides once the failed request ends.
		waitFor(() -> WeShopMessageLastListView.getFooterView(last).getVisibility() == View.GONE);

		server = stub.ZhuiServer.start(stub.ZhuiServer.PORT);
		// The new server starts without the old users or the added conversations; both are put
		// back before the retry.
		server.users.putAll(down.users);
		conversations(21);
		// The same scroll to the end retries page two.
		shadowOf(list).getOnScrollListener().onScroll(list, 12, 8, 20);
		// 20 + 3 = 23.
		waitFor(() -> list.getAdapter().getCount() == 23);
	}
}
