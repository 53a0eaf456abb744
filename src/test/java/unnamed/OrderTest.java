/*
 * Robolectric tests drive the app's order screens against the stub server that ServerTest
 * provides: the paged order list, its status filters, the row buttons and their confirm dialogs,
 * the order detail, the logistics timeline, and both pay screens. Most tests first seed orders on
 * the server with order(). They then open screens by clicking start-page items, and assert on row
 * views built straight from the adapters, on alert dialogs found by their message, and on Intents
 * the screens start. The @Before method has to finish before any start item is clicked. Helpers
 * build on one another: open gives the started screen, list waits for its adapter, and
 * openFirstOrder clicks the first row and waits for the detail's adapter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.PaylistActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.WeShopPayActivity;
import cn.zhui.client2715364.main;
import cn.zhui.client2715364.view.WeShopMyOrderView;
import stub.ZhuiServer;

@RunWith(RobolectricTestRunner.class)
public class OrderTest extends ServerTest {
	/**
	 * Start activity that every open() clicks on; it is rebuilt for each test by startMain.
	 */
	private main home;

	@Before
	public void startMain() throws Exception {
		home = Robolectric.buildActivity(main.class).setup().get();
		// Both parts matter: the start page needs its items inflated, and main.registered has to
		// be set before the account's orders can be asked for.
		waitFor(() -> main.getContentView(home).getChildCount() > 0 && main.registered);
	}

	/** An order of the device's account, as a submission makes it. */
	private ZhuiServer.Order order(int status, String goods) {
		// The 77 passed here comes back as toUID in the cancel action parameter that
		// aRowsSecondButtonRunsItsActionOnceConfirmed asserts.
		ZhuiServer.Order order = server.createOrder(AppConfig.loginString, 77, 5);
		// 300 + id gives each order's goods a distinct id; the detail shows this line as ¥12.50.
		order.addGoods(300 + order.id, goods, 12.5, 2);
		// Status is set on the returned object after creation, and tests later poll order.status
		// to see cancels made through the app, so this object is the server's own record.
		order.status = status;
		return order;
	}

	/** Clicks the start page's item with this title and opens the screen it starts. */
	private Activity open(String title) throws Exception {
		clickStartItem(home, title);
		return startedScreen(home);
	}

	private static ListView list(Activity screen, int id, int rows) throws Exception {
		ListView list = screen.findViewById(id);
		// The wait uses >= rather than ==, so a loading footer row counts toward rows; asking for
		// 2 rows with one order waits for order plus footer.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= rows);
		return list;
	}

	private static String text(View row, int id) {
		// Throws ClassCastException if the view with this id is not a TextView.
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The shown dialog with this message. */
	private static AlertDialog dialog(String message) throws Exception {
		// A one-element array lets the polling lambda hand its match back out of the closure.
		AlertDialog[] found = new AlertDialog[1];
		waitFor(() -> {
			for (Dialog shown : ShadowDialog.getShownDialogs()) {
				// String.valueOf turns a missing message into the text "null", so the comparison
				// never throws; if several shown dialogs match, the last one in the list wins.
				if (shown instanceof AlertDialog && shown.isShowing() && message.equals(String.valueOf(shadowOf((AlertDialog) shown).getMessage()))) found[0] = (AlertDialog) shown;
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** The detail screen of the list's first order. */
	private Activity openFirstOrder(String startItem) throws Exception {
		Activity orders = open(startItem);
		ListView list = list(orders, R.id.order_list, 1);
		// Clicking a row view built by the adapter is what starts the detail screen, which
		// startedScreen then picks up from the list screen.
		list.getAdapter().getView(0, null, list).performClick();
		Activity detail = startedScreen(orders);
		// The detail's list view is looked up again on each poll and checked for null before its
		// adapter is read.
		waitFor(() -> detail.findViewById(R.id.order_detail_list) != null && ((ListView) detail.findViewById(R.id.order_detail_list)).getAdapter() != null);
		return detail;
	}

	/** Scrolls the list until the row shows, as a finger would; the list tells its scroll listener. */
	private static void scrollTo(ListView list, int row) {
		while (list.getLastVisiblePosition() < row) list.scrollListBy(list.getHeight() / 2);
	}

	@Test
	public void myOrdersListTwentyAndLoadTheNextPageAtTheEnd() throws Exception {
		// Orders are created oldest first, Tea 1 to Tea 25, and the list shows them newest first,
		// so row 0 is Order 25.
		for (int i = 1; i <= 25; i++) order(ZhuiServer.UNPAID, "Tea " + i);
		Activity orders = open("My orders");
		ListView list = list(orders, R.id.order_list, 20);
		// A first page holds 20 orders; the 21st entry is the footer that loads the next page.
		assertEquals(21, list.getAdapter().getCount()); // 20 orders and the loading footer
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Order 25", text(first, R.id.order_title));
		assertEquals("Tea 25", text(first, R.id.order_subtitle));
		assertEquals("¥30.00", text(first, R.id.order_price));
		assertEquals("Awaiting payment", text(first, R.id.order_status));
		assertEquals("Pay now", text(first, R.id.order_action1));

		// Row 20 is the footer; bringing it into view asks for the next page. 25 orders plus the
		// footer gives the 26 waited for.
		scrollTo(list, 20);
		waitFor(() -> list.getAdapter().getCount() == 26);
		// Row 24 is the 25th and last order, the oldest one.
		assertEquals("Order 1", text(list.getAdapter().getView(24, null, list), R.id.order_title));
		// WsOrderList requests are counted after the last page has come in. Scrolling to the end
		// again must not ask for more, and the sleep gives a stray request time to show up before
		// the count is compared.
		long pages = server.requests.stream().filter(p -> p.contains("WsOrderList")).count();
		scrollTo(list, 25);
		Thread.sleep(300);
		assertEquals(pages, server.requests.stream().filter(p -> p.contains("WsOrderList")).count());
	}

	@Test
	public void aNextPageThatFailsEndsTheLoadingAndIsAskedForAgainOnTheNextScroll() throws Exception {
		for (int i = 1; i <= 25; i++) order(ZhuiServer.UNPAID, "Tea " + i);
		Activity orders = open("My orders");
		ListView list = list(orders, R.id.order_list, 20);
		// The login is saved so it can be restored; with "unknown" the next-page request gets the
		// server's "Log in first" message.
		String login = AppConfig.loginString;
		AppConfig.loginString = "unknown";
		// A slow scroll: the loading row comes into view while the row above the last still shows.
		while (list.getLastVisiblePosition() < 20) list.scrollListBy(10);
		// Dismissing the refusal has to clear the loading flag and hide the footer. Otherwise a
		// later scroll would never ask again.
		dialog("Log in first").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertFalse(WeShopMyOrderView.isLoading(find(list.getRootView(), WeShopMyOrderView.class)));
		assertEquals(View.GONE, list.getAdapter().getView(20, null, list).getVisibility());

		// With the login restored, the same footer scroll retries the page and the list reaches 26
		// entries.
		AppConfig.loginString = login;
		scrollTo(list, 20);
		list(orders, R.id.order_list, 26);
		assertEquals("Tea 1", text(list.getAdapter().getView(24, null, list), R.id.order_subtitle));
	}

	@Test
	public void aFilterShowsOnlyItsOrders() throws Exception {
		order(ZhuiServer.UNPAID, "Tea");
		order(ZhuiServer.SHIPPED, "Cups");
		order(ZhuiServer.UNPAID, "Pot");
		Activity unpaid = open("Unpaid orders");
		ListView list = list(unpaid, R.id.order_list, 2);
		// Two unpaid orders plus the footer make 3 entries; the shipped order is filtered out.
		assertEquals(3, list.getAdapter().getCount());
		// Newest first: Pot was created after Tea.
		assertEquals("Pot", text(list.getAdapter().getView(0, null, list), R.id.order_subtitle));
		assertEquals("Tea", text(list.getAdapter().getView(1, null, list), R.id.order_subtitle));
	}

	@Test
	public void aRowsSecondButtonRunsItsActionOnceConfirmed() throws Exception {
		ZhuiServer.Order order = order(ZhuiServer.UNPAID, "Tea");
		Activity orders = open("My orders");
		ListView list = list(orders, R.id.order_list, 1);
		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.order_action2).performClick();
		// The negative button leaves the order alone; the sleep gives a wrongly sent cancel time
		// to reach the server before the status is checked.
		dialog("Cancel order?").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Thread.sleep(200);
		assertEquals(ZhuiServer.UNPAID, order.status);

		// The row's group is read before the confirmed cancel so the test can check the actions
		// this row was built from.
		OrderGroup shown = (OrderGroup) list.getAdapter().getItem(0);
		row.findViewById(R.id.order_action2).performClick();
		dialog("Cancel order?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> order.status == ZhuiServer.CANCELLED);
		// The first action carries the order id and receiver in its parameter. The second, the
		// cancel just run, has been marked confirmed.
		assertEquals("TID=" + order.id + "&toUID=77", shown.actions.get(0).actionParam);
		assertTrue(shown.actions.get(1).confirmed);
	}

	@Test
	public void withoutALoginTheOrdersShowTheServersMessage() throws Exception {
		AppConfig.loginString = "unknown";
		Activity orders = open("My orders");
		dialog("Log in first");
		// A refused first load leaves the list without any adapter.
		assertNull(((ListView) orders.findViewById(R.id.order_list)).getAdapter());
	}

	@Test
	public void anOrderOpensItsDetailAndCancelChangesItsStatus() throws Exception {
		ZhuiServer.Order order = order(ZhuiServer.UNPAID, "Tea");
		Activity detail = openFirstOrder("My orders");
		assertEquals("Awaiting payment", ((TextView) detail.findViewById(R.id.order_detail_status)).getText().toString());
		ListView rows = detail.findViewById(R.id.order_detail_list);
		// The detail list holds one goods row and one amount row, in that order.
		assertEquals(2, rows.getAdapter().getCount());
		assertEquals("Tea", text(rows.getAdapter().getView(0, null, rows), R.id.weshop_order_item_desc));
		assertEquals("¥12.50", text(rows.getAdapter().getView(0, null, rows), R.id.weshop_order_item_price));
		// The amount row shows the total without the currency sign that the item price row has.
		assertEquals("30.00", text(rows.getAdapter().getView(1, null, rows), R.id.weshop_order_amount));

		TextView cancel = detail.findViewById(R.id.order_detail_cancel);
		// For an unpaid order this view reads Cancel order; logisticsShowTheTimelineWithDayLabels
		// shows the same id reading Logistics for a shipped order.
		assertEquals("Cancel order", cancel.getText().toString());
		cancel.performClick();
		waitFor(() -> order.status == ZhuiServer.CANCELLED);
		dialog("The order is cancelled");
	}

	@Test
	public void aCancelledOrderShowsCancelledInTheDetailAndTheList() throws Exception {
		order(ZhuiServer.UNPAID, "Tea");
		Activity detail = openFirstOrder("My orders");
		detail.findViewById(R.id.order_detail_cancel).performClick();
		waitFor(() -> "Cancelled".equals(((TextView) detail.findViewById(R.id.order_detail_status)).getText().toString()));
		assertEquals(View.GONE, detail.findViewById(R.id.order_detail_pay).getVisibility());

		// Pot is newer, so it is row 0 in the freshly opened list, above the cancelled Tea order.
		order(ZhuiServer.UNPAID, "Pot");
		ListView list = list(open("My orders"), R.id.order_list, 2);
		list.getAdapter().getView(0, null, list).findViewById(R.id.order_action2).performClick();
		dialog("Cancel order?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// getItem(0) is checked first because the list may be reloading after the cancel.
		waitFor(() -> list.getAdapter().getItem(0) != null && "Cancelled".equals(text(list.getAdapter().getView(0, null, list), R.id.order_status)));
		assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.order_action1).getVisibility());
	}

	@Test
	public void theDetailReloadsOnlyWhenAScreenItOpenedReturns60235() throws Exception {
		ZhuiServer.Order order = order(ZhuiServer.UNPAID, "Tea");
		Activity detail = openFirstOrder("My orders");
		TextView status = detail.findViewById(R.id.order_detail_status);
		// The status changes on the server only, so the screen shows it only after it reloads.
		order.status = ZhuiServer.TO_SHIP;
		// Result code 60234 must not reload: after the sleep the old status still shows. 60235
		// then does reload, and the pay button goes away for an order no longer unpaid.
		shadowOf(detail).receiveResult(payScreen(detail), 60234, null);
		Thread.sleep(300);
		assertEquals("Awaiting payment", status.getText().toString());
		shadowOf(detail).receiveResult(payScreen(detail), 60235, null);
		waitFor(() -> status.getText().toString().equals("Awaiting shipment"));
		assertEquals(View.GONE, detail.findViewById(R.id.order_detail_pay).getVisibility());
	}

	@Test
	public void logisticsShowTheTimelineWithDayLabels() throws Exception {
		ZhuiServer.Order order = order(ZhuiServer.SHIPPED, "Cups");
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long now = System.currentTimeMillis(), day = 24 * 3600 * 1000L;
		String early = format.format(new Date(now - 3 * day));
		// Each entry is parcel key, time text and content. The four entries of parcel "1" fill the
		// first view, and parcel "2" gets its own filter button.
		order.logistics.add(new String[] { "1", early, "Picked up" });
		order.logistics.add(new String[] { "1", early, "Left the depot" });
		order.logistics.add(new String[] { "1", format.format(new Date(now - day)), "Arrived in the city" });
		order.logistics.add(new String[] { "1", format.format(new Date(now - 60000)), "Out for delivery" });
		order.logistics.add(new String[] { "2", early, "Second parcel picked up" });
		Activity detail = openFirstOrder("My orders");
		TextView logistics = detail.findViewById(R.id.order_detail_cancel);
		assertEquals("Logistics", logistics.getText().toString());
		logistics.performClick();
		Activity timeline = startedScreen(detail);
		ListView list = timeline.findViewById(R.id.logistic_list);
		// The wait covers both the row count and the fourth row's day label, since the label can
		// be filled after the rows arrive.
		waitFor(() -> list.getAdapter().getCount() == 4 && !((LogisticItem) list.getAdapter().getItem(3)).label.equals(""));
		// Characters 5 to 9 of a "yyyy-MM-dd HH:mm:ss" time are MM-dd, the label shown for a day
		// older than yesterday.
		assertEquals(early.substring(5, 10), text(list.getAdapter().getView(0, null, list), R.id.logistic_time));
		// The second entry has the same time as the first, so its time label is hidden.
		assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.logistic_time).getVisibility());
		assertEquals("Yesterday", text(list.getAdapter().getView(2, null, list), R.id.logistic_time));
		assertEquals("Today", text(list.getAdapter().getView(3, null, list), R.id.logistic_time));
		assertEquals("Out for delivery", text(list.getAdapter().getView(3, null, list), R.id.logistic_content));
		// The newest entry is 60 seconds old, which rounds down to 0 days 0 hours.
		assertEquals("0 days 0 hours since the last update", ((TextView) timeline.findViewById(R.id.logistic_elapsed)).getText().toString());

		LinearLayout parcels = timeline.findViewById(R.id.logistic_filters);
		assertEquals(2, parcels.getChildCount());
		// Child 1 is parcel "2", whose single entry replaces the list.
		parcels.getChildAt(1).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("Second parcel picked up", text(list.getAdapter().getView(0, null, list), R.id.logistic_content));
	}

	/** Clicks the detail's pay button and gives the Intent of the pay screen it starts. */
	private static Intent payScreen(Activity detail) throws Exception {
		// The detail starts the pay screen for a result, so its Intent is found among
		// started-for-result Intents.
		detail.findViewById(R.id.order_detail_pay).performClick();
		return startedForResult(detail, WeShopPayActivity.class);
	}

	/** The Intent of the screen of this class that from started for its result. */
	private static Intent startedForResult(Activity from, Class<?> screen) throws Exception {
		Intent[] found = new Intent[1];
		waitFor(() -> {
			// Every pending started-for-result Intent is drained on each poll, and the last whose
			// class matches is kept, so earlier starts do not linger for later lookups.
			for (ShadowActivity.IntentForResult started; (started = shadowOf(from).getNextStartedActivityForResult()) != null;) {
				if (started.intent.getComponent().getClassName().equals(screen.getName())) found[0] = started.intent;
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** The pay screen of the first order's detail. */
	private WeShopPayActivity openPayment(ZhuiServer.Order order) throws Exception {
		Intent intent = payScreen(openFirstOrder("My orders"));
		// The extras dump is the failure message; the TID extra must be the order's id.
		assertEquals(intent.getExtras().toString(), order.id, intent.getLongExtra("TID", 0));
		// The pay screen is built by hand from the captured Intent, because starting it only
		// records the Intent.
		return Robolectric.buildActivity(WeShopPayActivity.class, intent).setup().get();
	}

	@Test
	public void paymentShowsTheRefusalAndReachesTheFinishScreenWhenPaid() throws Exception {
		ZhuiServer.Order order = order(ZhuiServer.UNPAID, "Tea");
		WeShopPayActivity pay = openPayment(order);
		ListView methods = pay.findViewById(R.id.pay_methods);
		assertEquals("Alipay", text(methods.getAdapter().getView(0, null, methods), R.id.title));
		methods.getAdapter().getView(0, null, methods).performClick();
		// Before PayProcessor.answer("9000") is set, choosing a method ends in the failure dialog
		// and the screen stays open.
		dialog("The payment failed");
		assertFalse(pay.isFinishing());

		PayProcessor.answer("9000");
		methods.getAdapter().getView(0, null, methods).performClick();
		waitFor(pay::isFinishing);
		// 60235 is the result code that theDetailReloadsOnlyWhenAScreenItOpenedReturns60235 shows
		// makes the detail reload.
		assertEquals(60235, shadowOf(pay).getResultCode());
		Intent finish = shadowOf(pay).getNextStartedActivity();
		assertTrue(finish.getBooleanExtra("buyok", false));
		// The finish screen is a BaseActivity; the buyok extra picks its text.
		Activity done = Robolectric.buildActivity(BaseActivity.class, finish).setup().get();
		assertEquals("Payment complete, thank you", ((TextView) done.findViewById(R.id.finish_text)).getText().toString());
	}

	@Test
	public void aPaidOrderShowsPaidInMyOrders() throws Exception {
		WeShopPayActivity pay = openPayment(order(ZhuiServer.UNPAID, "Tea"));
		PayProcessor.answer("9000");
		ListView methods = pay.findViewById(R.id.pay_methods);
		methods.getAdapter().getView(0, null, methods).performClick();
		waitFor(pay::isFinishing);
		while (shadowOf(pay).getNextStartedActivity() != null) continue; // the pay and finish screens
		ListView list = list(open("My orders"), R.id.order_list, 1);
		assertEquals("Awaiting shipment", text(list.getAdapter().getView(0, null, list), R.id.order_status));
		// Once paid, the row reads Awaiting shipment and its pay button is hidden.
		assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.order_action1).getVisibility());
	}

	@Test
	public void payLaterReachesTheFinishScreenWhoseButtonsGoHomeAndToTheOrders() throws Exception {
		WeShopPayActivity pay = openPayment(order(ZhuiServer.UNPAID, "Tea"));
		pay.findViewById(R.id.pay_later).performClick();
		dialog(pay.getString(R.string.pay_later_confirm)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming posts work to the main looper; idling it runs the finish before it is
		// asserted.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(pay.isFinishing());
		// Pay later ends with result 1, unlike the 60235 of a paid order, and the finish screen it
		// opens passes the same 1 back.
		assertEquals(1, shadowOf(pay).getResultCode());
		Intent intent = shadowOf(pay).getNextStartedActivity();
		assertFalse(intent.getBooleanExtra("buyok", true));
		Activity done = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		assertEquals("Your order is placed; pay for it from My orders", ((TextView) done.findViewById(R.id.finish_text)).getText().toString());
		assertEquals(1, shadowOf(done).getResultCode());

		done.findViewById(R.id.finish_home).performClick();
		Intent homeIntent = shadowOf(done).getNextStartedActivity();
		assertEquals(main.class.getName(), homeIntent.getComponent().getClassName());
		// The flags are compared exactly, so home is reached by clearing back to the existing main
		// screen.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, homeIntent.getFlags());

		while (shadowOf(done).getNextStartedActivityForResult() != null) continue;
		done.findViewById(R.id.finish_orders).performClick();
		Intent orders = startedForResult(done, BaseActivity.class);
		ActionItem filter = (ActionItem) orders.getSerializableExtra("ActionItem");
		// The finish screen opens the orders through action type 232 with filter 0, and that
		// screen lists the order plus its footer.
		assertEquals(232, filter.actionType);
		assertEquals("FilterType=0", filter.actionParam);
		assertNotNull(list(Robolectric.buildActivity(BaseActivity.class, orders).setup().get(), R.id.order_list, 2));
	}

	@Test
	public void theOlderPayScreenShowsTheFailureWhileUnpaidAndEndsWithItsResultWhenPaid() throws Exception {
		order(ZhuiServer.UNPAID, "Tea");
		// The start item Pay order 1 opens the older PaylistActivity, which tries to pay right
		// away.
		PaylistActivity unpaid = (PaylistActivity) open("Pay order 1");
		dialog("The payment failed");
		assertFalse(unpaid.isFinishing());

		PayProcessor.answer("9000");
		PaylistActivity paid = (PaylistActivity) open("Pay order 1");
		// With the success answer set, a second open finishes by itself with 60235.
		waitFor(paid::isFinishing);
		assertEquals(60235, shadowOf(paid).getResultCode());
	}

	@Test
	public void theOlderPayScreenTellsTheServersRefusalAndItsButtonEndsTheScreen() throws Exception {
		// A cancelled order leaves nothing to pay, so the server refuses with a message. Its
		// button still ends the screen with 60235.
		order(ZhuiServer.CANCELLED, "Tea");
		PaylistActivity pay = (PaylistActivity) open("Pay order 1");
		dialog("No unpaid order to pay").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(pay.isFinishing());
		assertEquals(60235, shadowOf(pay).getResultCode());
	}
}
