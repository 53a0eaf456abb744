/*
 * Drives the content views that main's start page opens against lists held by the stub server:
 * paging, failure and retry, reload on return, category switching, opening an item, and a content
 * page with its menu. open clicks a start item and takes the screen it started. relayout measures
 * and lays out a view again at its size and idles, so new children exist. scrollToEnd selects the
 * last entry and waits, so a load started by reaching the end can finish. requests counts server
 * requests by path prefix, letting tests assert how many pages were fetched; in these tests a
 * first page holds 50 entries.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.main;
import cn.zhui.client2715364.view.CListFullView;
import cn.zhui.client2715364.view.CListGalleryView;
import cn.zhui.client2715364.view.CListGridImgTxtView;
import cn.zhui.client2715364.view.CListGridView;
import cn.zhui.client2715364.view.CListView;
import cn.zhui.client2715364.view.ContentShowView;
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
	private BaseActivity open(String title) throws Exception {
		clickStartItem(home, title);
		return startedScreen(home);
	}

	private static View content(Activity screen) {
		return screen.findViewById(android.R.id.content);
	}

	/** Adds count numbered entries to a list of the server. */
	private void addEntries(String list, int count) {
		for (int i = 1; i <= count; i++) {
			// Each entry has an empty first field and an item XML whose title repeats the entry's
			// label.
			server.lists.get(list).entries.add(new ZhuiServer.Entry("", "Entry " + i, "<ListItem><Title>Entry " + i + "</Title></ListItem>"));
		}
	}

	private int requests(String path) {
		int count = 0;
		// Prefix matching counts a path whatever query follows it.
		for (String request : server.requests) if (request.startsWith(path)) count++;
		return count;
	}

	/** Lays the view out again at its size, as the next frame would. */
	private static void relayout(View view) {
		// Exact specs at the current width and height keep the size unchanged while making the
		// view rebuild its children for the current selection.
		view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
		// Layout at the same bounds triggers the pass that scroll listeners and adapters react to.
		view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
		ShadowLooper.idleMainLooper();
	}

	/** Scrolls the list to its last row (before its footer) and lets the scroll, the load and the update run. */
	private static void scrollToEnd(AbsListView list, int footers) throws InterruptedException {
		// Lists with a loading footer pass 1 so the selection lands on the last entry, not the
		// footer.
		list.setSelection(list.getCount() - 1 - footers);
		relayout(list);
		// The sleep and the second idle let a load started by the scroll finish and post its
		// update.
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
		// 60 entries: the first page brings 50 and reaching the end brings the other 10.
		assertEquals(50, list.getAdapter().getCount());
		assertEquals("Today's news", find(view, TextView.class).getText().toString());

		scrollToEnd(list, 1);
		waitFor(() -> list.getAdapter().getCount() == 60);
		assertEquals(2, requests("/list/ContentList"));
		scrollToEnd(list, 1);
		// A second trip to the end makes no third request, since the last page has arrived.
		assertEquals(2, requests("/list/ContentList"));
	}

	@Test
	public void aListPageThatFailsOffersRetryAndRetryLoadsIt() throws Exception {
		server.lists.get("news").entries.clear();
		addEntries("news", 60);
		BaseActivity screen = open("News list");
		CListView view = find(content(screen), CListView.class);
		AbsListView list = CListView.getListView(view);
		// With the list gone from the server, the next page request fails and a dialog titled "No
		// such list" appears.
		ZhuiServer.ContentList removed = server.lists.remove("news");
		scrollToEnd(list, 1);
		android.app.AlertDialog failure = dialogTitled("No such list");
		assertEquals(1, list.getAdapter().getCount());

		server.lists.put("news", removed);
		// After the list is restored, the dialog's first item retries, which makes three requests
		// in all: first page, failure, retry.
		shadowOf(failure).clickOnItem(0);
		waitFor(() -> CListView.getItems(view).size() == 60);
		assertEquals(3, requests("/list/ContentList"));
	}

	@Test
	public void aListReloadsWhenTheScreenThatItsItemOpenedReturns() throws Exception {
		BaseActivity screen = open("News list");
		AbsListView list = CListView.getListView(find(content(screen), CListView.class));
		// The default news list has three entries, and clicking the first opens its item for a
		// result.
		assertEquals(3, list.getAdapter().getCount());
		relayout(list);
		list.getChildAt(0).performClick();
		Intent opened = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals("Shop", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);

		// Removing an entry before the result returns proves the returning screen causes a fresh
		// request.
		server.lists.get("news").entries.remove(2);
		shadowOf(screen).receiveResult(opened, Activity.RESULT_OK, null);
		waitFor(() -> requests("/list/ContentList") == 2);
		waitFor(() -> list.getAdapter().getCount() == 2);
	}

	@Test
	public void favouritesListShowsWhatTheAccountStored() throws Exception {
		java.util.List<String> stored = new java.util.ArrayList<String>();
		stored.add("<ListItem><Title>Green tea</Title></ListItem>");
		// Favourites are stored under the current login string.
		server.favourites.put(AppConfig.loginString, stored);
		BaseActivity screen = open("My favourites");
		CListView view = find(content(screen), CListView.class);
		AbsListView list = CListView.getListView(view);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Green tea", ((ListItem) list.getAdapter().getItem(0)).title);
		// A list without a notice that has entries shows no notice, not the empty one.
		assertEquals(View.GONE, find(view, TextView.class).getVisibility());
	}

	@Test
	public void galleryShowsItsItemsSwitchesCategoryAndOpensAnItem() throws Exception {
		BaseActivity screen = open("Gallery");
		CListGalleryView view = find(content(screen), CListGalleryView.class);
		AdapterView gallery = CListGalleryView.getGalleryView(view);
		// The gallery shows prices with a yuan sign, the sale price at two decimals and the
		// original price as stored.
		assertEquals(2, gallery.getAdapter().getCount());
		View product = gallery.getAdapter().getView(0, null, gallery);
		assertEquals("\u00a512.50", ((TextView) product.findViewById(R.id.item_price)).getText().toString());
		assertEquals("\u00a515", ((TextView) product.findViewById(R.id.item_original_price)).getText().toString());

		GridView categories = find(view, GridView.class);
		TextView tea = categories.getChildAt(1).findViewById(R.id.module_title);
		assertEquals("Tea", tea.getText().toString());
		// Tapping the Tea category reloads the gallery with its single item; after relayout, that
		// category's title takes the selected colour.
		tea.performClick();
		waitFor(() -> gallery.getAdapter().getCount() == 1);
		relayout(categories);
		assertEquals(screen.getResources().getColor(R.color.CategorySelectedColor),
				((TextView) categories.getChildAt(1).findViewById(R.id.module_title)).getCurrentTextColor());

		// An item click on the gallery opens the item for a result.
		gallery.performItemClick(null, 0, 0);
		Intent opened = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals("Shop", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);
	}

	@Test
	public void gallerySwipedToThePagesEndLoadsTheNextAndAFailedLoadOffersRetry() throws Exception {
		server.lists.get("gallery").entries.clear();
		addEntries("gallery", 60);
		BaseActivity screen = open("Gallery");
		AdapterView gallery = CListGalleryView.getGalleryView(find(content(screen), CListGalleryView.class));
		assertEquals(50, gallery.getAdapter().getCount());

		ZhuiServer.ContentList removed = server.lists.remove("gallery");
		// Selecting index 49, the first page's last item, starts the next page's load, which fails
		// here while the list is missing.
		gallery.setSelection(49);
		relayout(gallery);
		android.app.AlertDialog failure = dialogTitled("No such list");
		// A failed gallery load keeps the 50 items already shown.
		assertEquals(50, gallery.getAdapter().getCount());

		server.lists.put("gallery", removed);
		// The retry brings all 60, and selecting the last one requests nothing more: three
		// requests in all.
		shadowOf(failure).clickOnItem(0);
		waitFor(() -> gallery.getAdapter().getCount() == 60);
		gallery.setSelection(59);
		relayout(gallery);
		assertEquals(3, requests("/list/ContentList"));
	}

	@Test
	public void gridSwitchesToTheTappedCategory() throws Exception {
		BaseActivity screen = open("Photo grid");
		CListGridView view = find(content(screen), CListGridView.class);
		GridView categories = find(view, GridView.class);
		GridView photos = (GridView) view.getChildAt(1);
		assertEquals(3, photos.getAdapter().getCount());
		((TextView) categories.getChildAt(2).findViewById(R.id.tvGridCategoryItemText)).performClick();
		waitFor(() -> photos.getAdapter().getCount() == 1);
		assertEquals("Beach", ((ListItem) photos.getAdapter().getItem(0)).title);
	}

	@Test
	public void photoGridLoadsTheNextPageAtItsEndUntilTheLast() throws Exception {
		// 58 added to the photo list's own three make 61: a 50-entry page, then the remaining 11.
		addEntries("photos", 58);
		BaseActivity screen = open("Photo grid");
		GridView photos = (GridView) find(content(screen), CListGridView.class).getChildAt(1);
		assertEquals(50, photos.getAdapter().getCount());
		scrollToEnd(photos, 0);
		// The grid has no footer, so scrollToEnd is given 0.
		waitFor(() -> photos.getAdapter().getCount() == 61);
		scrollToEnd(photos, 0);
		// Once all 61 are in, a further trip to the end makes no request.
		assertEquals(2, requests("/list/ContentList"));
	}

	@Test
	public void imageTextGridLoadsTheNextPageAtItsEnd() throws Exception {
		// 58 added entries with the list's own make 60, so one more page after the first 50.
		addEntries("pictures", 58);
		BaseActivity screen = open("Picture grid");
		GridView grid = find(find(content(screen), CListGridImgTxtView.class), GridView.class);
		assertEquals(50, grid.getAdapter().getCount());
		scrollToEnd(grid, 0);
		waitFor(() -> grid.getAdapter().getCount() == 60);
	}

	@Test
	public void fullListLoadsTheNextPageAtItsEnd() throws Exception {
		// Same paging through the full list view, which has a footer like the plain list.
		addEntries("stories", 58);
		BaseActivity screen = open("Stories");
		AbsListView list = find(find(content(screen), CListFullView.class), AbsListView.class);
		assertEquals(50, list.getAdapter().getCount());
		scrollToEnd(list, 1);
		waitFor(() -> list.getAdapter().getCount() == 60);
	}

	@Test
	public void contentPageShowsItsHtmlAndItsMenuOpensTheOriginalOnlyWhenThereIsOne() throws Exception {
		clickStartItem(home, "Library story");
		// Built from the intent main started and made visible, so its options menu exists.
		ContentShowView page = Robolectric.buildActivity(ContentShowView.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
		waitFor(() -> "New library".equals(page.getTitle().toString()));
		assertTrue(shadowOf(find(content(page), android.webkit.WebView.class)).getLastLoadDataWithBaseURL().data.contains("<h3>New library</h3>"));
		ShadowLooper.idleMainLooper();
		// The menu offers "Original page" only because this article has one; menu id 2 opens it.
		assertEquals("Original page", shadowOf(page).getOptionsMenu().getItem(1).getTitle().toString());
		shadowOf(page).clickMenuItem(2);
		// The original is opened through the data uri of a started intent.
		assertEquals("http://127.0.0.1:18764/web/news.html", shadowOf(page).getNextStartedActivity().getDataString());

		// The replacement article has no original, so after menu id 1 reloads it, the menu
		// shrinks.
		server.articles.put("library", "<Title>Library closed</Title><Html>closed</Html>");
		shadowOf(page).clickMenuItem(1);
		waitFor(() -> "Library closed".equals(page.getTitle().toString()));
		ShadowLooper.idleMainLooper();
		// Without an original, a single menu item remains.
		assertEquals(1, shadowOf(page).getOptionsMenu().size());
	}
}
