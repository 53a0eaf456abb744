/*
 * Loads the shop home page in the background, then either opens it in a new activity or inserts a
 * shop home view into a container. The constructor shows a loading dialog immediately, and
 * onPostExecute dismisses it on every path. fetchShopHome stores the parsed result in a field, and
 * onPostExecute reads that field rather than its argument. mode picks the outcome: 0 starts the
 * activity, 1 starts it for a result, any other non-negative value builds the intent but starts
 * nothing, and a negative value embeds a view in container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.component.LayoutRelative;
import cn.zhui.client2715364.view.WeShopShopHomeView;

public final class ShopHomeTask extends AsyncTask
{
    private Context context;
    private Intent intent;
    /**
     * Outcome selector. The cases are traced in onPostExecute.
     */
    private int mode;
    private InnerItem innerItem;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Written by fetchShopHome on the background thread and read by onPostExecute. It stays null
     * when the request or parsing throws.
     */
    private ShopHomeResult shopHomeResult;
    /**
     * container and layoutParams are used only when mode is negative.
     */
    private LayoutRelative container;
    private ActionItem item;
    private LoadingDialog dialog;

    public ShopHomeTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;

        this.dialog = LoadingDialog.create(context);
        this.dialog.show();
    }

    private ShopHomeResult fetchShopHome() {
        try {
            String actionParam = this.item.actionParam;
            String baseUrl = AppConfig.getBaseUrl(this.context, "");
            // The query is the item's action parameters actionParam, followed by the string from
            // AppConfig.getCommonParams(context).
            String url = baseUrl + "/weshop/shop/wsindex." + AppConfig.pageExtension + "?" + actionParam + AppConfig.getCommonParams(this.context);
            // If HttpClient.request or the ShopHomeResult constructor throws, the field keeps its
            // previous value, which is null for a fresh task.
            this.shopHomeResult = new ShopHomeResult(HttpClient.request(this.context, url, 0, true, false));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            this.dialog.dismiss();
        }
        // Returns null on failure; doInBackground passes this value on unchanged.
        return this.shopHomeResult;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return fetchShopHome();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        // A null result means the fetch threw, which leads to the generic error in the outer else.
        if (this.shopHomeResult != null)
        {
            if (this.shopHomeResult.status.success)
            {
                if (this.mode >= 0)
                {
                    // The intent carries the whole result and item, several item fields as
                    // separate extras, and the inner item.
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("ShopHomeIndex", this.shopHomeResult);
                    this.intent.putExtra("ActionItem", this.item);
                    this.intent.putExtra("ZID", this.item.zid);
                    this.intent.putExtra("ActionID", this.item.actionId);
                    this.intent.putExtra("SourceID", this.item.sourceId);
                    this.intent.putExtra("ActionParam", this.item.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // FLAG_ACTIVITY_NO_HISTORY is set only when item.keepHistory is
                    // false.
                    if (!this.item.keepHistory)
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // With mode 1, context must be an Activity, or the cast throws.
                    if (this.mode == 0)
                        this.context.startActivity(this.intent);
                    else if (this.mode == 1)
                        ((Activity)this.context).startActivityForResult(this.intent, 60234);
                }
                else
                {
                    // A negative mode requires context to be a BaseActivity, because of the cast
                    // in bind.
                    WeShopShopHomeView shopHomeView = new WeShopShopHomeView(this.context);
                    shopHomeView.setLayoutParams(this.layoutParams);
                    shopHomeView.bind((BaseActivity)this.context, this.item, this.shopHomeResult);
                    this.container.addView(shopHomeView);
                }
            }
            else
                ActionDispatcher.showError((Activity)this.context, this.shopHomeResult.status.message, this.shopHomeResult.status);
        }
        else
            ActionDispatcher.showError((Activity)this.context, this.context.getString(2131165199), null);
        // The dialog is dismissed after every branch, whether the load succeeded or failed.
        this.dialog.dismiss();
        super.onPostExecute(result);
    }
}
