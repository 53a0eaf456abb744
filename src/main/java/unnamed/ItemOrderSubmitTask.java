/*
 * Submits a single-item order from a worker thread and sends the user on according to the server's
 * answer. It reads quantity, product, SKU, comment, address id, order identity and delivery from
 * the submit view. It builds one request URL with these as query parameters and wraps the response
 * in an ItemSubmitResult. An order that needs payment opens the pay screen. Any other success
 * opens BaseActivity with a fixed action, and a failure is posted to the UI handler to show its
 * message.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.WeShopPayActivity;
import cn.zhui.client2715364.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class ItemOrderSubmitTask implements Runnable {
	final OrderSubmitButtonListener owner;

	ItemOrderSubmitTask(OrderSubmitButtonListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			// An empty comment box leaves the view's stored buyComment as it was, so only typed
			// text replaces it.
			if (!WeShopOrderSubmitView.getCommentInput(this.owner.view).getText().toString().equals("")) {
				WeShopOrderSubmitView.setBuyComment(this.owner.view,WeShopOrderSubmitView.getCommentInput(this.owner.view).getText().toString());
			}
			BaseActivity activity = WeShopOrderSubmitView.getActivity(this.owner.view);
			int buyCount = WeShopOrderSubmitView.getOrderItem(this.owner.view).quantity;
			long itemid = WeShopOrderSubmitView.getOrderItem(this.owner.view).productId;
			long skuid = WeShopOrderSubmitView.getOrderItem(this.owner.view).skuId;
			String buyComment = WeShopOrderSubmitView.getBuyComment(this.owner.view);
			long receiverid = WeShopOrderSubmitView.getAddressId(this.owner.view);
			String identity = WeShopOrderSubmitView.getOrderData(this.owner.view).orderIdentity;
			String deliver = WeShopOrderSubmitView.getDeliver(this.owner.view);
			// Only the comment is URL-encoded; the other values are appended as they are. Example:
			// a quantity of 2 gives "?BuyCount=2&ItemId=...", with the common params at the end.
			String url = AppConfig.getBaseUrl(activity, "")
					+ "/weshop/order/WsOrderSubmit." + AppConfig.pageExtension
					+ "?BuyCount=" + buyCount + "&ItemId=" + itemid
					+ "&SkuId=" + skuid + "&BuyComment="
					+ URLEncoder.encode(buyComment) + "&ReceiverId="
					+ receiverid + "&OrderIdentity=" + identity
					+ "&deliver=" + deliver
					+ AppConfig.getCommonParams(activity);
			ItemSubmitResult orderSubmitResult = new ItemSubmitResult(HttpClient.request(activity, url, 0, true, false));
			// The progress dialog is dismissed before branching, so it closes on success and on
			// failure alike. The catch closes it for exceptions.
			WeShopOrderSubmitView.getProgressDialog(this.owner.view).dismiss();
			if (orderSubmitResult.status.success) {
				if (orderSubmitResult.needPay) {
					Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.owner.view), 
							WeShopPayActivity.class);
					// The pay user comes from the first order item only, so orderItems must hold
					// at least one entry.
					intent.putExtra("toUID",
									((OrderItem) WeShopOrderSubmitView.getOrderData(this.owner.view).orderItems.get(0)).payUserId);
					intent.putExtra("TID", orderSubmitResult.tid);
					WeShopOrderSubmitView.getActivity(this.owner.view).startActivityForResult(intent,60234);
				} else {
					Intent intent = new Intent(
							WeShopOrderSubmitView.getActivity(this.owner.view), BaseActivity.class);
					ActionItem actionItem = new ActionItem();
					// A new ActionItem whose only set field is actionType 200003 is sent together
					// with buyok true.
					actionItem.actionType = 200003;
					intent.putExtra("buyok", true);
					intent.putExtra("toUID",((OrderItem) WeShopOrderSubmitView.getOrderData(this.owner.view).orderItems.get(0)).userId);
					intent.putExtra("ActionItem", actionItem);
					WeShopOrderSubmitView.getActivity(this.owner.view).startActivityForResult(intent,60234);
				}
			} else {
				// The message is shown through the UI handler because this code runs on the worker
				// thread.
				WeShopOrderSubmitView.getUiHandler(this.owner.view).post(new OrderSubmitResultPoster(this, orderSubmitResult));
			}
		} catch (Exception exception) {
			WeShopOrderSubmitView.getProgressDialog(this.owner.view).dismiss();
			exception.printStackTrace();
		}
	}
}
