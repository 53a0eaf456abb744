/*
 * Drives the shop screens end to end against the local server started by ServerTest, checking both
 * what they show and what the server then stores. The tests cover the shop grid and its paging,
 * search, categories, an item's detail page with price, quantity, buying, comments, favourites,
 * related items and pictures, and also comment lists and replies, order complaints, an HTML item
 * page and evaluation lists. Before each test main starts and must finish its start page and
 * registration. A test then opens a screen from a start page item with clickStartItem and builds
 * each started activity by hand. Server state such as shop.items, requests and argues is read
 * directly to confirm what a screen sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2715364.AlbumActivity;
import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.WeShopArgueActivity;
import cn.zhui.client2715364.component.MyRange;
import cn.zhui.client2715364.component.XListView;
import cn.zhui.client2715364.main;
import cn.zhui.client2715364.view.BaseMenuBar;
import cn.zhui.client2715364.view.WeShopCommentListView;
import cn.zhui.client2715364.view.WeShopShopHomeView;
import stub.ShopCatalog;

@RunWith(RobolectricTestRunner.class)
public class ShopTest extends ServerTest {
	/**
	 * Set again before each test, so no test sees another test's main.
	 */
	private main home;

	@Before
	public void startMain() throws Exception {
		home = Robolectric.buildActivity(main.class).setup().get();
		// Each test begins only after the start page has items and main.registered is true.
		waitFor(() -> main.getContentView(home).getChildCount() > 0 && main.registered);
	}

	/** The screen that from started last, once its launch task has loaded it. */
	private static BaseActivity started(Activity from) throws InterruptedException {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Beyond setup, the screen is also given window focus.
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().windowFocusChanged(true).get();
	}

	/** The shop home, opened from the start page, with its first page shown. */
	private BaseActivity openShop() throws Exception {
		clickStartItem(home, "Tea House");
		BaseActivity shop = started(home);
		// The shop's first page holds 10 grid rows.
		waitFor(() -> rows(shop) == 10);
		return shop;
	}

	private static int rows(BaseActivity shop) {
		ListView list = shop.findViewById(R.id.shop_item_list);
		// -1 tells "no adapter yet" apart from an empty list of 0 rows.
		return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
	}

	/** The left card's title in row n of the grid. */
	private static String card(BaseActivity shop, int n) {
		ListView list = shop.findViewById(R.id.shop_item_list);
		// Builds row n from the adapter, since rows off screen have no laid-out view.
		View row = list.getAdapter().getView(n, null, list);
		return ((TextView) row.findViewById(R.id.left_card_title)).getText().toString();
	}

	private void search(BaseActivity shop, String words) throws InterruptedException {
		EditText box = shop.findViewById(R.id.shop_search_input);
		// A click opens the search box before text is typed.
		box.performClick();
		// Robolectric's activity names its focused view only when told.
		shadowOf(shop).setCurrentFocus(box);
		box.setText(words);
		// The request count before searching, so the wait below needs a new request and not an old
		// one.
		int sent = server.requests.size();
		// The search action key sends the search, as the keyboard would.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> server.requests.size() > sent);
	}

	/** Item 1's detail page (Green tea, 12.50), opened from the shop grid's first card. */
	private BaseActivity openGreenTea() throws Exception {
		BaseActivity shop = openShop();
		ListView list = shop.findViewById(R.id.shop_item_list);
		// A row's content view is its left card, so row 0 opens item 1.
		list.getAdapter().getView(0, null, list).findViewById(R.id.content).performClick();
		return started(shop);
	}

	@Test
	public void theShopShowsTheFirstPageAndScrollingLoadsTheNext() throws Exception {
		BaseActivity shop = openShop();
		assertEquals("Green tea", card(shop, 0));
		XListView list = shop.findViewById(R.id.shop_item_list);
		WeShopShopHomeView view = (WeShopShopHomeView) list.getParent();
		// First visible row 8 with 2 visible reaches the end of 10 rows, so the next page loads;
		// 13 rows then means a last page of 3.
		view.onScroll(list, 8, 2, 10);
		waitFor(() -> rows(shop) == 13);
		assertEquals("Date cake", card(shop, 12));
		assertTrue(list.allLoaded);
		int sent = server.requests.size();
		// At rows 11 to 13 with everything loaded, scrolling to the end sends no further request.
		view.onScroll(list, 11, 2, 13);
		assertEquals(sent, server.requests.size());
	}

	@Test
	public void aKeywordSearchShowsOnlyMatchingItems() throws Exception {
		BaseActivity shop = openShop();
		// Upper-case words still match: each of the 6 cards contains "tea" in any case.
		search(shop, "TEA");
		waitFor(() -> rows(shop) == 6);
		for (int n = 0; n < 6; n++) assertTrue(card(shop, n).toLowerCase().contains("tea"));
		// The box is emptied once a search is sent.
		assertEquals("", ((EditText) shop.findViewById(R.id.shop_search_input)).getText().toString());

		search(shop, "no such thing");
		// No match leaves 0 rows, not -1, because the adapter stays.
		waitFor(() -> rows(shop) == 0);
	}

	@Test
	public void aTouchOnTheListOrTheSearchBarClosesTheBlankSearchBox() throws Exception {
		BaseActivity shop = openShop();
		EditText box = shop.findViewById(R.id.shop_search_input);
		ListView list = shop.findViewById(R.id.shop_item_list);
		// Touched between the list's first two rows, then on the bar just below the box.
		for (View[] at : new View[][] { { list, list.getChildAt(0) }, { shop.findViewById(R.id.shop_search_bar), box } }) {
			box.performClick();
			ShadowLooper.idleMainLooper();
			// A touch at the receiving view's right edge, level with the bottom of the second
			// view.
			at[0].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0].getWidth() - 1, at[1].getBottom(), 0));
			assertFalse(box.isFocusable());
			// Closed, the box can't take focus and shrinks back to WRAP_CONTENT width.
			assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, box.getLayoutParams().width);
		}
	}

	@Test
	public void aCategoryFiltersTheGrid() throws Exception {
		BaseActivity shop = openShop();
		// The category button shows the category list.
		shop.findViewById(R.id.shop_category_button).performClick();
		ExpandableListView categories = shop.findViewById(R.id.actcat_categories);
		assertEquals(View.VISIBLE, categories.getVisibility());
		// Group 0 ("Tea and cups") holds "Tea" and "Cups and pots".
		categories.getExpandableListAdapter().getChildView(0, 1, false, null, categories).performClick();
		// Only the 3 items of that sub-category remain, the first being "Tea cup".
		waitFor(() -> rows(shop) == 3);
		assertEquals("Tea cup", card(shop, 0));

		// "Snacks" has no sub-categories: the group itself is the pick.
		View snacks = categories.getExpandableListAdapter().getGroupView(1, false, null, categories);
		// The group is picked through the list's item click at its flat position, since it has no
		// children to tap.
		categories.performItemClick(snacks, categories.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 1);
		waitFor(() -> rows(shop) == 6);
		assertEquals("Almond cookies", card(shop, 0));
	}

	@Test
	public void aCardOpensTheItemWithItsPriceAndTheQuantitySetsTheTotal() throws Exception {
		BaseActivity detail = openGreenTea();
		assertEquals("Green tea", ((TextView) detail.findViewById(R.id.detail_title)).getText().toString());
		TextView price = detail.findViewById(R.id.detail_price);
		// Prices show with the yuan sign: 12.50 for one item.
		assertEquals("\u00a512.50", price.getText().toString());

		EditText quantity = MyRange.getInput((MyRange) ((android.view.ViewGroup) detail.findViewById(R.id.detail_quantity)).getChildAt(0));
		quantity.setText("3");
		// 3 × 12.50 = 37.50; the total follows the quantity as it is typed.
		assertEquals("\u00a537.50", price.getText().toString());
		// A pasted number too long for an int keeps its first five digits.
		quantity.setText("123456789012");
		assertEquals("12345", quantity.getText().toString());
		// 12345 × 12.50 = 154312.50.
		assertEquals("\u00a5154312.50", price.getText().toString());
	}

	@Test
	public void buyAsksToLogInFirst() throws Exception {
		BaseActivity detail = openGreenTea();
		String login = AppConfig.loginString;
		// An empty login string stands for "not logged in"; the saved value is put back
		// afterwards.
		AppConfig.loginString = "";
		detail.findViewById(R.id.detail_buy).performClick();
		assertEquals(detail.getString(R.string.message_not_logged_in), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// When not logged in, Buy only shows the message and starts nothing.
		assertNull(shadowOf(detail).getNextStartedActivity());

		AppConfig.loginString = login;
		detail.findViewById(R.id.detail_buy).performClick();
		// Logged in, Buy opens the order confirmation of this item.
		waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		android.content.Intent order = shadowOf(detail).getNextStartedActivity();
		// The order screen gets item 1, sku 1 and a count of 1 as its action parameter.
		assertEquals("?ItemID=1&SkuID=1&BuyCount=1", order.getStringExtra("ActionParam"));
		assertTrue(order.hasExtra("WsOrderInfo"));
	}

	@Test
	public void aPostedCommentIsStoredAndShownFirst() throws Exception {
		BaseActivity detail = openGreenTea();
		ListView comments = detail.findViewById(R.id.detail_comment_list);
		EditText input = detail.findViewById(R.id.detail_comment_input);
		input.setText("Lovely tea");
		detail.findViewById(R.id.detail_comment_send).performClick();
		// Item 1 in the server's catalog, keyed by long id.
		ShopCatalog.Item item = server.shop.items.get(1L);
		// The item had 2 comments, so the list grows to 3.
		waitFor(() -> comments.getAdapter().getCount() == 3);
		assertEquals("Lovely tea", item.comments.get(0).content);
		// replyTo 0 marks a comment that answers nobody.
		assertEquals(0, item.comments.get(0).replyTo);
		assertTrue(((TextView) comments.getAdapter().getView(0, null, comments)).getText().toString().endsWith(": Lovely tea"));
		assertEquals("", input.getText().toString());

		// A tapped comment is replied to while its prefix stays in the box; then the list keeps 3.
		comments.performItemClick(null, 1, 1);
		input.append("agreed");
		detail.findViewById(R.id.detail_comment_send).performClick();
		waitFor(() -> item.comments.size() == 4);
		// Row 1 was the server's comments.get(1); two newer comments have since gone in front of
		// it, so it is now at index 2.
		assertEquals(item.comments.get(2).id, item.comments.get(0).replyTo);
		waitFor(() -> item.comments.get(0).content.equals(((CommentItem) comments.getAdapter().getItem(0)).content));
		// The list shows the newest reply first but keeps 3 rows, not 4.
		assertEquals(3, comments.getAdapter().getCount());
	}

	@Test
	public void favouriteThenUnfavourite() throws Exception {
		BaseActivity detail = openGreenTea();
		ShopCatalog.Item item = server.shop.items.get(1L);
		View section = detail.findViewById(R.id.detail_favorite_section);
		// The favourites section stays hidden until someone has favourited the item.
		assertEquals(View.GONE, section.getVisibility());
		detail.findViewById(R.id.detail_favorite).performClick();
		waitFor(() -> section.getVisibility() == View.VISIBLE);
		// The server stores the user's login string as the favourite.
		assertEquals(AppConfig.loginString, item.favorites.get(0));
		assertEquals(1, ((android.widget.GridView) detail.findViewById(R.id.detail_favorite_grid)).getAdapter().getCount());

		detail.findViewById(R.id.detail_favorite).performClick();
		waitFor(() -> section.getVisibility() == View.GONE);
		// The second click removes it, and the section hides again.
		assertTrue(item.favorites.isEmpty());
	}

	@Test
	public void aRelatedItemOpensItsDetail() throws Exception {
		BaseActivity detail = openGreenTea();
		TextView related = detail.findViewById(R.id.detail_related_1);
		// The first related item is Black tea.
		assertEquals("Black tea", related.getText().toString());
		related.performClick();
		BaseActivity next = started(detail);
		assertEquals("Black tea", ((TextView) next.findViewById(R.id.detail_title)).getText().toString());
	}

	@Test
	public void theItemsPictureShowsItsPicturesWithTheirCount() throws Exception {
		BaseActivity detail = openGreenTea();
		detail.findViewById(R.id.detail_picture).performClick();
		// The picture opens a screen, which in turn starts the album; startedScreen builds that
		// one by its class name.
		AlbumActivity album = startedScreen(started(detail));
		assertEquals("1/1", ((TextView) album.findViewById(R.id.albums_currentpage_num)).getText().toString());
		// The album's list holds the item's one picture path.
		assertEquals("/img/item1.png", AlbumActivity.getPicList(album)[0]);
	}

	private static String homePageName(Activity from) throws InterruptedException {
		// The started screen's HomePage extra carries the user whose page opens.
		return ((HomePage) started(from).getIntent().getSerializableExtra("HomePage")).user.nickname;
	}

	@Test
	public void theSellerLinkAndACommentersAvatarOpenTheirHomePages() throws Exception {
		BaseActivity detail = openGreenTea();
		detail.findViewById(R.id.detail_seller).performClick();
		assertEquals("Shop assistant", homePageName(detail));
		detail.findViewById(R.id.detail_all_comments).performClick();
		BaseActivity comments = started(detail);
		// Row 0's avatar is shown and opens that commenter's page.
		View avatar = commentList(comments).getAdapter().getView(0, null, commentList(comments)).findViewById(R.id.comment_uicon);
		assertEquals(View.VISIBLE, avatar.getVisibility());
		avatar.performClick();
		assertEquals("Lily", homePageName(comments));
	}

	private BaseActivity openMyComments() throws Exception {
		clickStartItem(home, "My comments");
		return started(home);
	}

	/** Adds a comment of the logged-in user to the item. */
	private ShopCatalog.Comment myComment(long itemId, String text) {
		ShopCatalog.Comment comment = new ShopCatalog.Comment();
		// Takes the next comment id from the catalog's counter, so ids stay distinct.
		comment.id = ++server.shop.lastCommentId;
		comment.userId = ShopCatalog.userId(server, AppConfig.loginString);
		comment.userName = server.users.get(AppConfig.loginString).username;
		comment.city = "";
		comment.stars = "";
		comment.content = text;
		// Index 0 makes the new comment the item's newest.
		server.shop.items.get(itemId).comments.add(0, comment);
		return comment;
	}

	private static ListView commentList(BaseActivity screen) {
		return screen.findViewById(R.id.comment_list);
	}

	@Test
	public void theCommentListShowsPageOneAndScrollingAppendsPageTwo() throws Exception {
		// 25 comments on item 2: the first page shows the newest 20, from comment 25 down.
		for (int n = 1; n <= 25; n++) myComment(2, "comment " + n);
		BaseActivity comments = openMyComments();
		XListView list = (XListView) commentList(comments);
		assertEquals(20, list.getAdapter().getCount());
		assertEquals("comment 25", ((CommentItem) list.getAdapter().getItem(0)).content);
		((WeShopCommentListView) list.getParent()).onScroll(list, 18, 2, 20);
		waitFor(() -> list.getAdapter().getCount() == 25);
		// Page two is appended below, so the oldest comment ends up last.
		assertEquals("comment 1", ((CommentItem) list.getAdapter().getItem(24)).content);
		assertTrue(list.allLoaded);
	}

	@Test
	public void aCommentPostedInTheItemsCommentsShowsFirst() throws Exception {
		BaseActivity detail = openGreenTea();
		detail.findViewById(R.id.detail_all_comments).performClick();
		BaseActivity comments = started(detail);
		ListView list = commentList(comments);
		// Green tea starts with 2 comments.
		assertEquals(2, list.getAdapter().getCount());
		((EditText) comments.findViewById(R.id.comment_input)).setText("Smooth");
		comments.findViewById(R.id.comment_send).performClick();
		waitFor(() -> list.getAdapter().getCount() == 3);
		assertEquals("Smooth", ((CommentItem) list.getAdapter().getItem(0)).content);
		assertEquals("Smooth", server.shop.items.get(1L).comments.get(0).content);
		assertEquals("", ((EditText) comments.findViewById(R.id.comment_input)).getText().toString());
	}

	@Test
	public void aReplyShowsInItsCommentsRepliesAndTheListReloadsOnReturn() throws Exception {
		ShopCatalog.Comment mine = myComment(1, "Fresh");
		BaseActivity comments = openMyComments();
		ListView list = commentList(comments);
		View row = list.getAdapter().getView(0, null, list);
		// The label is the reply count text followed by " 0".
		assertEquals(comments.getString(R.string.comment_reply_count) + " 0", ((TextView) row.findViewById(R.id.reply_count)).getText().toString());
		// The reply button targets row 0's comment.
		row.findViewById(R.id.comment_input_reply).performClick();
		EditText input = comments.findViewById(R.id.comment_input);
		input.append("and cheap");
		comments.findViewById(R.id.comment_send).performClick();
		// The reply is also the user's own comment, so My comments grows to 2.
		waitFor(() -> list.getAdapter().getCount() == 2);
		// The server links the reply to the comment it answers.
		assertEquals(mine.id, server.shop.items.get(1L).comments.get(0).replyTo);

		// After the reply went in front, row 1 is "Fresh"; its reply area opens that comment's
		// replies.
		list.getAdapter().getView(1, null, list).findViewById(R.id.layout_reply).performClick();
		BaseActivity replies = started(comments);
		ListView replyList = commentList(replies);
		assertEquals(1, replyList.getAdapter().getCount());
		assertTrue(((CommentItem) replyList.getAdapter().getItem(0)).content.endsWith("and cheap"));

		int sent = server.requests.size();
		// Returns from the replies screen with RESULT_CANCELED; the list reloads anyway.
		shadowOf(comments).receiveResult(shadowOf(comments).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		// Needs a new request, and the reloaded "Fresh" row showing 1 reply.
		waitFor(() -> server.requests.size() > sent && list.getAdapter().getCount() == 2 && ((CommentItem) list.getAdapter().getItem(1)).replyCount == 1);
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void aComplaintReachesTheServerAndTheScreenReturns60235() throws Exception {
		clickStartItem(home, "Complain about an order");
		Intent intent = shadowOf(home).getNextStartedActivity();
		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, intent).setup().get();
		argue.findViewById(R.id.argue_submit).performClick();
		// An empty message is refused with a toast before anything is sent.
		waitFor(() -> "Write what went wrong with the order".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(server.shop.argues.isEmpty());

		((EditText) argue.findViewById(R.id.argue_message)).setText("It came broken");
		argue.findViewById(R.id.argue_submit).performClick();
		waitFor(argue::isFinishing);
		// A stored complaint finishes the screen with result code 60235.
		assertEquals(60235, shadowOf(argue).getResultCode());
		assertEquals("1001", server.shop.argues.get(0)[1]);
		// The stored entry's element 1 holds "1001" and element 2 the typed message.
		assertEquals("It came broken", server.shop.argues.get(0)[2]);
	}

	@Test
	public void aComplaintThatCannotBeSentSaysSoAndKeepsTheScreen() throws Exception {
		clickStartItem(home, "Complain about an order");
		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		((EditText) argue.findViewById(R.id.argue_message)).setText("It came broken");
		// With the server stopped, sending fails.
		server.stop();
		argue.findViewById(R.id.argue_submit).performClick();
		waitFor(() -> argue.getString(R.string.Hint_LoadingFailed).equals(ShadowToast.getTextOfLatestToast()));
		// A failed send closes the progress dialog and keeps the screen open.
		assertFalse(WeShopArgueActivity.getProgressDialog(argue).isShowing());
		assertFalse(argue.isFinishing());
	}

	@Test
	public void theItemPageShowsTheServersHtmlAfterARetryAndTheMenuReloadsIt() throws Exception {
		// Stopped before the page opens, so its first load fails and shows the loading-exception
		// dialog.
		server.stop();
		clickStartItem(home, "Green tea page");
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(page.getString(R.string.Hint_Loading_Exception_Tip), shadowOf(error).getTitle().toString());

		// Restarted on the same port before the retry, so the retry reaches it.
		server = stub.ZhuiServer.start(stub.ZhuiServer.PORT);
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The retry fetches /action/Html.aspx and loads its HTML into the page's WebView.
		waitFor(() -> server.requests.contains("/action/Html.aspx") && shadowOf(webOf(page)).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(webOf(page)).getLastLoadDataWithBaseURL().data.contains("<h1>Green tea</h1>"));

		int sent = server.requests.size();
		BaseMenuBar bar = (BaseMenuBar) ((android.view.ViewGroup) page.findViewById(R.id.base_content)).getChildAt(1);
		android.widget.ListAdapter rows = ((ListView) bar.getChildAt(0)).getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			View row = rows.getView(i, null, (ListView) bar.getChildAt(0));
			// Clicks the row whose title is the refresh text.
			if (((TextView) row.findViewById(R.id.title)).getText().toString().equals(page.getString(R.string.menu_refresh))) row.performClick();
		}
		waitFor(() -> server.requests.size() > sent);
		// The first request after the refresh is the page's HTML again.
		assertEquals("/action/Html.aspx", server.requests.get(sent));
	}

	/** The evaluations of the tea cup (7 five-star comments, 2 three-star), opened from the start page. */
	private ListView openTeaCupReviews() throws Exception {
		clickStartItem(home, "Tea cup reviews");
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		ListView list = screen.findViewById(R.id.evaluation_list);
		// The adapter is set only once the evaluations have loaded.
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	private static View evaluationRow(ListView list, int n) {
		return list.getAdapter().getView(n, null, list);
	}

	private static String entries(ListView list, int n) {
		return ((TextView) evaluationRow(list, n).findViewById(R.id.evaluation_entries)).getText().toString();
	}

	@Test
	public void evaluationRowsShowTheirFirstPageAndReloadGoesBackToIt() throws Exception {
		ListView list = openTeaCupReviews();
		// One row per star rating: five stars with 7 comments, three stars with 2.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("5 stars (7)", ((TextView) evaluationRow(list, 0).findViewById(R.id.evaluation_title)).getText().toString());
		waitFor(() -> entries(list, 1).equals("hal: The rim chips easily\nivy: Smaller than it looks"));
		// The row with both of its comments shown has no "more" button.
		assertEquals(View.GONE, evaluationRow(list, 1).findViewById(R.id.evaluation_more).getVisibility());
		// The five-star row's first page shows 5 of its 7 comments.
		waitFor(() -> entries(list, 0).split("\n").length == 5);
		assertTrue(entries(list, 0).startsWith("ann: Thin and light"));

		evaluationRow(list, 0).findViewById(R.id.evaluation_more).performClick();
		// "More" adds the remaining 2, making 7, and then hides itself.
		waitFor(() -> entries(list, 0).split("\n").length == 7);
		assertTrue(entries(list, 0).endsWith("gus: A lovely gift"));
		assertEquals(View.GONE, evaluationRow(list, 0).findViewById(R.id.evaluation_more).getVisibility());

		evaluationRow(list, 0).findViewById(R.id.evaluation_reload).performClick();
		// Reload drops back to the first page of 5, and "more" shows again.
		waitFor(() -> entries(list, 0).split("\n").length == 5);
		assertTrue(entries(list, 0).endsWith("eve: Bought two more"));
		assertEquals(View.VISIBLE, evaluationRow(list, 0).findViewById(R.id.evaluation_more).getVisibility());
	}

	@Test
	public void anEvaluationPageThatFailsOffersARetryThatLoadsTheFirstPage() throws Exception {
		ListView list = openTeaCupReviews();
		waitFor(() -> entries(list, 0).split("\n").length == 5);
		server.stop();
		evaluationRow(list, 0).findViewById(R.id.evaluation_more).performClick();
		// A failed page replaces the row's entries with the loading-failed text.
		waitFor(() -> entries(list, 0).equals(list.getContext().getString(R.string.Hint_LoadingFailed)));
		TextView retry = evaluationRow(list, 0).findViewById(R.id.evaluation_reload);
		// The reload button turns into a retry button.
		assertEquals(list.getContext().getString(R.string.Hint_Retry), retry.getText().toString());

		server = stub.ZhuiServer.start(stub.ZhuiServer.PORT);
		retry.performClick();
		// The retry loads the first page of 5, not the page that failed.
		waitFor(() -> entries(list, 0).split("\n").length == 5);
		assertTrue(entries(list, 0).startsWith("ann: Thin and light"));
	}

	private static WebView webOf(BaseActivity page) {
		return findWeb(page.findViewById(R.id.base_content));
	}

	private static WebView findWeb(View view) {
		// Searches depth first and returns the first WebView found, or null when there is none.
		if (view instanceof WebView) return (WebView) view;
		if (!(view instanceof android.view.ViewGroup)) return null;
		for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			WebView found = findWeb(((android.view.ViewGroup) view).getChildAt(i));
			if (found != null) return found;
		}
		return null;
	}
}
