package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.main;
import cn.zhui.client2715364.view.CListView;
import stub.ZhuiServer;

@RunWith(RobolectricTestRunner.class)
public class ContentListTest extends ServerTest {
	private main home;

	@Before
	public void startMain() throws Exception {
		home = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> main.getContentView(home).getChildCount() > 0 && main.registered);
	}

	/** Clicks the start page's item with this title and opens the screen that its list loads into. */
	private BaseActivity open(String title) throws InterruptedException {
		LinearLayout content = main.getContentView(home);
		for (int i = 0; i < content.getChildCount(); i++) {
			if (((Button) content.getChildAt(i)).getText().toString().equals(title)) content.getChildAt(i).performClick();
		}
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** The first view of this type under the screen's content. */
	@SuppressWarnings("unchecked")
	private static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root)) return (T) root;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null) return found;
			}
		}
		return null;
	}

	private static View content(Activity screen) {
		return screen.findViewById(android.R.id.content);
	}

	/** Adds count numbered entries to a list of the server. */
	private void addEntries(String list, int count) {
		for (int i = 1; i <= count; i++) {
			server.lists.get(list).entries.add(new ZhuiServer.Entry("", "Entry " + i, "<ListItem><Title>Entry " + i + "</Title></ListItem>"));
		}
	}

	private int requests(String path) {
		int count = 0;
		for (String request : server.requests) if (request.startsWith(path)) count++;
		return count;
	}

	/** Scrolls the list to its last row and lets the scroll, the load and the update run. */
	private static void scrollToEnd(AbsListView list) throws InterruptedException {
		list.setSelection(list.getCount() - 2);
		list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
		list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
		ShadowLooper.idleMainLooper();
		Thread.sleep(300);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void listOpensWithItsFirstPageAndLoadsTheNextAtTheEndUntilTheLast() throws Exception {
		server.lists.get("news").entries.clear();
		addEntries("news", 60);
		BaseActivity screen = open("News list");
		CListView view = find(content(screen), CListView.class);
		AbsListView list = CListView.getListView(view);
		assertEquals(50, list.getAdapter().getCount());
		assertEquals("Today's news", find(view, TextView.class).getText().toString());

		scrollToEnd(list);
		waitFor(() -> list.getAdapter().getCount() == 60);
		assertEquals(2, requests("/list/ContentList"));
		scrollToEnd(list);
		assertEquals(2, requests("/list/ContentList"));
	}
}
