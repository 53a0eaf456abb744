/*
 * Submits the cart as an order from a background thread. It first adds each non-empty seller
 * remark to the view's comment string. It then builds the submit URL from the cart, receiver and
 * identity values held by the view, and parses the reply into a SubmitResult. Success sets
 * activity result 10009 and opens either the pay activity or a done screen; failure posts
 * OrderSubmitResult to show the server message.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.WeShopPayActivity;
import cn.zhui.client2715364.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class CartOrderSubmitTask
  implements Runnable
{
  final CheckoutTask task;

  CartOrderSubmitTask(CheckoutTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    try
    {
      // Each remark becomes "&sellerComment_<count>=<URL-encoded text>": count 3 with text "a b"
      // appends "&sellerComment_3=a+b", and empty remarks add nothing.
      for (int i = 0; i < this.task.listener.view.remarks.size(); i++)
      {
        if (!((OrderCartRemark)this.task.listener.view.remarks.get(i)).remark.equals(""))
        {
          WeShopOrderCartView.appendComment(this.task.listener.view, "&sellerComment_" + ((OrderCartRemark)this.task.listener.view.remarks.get(Integer.valueOf(i))).count + "=" + URLEncoder.encode(((OrderCartRemark)this.task.listener.view.remarks.get(Integer.valueOf(i))).remark));
        }
      }
      BaseActivity activity = WeShopOrderCartView.getActivity(this.task.listener.view);
      String cartId = WeShopOrderCartView.getCartId(this.task.listener.view);
      String comments = WeShopOrderCartView.getComments(this.task.listener.view);
      String extraParams = WeShopOrderCartView.getExtraParams(this.task.listener.view);
      long receiverId = WeShopOrderCartView.getReceiverId(this.task.listener.view);
      String orderIdentity = WeShopOrderCartView.getCartInfo(this.task.listener.view).orderIdentity;
      // Example: CartID "5" and receiver 7 give
      // "...WsOrderCartSubmit.<ext>?CartID=5<comments><extra>&ReceiverId=7&OrderIdentity=<id>",
      // then the common parameters.
      String url = AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + AppConfig.pageExtension + "?CartID=" + cartId + comments + extraParams + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + AppConfig.getCommonParams(activity);
      SubmitResult result = new SubmitResult(HttpClient.request(activity, url, 0, true, false));
      // The dialog is closed before branching, so every path that does not throw ends with it
      // gone.
      WeShopOrderCartView.getLoadingDialog(this.task.listener.view).dismiss();
      if (result.status.success)
      {
        Intent resultIntent = new Intent();
        WeShopOrderCartView.getActivity(this.task.listener.view).setResult(10009, resultIntent);
        // With needPay set, the trade ids go to the pay activity; otherwise BaseActivity opens
        // with action type 200003 and "buyok" true.
        if (result.needPay)
        {
          Intent payIntent = new Intent(WeShopOrderCartView.getActivity(this.task.listener.view), WeShopPayActivity.class);
          payIntent.putExtra("TIDs", result.tradeIds);
          WeShopOrderCartView.getActivity(this.task.listener.view).startActivityForResult(payIntent, 60234);
          return;
        }
        Intent doneIntent = new Intent(WeShopOrderCartView.getActivity(this.task.listener.view), BaseActivity.class);
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200003;
        doneIntent.putExtra("buyok", true);
        doneIntent.putExtra("ActionItem", actionItem);
        WeShopOrderCartView.getActivity(this.task.listener.view).startActivityForResult(doneIntent, 60234);
        return;
      }
      WeShopOrderCartView.getUiHandler(this.task.listener.view).post(new OrderSubmitResult(this, result));
      return;
    }
    catch (Exception e)
    {
      // An exception only closes the dialog and prints the trace, and no message is shown.
      WeShopOrderCartView.getLoadingDialog(this.task.listener.view).dismiss();
      e.printStackTrace();
    }
  }
}
