package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.main;
import cn.zhui.client2715364.view.WeShopPersonalCenterView;
import stub.SocialData;

@RunWith(RobolectricTestRunner.class)
public class SocialTest extends ServerTest {
	private main home;

	@Before
	public void startMain() throws Exception {
		home = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> main.getContentView(home).getChildCount() > 0 && main.registered);
	}

	/** Clicks the start page's item with this title and opens the screen that its task starts. */
	private BaseActivity open(String title) throws Exception {
		LinearLayout content = main.getContentView(home);
		for (int i = 0; i < content.getChildCount(); i++) {
			if (((Button) content.getChildAt(i)).getText().toString().equals(title)) content.getChildAt(i).performClick();
		}
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	private static View content(BaseActivity screen) {
		return ((FrameLayout) screen.findViewById(R.id.base_content)).getChildAt(0);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private int requests(String path) {
		synchronized (server) {
			return (int) server.requests.stream().filter(r -> r.startsWith(path)).count();
		}
	}

	private static void touch(View view, int action, float y) {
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
		assertEquals(20, list.getAdapter().getCount());
		assertEquals("Draft", ((ActionGroupItem) list.getAdapter().getItem(0)).subtitle);
		assertFalse(WeShopPersonalCenterView.getListView(center).allLoaded);

		shadowOf(list).getOnScrollListener().onScroll(list, 17, 3, 20);
		waitFor(() -> list.getAdapter().getCount() == 27);
		assertEquals("Album 3", ((ActionGroupItem) list.getAdapter().getItem(26)).subtitle);
		assertTrue(WeShopPersonalCenterView.getListView(center).allLoaded);
		// The last page is in: reaching the end again asks for nothing.
		shadowOf(list).getOnScrollListener().onScroll(list, 24, 3, 27);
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
		waitFor(() -> list.getAdapter() != null && list.getAdapter() != WeShopPersonalCenterView.getFeedAdapter(center));
		assertEquals(19, list.getAdapter().getCount());
		assertEquals("Morning run 1", ((ActionGroupItem) list.getAdapter().getItem(0)).subtitle);

		tabs.getChildAt(2).performClick();
		waitFor(() -> list.getAdapter() == WeShopPersonalCenterView.getOtherListAdapter(center) && list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals(4, ((ActionGroupItem) list.getAdapter().getItem(0)).viewType);

		// Goods: five items in rows of two, the last row's right half hidden.
		tabs.getChildAt(3).performClick();
		waitFor(() -> list.getAdapter() == WeShopPersonalCenterView.getPairAdapter(center) && list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		View last = list.getAdapter().getView(2, null, list);
		assertEquals("Tea cup 5", text(last, R.id.left_title));
		assertEquals(View.INVISIBLE, last.findViewById(R.id.right_img_thumb_layout).getVisibility());

		View first = list.getAdapter().getView(0, null, list);
		first.findViewById(R.id.right_img_thumb_layout).performClick();
		Intent opened = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals("goods-5-2", ((ActionItem) opened.getSerializableExtra("ActionItem")).sourceId);

		// Coming back fetches the header again.
		int before = requests("/weshop/user/WsHomePage");
		server.social.profiles.get(5).fans = 20;
		shadowOf(screen).receiveResult(opened, 0, null);
		waitFor(() -> text(center, R.id.pc_count).equals("Fans 20"));
		assertEquals(before + 1, requests("/weshop/user/WsHomePage"));
	}

	@Test
	public void unfollowAndCheckInChangeTheCountsOnScreenAndServer() throws Exception {
		SocialData.Profile lily = server.social.profiles.get(5);
		lily.followers.add(AppConfig.loginString);
		BaseActivity screen = open("Lily's page");
		View center = content(screen);
		assertEquals("Following (tap to unfollow)", text(center, R.id.pc_follow));

		center.findViewById(R.id.pc_follow).performClick();
		waitFor(() -> text(center, R.id.pc_count).equals("Fans 11"));
		assertEquals("Follow TA", text(center, R.id.pc_follow));
		assertEquals(11, lily.fans);
		assertFalse(lily.followers.contains(AppConfig.loginString));

		assertEquals("Check in", text(center, R.id.pc_checkin));
		center.findViewById(R.id.pc_checkin).performClick();
		waitFor(() -> text(center, R.id.pc_checkin_count).equals("Check-ins 4"));
		assertEquals("Checked in", text(center, R.id.pc_checkin));
		assertEquals(4, lily.checkIns);

		// Neither is sent again once done.
		center.findViewById(R.id.pc_follow).performClick();
		center.findViewById(R.id.pc_checkin).performClick();
		Thread.sleep(200);
		assertEquals(1, requests("/weshop/user/WsFollowCancel"));
		assertEquals(1, requests("/weshop/user/WsCheckIn"));
	}

	@Test
	public void pullingThePanelPastTheThresholdReloadsThePage() throws Exception {
		BaseActivity screen = open("Lily's page");
		WeShopPersonalCenterView center = (WeShopPersonalCenterView) content(screen);
		ListView list = WeShopPersonalCenterView.getListView(center);
		View panel = WeShopPersonalCenterView.getPanel(center);
		int hidden = ((LinearLayout.LayoutParams) panel.getLayoutParams()).topMargin;

		// A short pull springs back and loads nothing.
		touch(list, MotionEvent.ACTION_DOWN, 10);
		touch(list, MotionEvent.ACTION_MOVE, 90);
		assertEquals(View.GONE, WeShopPersonalCenterView.getOverlay(center).getVisibility());
		touch(list, MotionEvent.ACTION_UP, 90);
		waitFor(() -> ((LinearLayout.LayoutParams) panel.getLayoutParams()).topMargin == hidden);
		assertEquals(1, requests("/weshop/user/WsHomePage"));

		touch(list, MotionEvent.ACTION_DOWN, 10);
		touch(list, MotionEvent.ACTION_MOVE, 310);
		assertEquals(View.VISIBLE, WeShopPersonalCenterView.getOverlay(center).getVisibility());
		assertTrue(((LinearLayout.LayoutParams) panel.getLayoutParams()).topMargin > hidden);
		touch(list, MotionEvent.ACTION_UP, 310);
		waitFor(() -> requests("/weshop/user/WsHomePage") == 2 && ((LinearLayout.LayoutParams) panel.getLayoutParams()).topMargin == hidden);
		assertEquals(View.GONE, WeShopPersonalCenterView.getOverlay(center).getVisibility());
	}
}
