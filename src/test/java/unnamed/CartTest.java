/*
 * Exercises the cart, checkout and single-item order screens that main opens, against the stub
 * server that ServerTest provides. Before each test, main is started and the test waits until its
 * content has views and main.registered is set. The first account in server.users then serves as
 * the login, and the server is given this test's receivers list for it, so receiver() adds
 * addresses the server sees at once. Child screens are opened through start-page items and read
 * back with startedScreen. Results return either through hand, which passes on what the child
 * really set, or through result, which invokes onActivityResult with a chosen request code. Each
 * test checks what the screens show and what the server recorded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.WeShopPayActivity;
import cn.zhui.client2715364.component.MyRange;
import cn.zhui.client2715364.main;
import stub.ZhuiServer;

@RunWith(RobolectricTestRunner.class)
public class CartTest extends ServerTest {
	private main home;
	private String login;
	/**
	 * This same list object is what the server holds for the login, so appending to it needs no
	 * further server call.
	 */
	private List<ZhuiServer.Receiver> receivers = new ArrayList<ZhuiServer.Receiver>();

	@Before
	public void startMain() throws Exception {
		home = Robolectric.buildActivity(main.class).setup().get();
		// Waits until main has built its start page and main.registered is true, before any item
		// is clicked.
		waitFor(() -> main.getContentView(home).getChildCount() > 0 && main.registered);
		// Whichever account the users map yields first.
		login = server.users.keySet().iterator().next();
		server.receivers.put(login, receivers);
	}

	private ZhuiServer.Receiver receiver(String name, int province, int city, int district, boolean isDefault) {
		ZhuiServer.Receiver r = new ZhuiServer.Receiver();
		// Ids follow the order of addition from 100, so a test's first receiver is 100 and its
		// second 101, matching "Road 101" for Bob.
		r.id = 100 + receivers.size();
		r.province = province;
		r.city = city;
		r.district = district;
		r.address = "Road " + r.id;
		r.name = name;
		r.mobile = "13800138000";
		r.isDefault = isDefault;
		receivers.add(r);
		return r;
	}

	private Activity open(String title) throws Exception {
		clickStartItem(home, title);
		return startedScreen(home);
	}

	private static void hand(Activity child, Activity parent) {
		// Passes the child's own intent, result code and data to the parent, as if the child had
		// finished, and then idles so the parent's handling runs.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		ShadowLooper.idleMainLooper();
	}

	/** Gives screen the result of the screen it started for request. */
	private static void result(Activity screen, int request, int resultCode) {
		// Reflection reaches the protected onActivityResult directly; the data intent is always
		// null.
		ReflectionHelpers.callInstanceMethod(Activity.class, screen, "onActivityResult", ClassParameter.from(int.class, request),
				ClassParameter.from(int.class, resultCode), ClassParameter.from(Intent.class, null));
	}

	private static View row(Activity screen, int listId, int position) {
		ListView list = screen.findViewById(listId);
		// A fresh row built with a null convert view, so reads do not depend on which rows the
		// list has laid out.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private Activity openCart() throws Exception {
		Activity cart = open("Cart");
		waitFor(() -> ((ListView) cart.findViewById(R.id.cart_list)).getAdapter() != null);
		return cart;
	}

	/** Picks the receiver at position from the receiver list that from opened, and hands it back. */
	private void pickReceiver(Activity from, int position) throws Exception {
		Activity list = startedScreen(from);
		waitFor(() -> ((ListView) list.findViewById(R.id.receiver_list)).getAdapter() != null);
		row(list, R.id.receiver_list, position).findViewById(R.id.receiver_item_select).performClick();
		hand(list, from);
	}

	private boolean promptShown(String message) {
		// Only dialogs still showing that are alert dialogs with exactly this message count.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing() && dialog instanceof android.app.AlertDialog
					&& message.equals(shadowOf((android.app.AlertDialog) dialog).getMessage().toString())) return true;
		}
		return false;
	}

	@Test
	public void theCartShowsTheServersCartBySeller() throws Exception {
		server.addToCart(login, 101, 2);
		server.addToCart(login, 201, 1);
		Activity cart = openCart();
		ListView list = cart.findViewById(R.id.cart_list);
		// Two sellers with one line each give four rows, a seller header followed by its line; the
		// total is 12.50 x 2 + 35.00 = 60.00.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("Sunny Shop", text(row(cart, R.id.cart_list, 0), R.id.cart_group_name));
		assertEquals("Tea cup", text(row(cart, R.id.cart_list, 1), R.id.cart_line_title));
		assertEquals("12.50 x 2", text(row(cart, R.id.cart_list, 1), R.id.cart_line_price));
		assertEquals("Lake Store", text(row(cart, R.id.cart_list, 2), R.id.cart_group_name));
		assertEquals("60.00", text(cart, R.id.cart_total));
		// The count shown is the number of lines, 2, not the three units; MyApplication.cartCount
		// must match it.
		waitFor(() -> "2".equals(text(cart, R.id.cart_count)));
		assertEquals(2, cn.zhui.client2715364.MyApplication.cartCount);
	}

	@Test
	public void editingAQuantityAndDeletingAnItemChangeTheServersCart() throws Exception {
		ZhuiServer.CartLine cups = server.addToCart(login, 101, 2);
		server.addToCart(login, 201, 1);
		Activity cart = openCart();
		// Quantity controls stay hidden until cart_edit switches the cart into edit mode.
		assertEquals(View.GONE, row(cart, R.id.cart_list, 1).findViewById(R.id.cart_line_edit).getVisibility());
		cart.findViewById(R.id.cart_edit).performClick();
		// "More" raises the cups from 2 to 3 on the server as well, and the total becomes 37.50 +
		// 35.00 = 72.50.
		row(cart, R.id.cart_list, 1).findViewById(R.id.cart_line_more).performClick();
		waitFor(() -> "12.50 x 3".equals(text(row(cart, R.id.cart_list, 1), R.id.cart_line_price)));
		assertEquals(3, cups.count);
		assertEquals("72.50", text(cart, R.id.cart_total));

		// Row 3 is Lake Store's line; deleting it leaves only product 101 on the server and two
		// rows on screen.
		row(cart, R.id.cart_list, 3).findViewById(R.id.cart_line_delete).performClick();
		waitFor(() -> ((ListView) cart.findViewById(R.id.cart_list)).getAdapter().getCount() == 2);
		assertEquals(1, server.carts.get(login).size());
		assertEquals(101, server.carts.get(login).get(0).product);
	}

	@Test
	public void checkoutPicksAReceiverShowsFreightAndSubmitsTheOrder() throws Exception {
		receiver("Ann", 12, 1201, 120101, true);
		ZhuiServer.Receiver bob = receiver("Bob", 11, 1101, 110101, false);
		server.addToCart(login, 101, 2);
		server.addToCart(login, 201, 1);
		Activity cart = openCart();
		cart.findViewById(R.id.cart_checkout).performClick();
		// Checkout opens with the default receiver; the total there is 60.00 goods + 8.00 freight.
		Activity checkout = startedScreen(cart);
		// The default receiver (Zhejiang): Sunny Shop (Guangdong) charges 8.00, Lake Store nothing.
		waitFor(() -> text(checkout, R.id.order_cart_total).endsWith("68.00"));
		assertTrue(text(checkout, R.id.order_cart_receiver_name).contains("Ann"));

		checkout.findViewById(R.id.order_cart_receiver).performClick();
		// Position 1 is Bob, the second receiver added.
		pickReceiver(checkout, 1);
		assertTrue(text(checkout, R.id.order_cart_receiver_name).contains("Bob"));
		assertEquals("Guangdong Guangzhou Tianhe Road 101", text(checkout, R.id.order_cart_receiver_address));
		// For Bob, Sunny Shop charges nothing and Lake Store 10.00: 60.00 + 10.00 = 70.00.
		waitFor(() -> text(checkout, R.id.order_cart_total).endsWith("70.00"));
		View cups = row(checkout, R.id.order_cart_list, 0);
		// Row 0 is the cups item: 12.50 x 2 = 25.00, then its freight line in the extra area.
		assertEquals("\u00a525.00", text(cups, R.id.weshop_cart_item_normal_content));
		assertEquals("Freight to Guangzhou  \u00a50.00", ((TextView) ((LinearLayout) cups.findViewById(R.id.weshop_cart_item_normal_extra)).getChildAt(0)).getText().toString());

		((EditText) row(checkout, R.id.order_cart_list, 1).findViewById(R.id.weshop_cart_item_input_content)).setText("Wrap it & ship");
		// Per seller, the checkout list holds an item row followed by a remark row, so row 1 holds
		// the first seller's remark.
		checkout.findViewById(R.id.order_cart_submit).performClick();
		ShadowLooper.idleMainLooper();
		waitFor(() -> shadowOf(checkout).peekNextStartedActivity() != null);
		Intent pay = shadowOf(checkout).getNextStartedActivity();
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		// Submitting sets result 10009, starts payment and creates one server order per seller.
		assertEquals(10009, shadowOf(checkout).getResultCode());
		assertEquals(2, server.orders.size());
		// Both order ids, 1 and 2, reach payment joined by a comma.
		assertEquals("1,2", pay.getStringExtra("TIDs"));
		assertEquals(bob.id, server.orders.get(1).receiver);
		assertEquals("Wrap it & ship", server.orders.get(1).comment);
		assertEquals(10.0, server.orders.get(2).total() - 35.0, 0.001);
		// Order 2's total is 35.00 of goods plus Bob's 10.00 freight, and the submit empties the
		// server cart.
		assertTrue(server.carts.get(login).isEmpty());

		// Back in the cart (request 60123), the order made reloads it.
		result(cart, 60123, shadowOf(checkout).getResultCode());
		// With the cart now empty, it shows the empty view and hides checkout.
		waitFor(() -> cart.findViewById(R.id.cart_empty).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, cart.findViewById(R.id.cart_checkout).getVisibility());
	}

	@Test
	public void checkingOutOneSellersCartAddsOnlyThatSellersFreight() throws Exception {
		receiver("Ann", 12, 1201, 120101, true);
		// Moving the seller's province only changes Lake Store's freight, which must not apply
		// since its goods are absent.
		server.sellers.get(2).province = 11; // Lake Store, not in the cart, would charge 10.00 to Ann too.
		server.addToCart(login, 101, 2);
		Activity cart = openCart();
		cart.findViewById(R.id.cart_checkout).performClick();
		Activity checkout = startedScreen(cart);
		// 25.00 of cups + 8.00 Sunny Shop freight = 33.00.
		waitFor(() -> text(checkout, R.id.order_cart_total).endsWith("33.00"));
	}

	@Test
	public void aReloadThatFailsOffersRetry() throws Exception {
		server.addToCart(login, 101, 2);
		Activity cart = openCart();
		cart.findViewById(R.id.cart_edit).performClick();
		server.addToCart(login, 201, 1);
		// An unknown login makes the next reload fail with "Log in first".
		AppConfig.loginString = "gone";
		// A child screen returning while the cart is in edit mode reloads it, out of edit mode.
		result(cart, 60234, Activity.RESULT_CANCELED);
		waitFor(() -> promptShown("Log in first"));
		assertEquals(View.GONE, row(cart, R.id.cart_list, 1).findViewById(R.id.cart_line_edit).getVisibility());
		// After the failed reload, the list keeps its two earlier rows even though the server now
		// has a second line.
		assertEquals(2, ((ListView) cart.findViewById(R.id.cart_list)).getAdapter().getCount());

		// With the login restored, the dialog's neutral button retries, and the reload brings all
		// four rows.
		AppConfig.loginString = login;
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		waitFor(() -> ((ListView) cart.findViewById(R.id.cart_list)).getAdapter().getCount() == 4);

		// With the server out of reach, the dialog tells that loading failed, and its button retries.
		server.stop();
		cart.findViewById(R.id.cart_edit).performClick();
		result(cart, 60234, Activity.RESULT_CANCELED);
		waitFor(() -> promptShown(cart.getString(R.string.Hint_LoadingFailed)));
		// The server is restarted on the same port before the retry, so the retried cart-list
		// request reaches it.
		server = ZhuiServer.start(ZhuiServer.PORT);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		waitFor(() -> server.requests.contains("/weshop/order/WsShopCartList.aspx"));
	}

	@Test
	public void aRemarkRowsViewReusedForAnotherSellerWritesOnlyThatSellersRemark() throws Exception {
		receiver("Ann", 12, 1201, 120101, true);
		server.addToCart(login, 101, 2);
		server.addToCart(login, 201, 1);
		Activity cart = openCart();
		cart.findViewById(R.id.cart_checkout).performClick();
		Activity checkout = startedScreen(cart);
		waitFor(() -> text(checkout, R.id.order_cart_total).endsWith("68.00"));
		ListView list = checkout.findViewById(R.id.order_cart_list);
		// Position 1 is Sunny Shop's remark row, built fresh.
		View sunny = list.getAdapter().getView(1, null, list);
		((EditText) sunny.findViewById(R.id.weshop_cart_item_input_content)).setText("Sunny");
		// Scrolled on, the list hands the same row view to the other seller's remark.
		EditText lake = list.getAdapter().getView(3, sunny, list).findViewById(R.id.weshop_cart_item_input_content);
		// Reused for position 3, Lake Store's remark, the view must start empty, and Sunny's text
		// must stay with Sunny's order.
		assertEquals("", lake.getText().toString());
		lake.setText("Lake");
		checkout.findViewById(R.id.order_cart_submit).performClick();
		waitFor(() -> server.orders.size() == 2);
		assertEquals("Sunny", server.orders.get(1).comment);
		assertEquals("Lake", server.orders.get(2).comment);
	}

	@Test
	public void theSingleItemConfirmationRepricesAndSubmits() throws Exception {
		receiver("Ann", 12, 1201, 120101, true);
		ZhuiServer.Receiver bob = receiver("Bob", 11, 1101, 110101, false);
		Activity order = open("Buy a tea cup");
		// One cup to Ann: 12.50 + 8.00 freight = 20.50.
		assertEquals("\u00a520.50", text(order, R.id.order_total));
		assertTrue(text(order, R.id.order_receiver_address).contains("Hangzhou"));
		// The address row's action opens the receivers.
		order.findViewById(R.id.order_address_action).performClick();
		// The address row's action starts a screen whose ActionItem targets the receivers.
		assertEquals(ActionDispatcher.SCREEN_RECEIVERS, ((ActionItem) startedScreen(order).getIntent().getSerializableExtra("ActionItem")).actionType);

		order.findViewById(R.id.order_quantity).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		// The quantity picker takes 8 typed into its range input and applies it on OK.
		MyRange.getInput((MyRange) picker.findViewById(R.id.weshop_quantity_selector_range)).setText("8");
		picker.findViewById(R.id.weshop_quantity_btn_ok).performClick();
		waitFor(() -> "8".equals(text(order, R.id.order_quantity)));
		// Eight cups: 100.00 + 8.00 freight - 5.00 coupon = 103.00.
		assertEquals("\u00a5103.00", text(order, R.id.order_total));

		order.findViewById(R.id.order_receiver).performClick();
		pickReceiver(order, 1);
		// For Bob the freight is 0.00, so 100.00 - 5.00 = 95.00.
		waitFor(() -> "\u00a595.00".equals(text(order, R.id.order_total)));
		assertEquals("Bob", text(order, R.id.order_receiver_name));

		((EditText) order.findViewById(R.id.order_comment)).setText("Gift");
		order.findViewById(R.id.order_submit).performClick();
		waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
		Intent pay = shadowOf(order).getNextStartedActivity();
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		ZhuiServer.Order made = server.orders.get(1);
		assertEquals(made.id, pay.getLongExtra("TID", 0));
		// Each goods entry holds the product id at index 0 and the quantity at index 3.
		assertEquals(8, made.goods.get(0)[3]);
		assertEquals(101L, made.goods.get(0)[0]);
		assertEquals(bob.id, made.receiver);
		assertEquals("Gift", made.comment);
		// The single-item submit makes exactly one order, and payment gets its id as "TID".
		assertEquals(95.0, made.total(), 0.001);
	}

	@Test
	public void aCancelledQuantityChangeLeavesThePriceAtTheOrderQuantity() throws Exception {
		receiver("Ann", 12, 1201, 120101, true);
		receiver("Bob", 11, 1101, 110101, false);
		Activity order = open("Buy a tea cup");
		order.findViewById(R.id.order_quantity).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		MyRange.getInput((MyRange) picker.findViewById(R.id.weshop_quantity_selector_range)).setText("8");
		picker.findViewById(R.id.weshop_quantity_btn_cancel).performClick();
		// The picker was cancelled, so the reprice for Bob must use the order's quantity of one.
		order.findViewById(R.id.order_receiver).performClick();
		pickReceiver(order, 1);
		// One cup to Bob, free: 8 cups would come with a 5.00 coupon.
		waitFor(() -> "\u00a512.50".equals(text(order, R.id.order_total)));
	}

	@Test
	public void submittingWithoutAReceiverShowsThePromptAndSendsNothing() throws Exception {
		server.addToCart(login, 101, 1);
		Activity cart = openCart();
		cart.findViewById(R.id.cart_checkout).performClick();
		Activity checkout = startedScreen(cart);
		checkout.findViewById(R.id.order_cart_submit).performClick();
		// No receiver exists, so submitting a checkout must only prompt.
		assertTrue(promptShown("\u8bf7\u586b\u5199\u6536\u8d27\u5730\u5740\uff01"));

		Activity order = open("Buy a tea cup");
		assertEquals(View.VISIBLE, order.findViewById(R.id.order_no_receiver).getVisibility());
		order.findViewById(R.id.order_submit).performClick();
		// The sleep gives any request that the submit might send time to arrive before the
		// server's log is checked.
		Thread.sleep(200);
		assertTrue(promptShown("\u8bf7\u586b\u5199\u6536\u8d27\u5730\u5740\uff01"));
		assertFalse(server.requests.contains("/weshop/order/WsOrderCartSubmit.aspx"));
		assertFalse(server.requests.contains("/weshop/order/WsOrderSubmit.aspx"));
		assertTrue(server.orders.isEmpty());
	}
}
