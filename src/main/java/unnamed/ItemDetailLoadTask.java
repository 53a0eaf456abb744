/*
 * Loads one WeShop item's details by id in the background. Back on the UI thread it either embeds
 * a detail page view in the given container or opens BaseActivity with the item and action data as
 * extras. A negative openMode embeds the view; otherwise openMode chooses how the activity is
 * launched. A loading dialog is shown from construction until onPostExecute, and the fetched item
 * sits in a field that both phases use.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.component.LayoutRelative;
import cn.zhui.client2715364.view.WeShopDetailPageView;

public final class ItemDetailLoadTask extends AsyncTask {
    private InnerItem innerItem;
    private ActionItem actionItem;
    private Context context;
    private LoadingDialog progressDialog;
    private Intent intent;
    private WeShopItemInfo itemInfo;
    private int openMode;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * Shows the loading dialog at once. The context must be an Activity, and a BaseActivity when
     * embedding, because onPostExecute casts it.
     */
    public ItemDetailLoadTask(Context c, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = c;
        this.actionItem = item;
        this.openMode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.progressDialog = LoadingDialog.create(this.context);
        this.progressDialog.show();
    }

    private WeShopItemInfo loadItemDetail() {
        try {
            Context context = this.context;
            // A non-numeric sourceId throws here; the catch leaves itemInfo null, and the null
            // branch in onPostExecute then shows a generic error.
            long itemId = Long.parseLong(this.actionItem.sourceId);
            // Example: sourceId "123" gives the base URL, "/weshop/item/WsItemDetails.", the page
            // extension, "?itemId=123", then the common parameters.
            String url = AppConfig.getBaseUrl(context, "") + "/weshop/item/WsItemDetails." + AppConfig.pageExtension + "?itemId=" + itemId + AppConfig.getCommonParams(context);
            this.itemInfo = new WeShopItemInfo(HttpClient.request(context, url, 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.itemInfo;
    }

    protected final Object doInBackground(Object... params) {
        return loadItemDetail();
    }

    protected final void onPostExecute(Object result) {
        // itemInfo is null only when the request or its parsing failed.
        if (this.itemInfo != null) {
            if (this.itemInfo.status.success) {
                if (this.openMode < 0) {
                    // Embedded mode launches no activity. The page view takes the caller's layout
                    // params and is bound to the activity and the fetched data.
                    WeShopDetailPageView weShopDetailPageView = new WeShopDetailPageView(this.context);
                    weShopDetailPageView.setLayoutParams(this.layoutParams);
                    weShopDetailPageView.bind((BaseActivity) this.context, this.actionItem, this.itemInfo);
                    this.container.addView(weShopDetailPageView);
                } else {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("WeShopItemInfo", this.itemInfo);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zid);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // When keepHistory is false, the launched activity is not kept in the back
                    // stack.
                    if (!(this.actionItem.keepHistory)) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 0 starts the activity normally and mode 1 starts it for a result with
                    // request code 60234. Any other non-negative mode builds the intent but
                    // launches nothing.
                    if (this.openMode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.openMode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                }
            } else {
                ActionDispatcher.showError((Activity) this.context, this.itemInfo.status.message, this.itemInfo.status);
            }
        } else {
            ActionDispatcher.showError((Activity) this.context, context.getString(2131165199), null);
        }
        // Dismissed after every branch, the error ones included.
        progressDialog.dismiss();
        super.onPostExecute(result);
    }
}
