/*
 * Loads a home page through ApiClient in an AsyncTask, with a loading dialog that the constructor
 * shows. On the UI thread a good result either starts BaseActivity with the page and the action's
 * values, or is shown inline as a personal-center view added to the given layout. A null result or
 * an unsuccessful status goes to ActionDispatcher.showError, and onPostExecute dismisses the
 * dialog on every branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.component.LayoutRelative;
import cn.zhui.client2715364.view.WeShopPersonalCenterView;

public final class HomePageTask extends AsyncTask
{
  private Context context;
  private ActionItem item;
  private InnerItem innerItem;
  private LoadingDialog dialog;
  private HomePage result;
  /**
   * Mode 0 starts the activity and mode 1 starts it for result with request 60234. Any other
   * non-negative mode builds the intent but starts nothing, and a negative mode uses layout and
   * layoutParams instead.
   */
  private int mode;
  private Intent intent;
  private LayoutRelative layout;
  private RelativeLayout.LayoutParams layoutParams;

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return loadHomePage();
  }

  @Override
  protected final void onPostExecute(Object resultObject)
  {
    HomePage loaded = (HomePage)resultObject;
    // The field set by loadHomePage is the one tested; it stays null when the request threw, which
    // leads to the generic error branch.
    if (this.result != null)
    {
      if (this.result.status.success)
      {
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("HomePage", this.result);
          this.intent.putExtra("ActionItem", this.item);
          this.intent.putExtra("ZID", this.item.zid);
          this.intent.putExtra("ActionID", this.item.actionId);
          this.intent.putExtra("SourceID", this.item.sourceId);
          this.intent.putExtra("ActionParam", this.item.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // FLAG_ACTIVITY_NO_HISTORY
          if (!this.item.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          if (this.mode == 0)
            this.context.startActivity(this.intent);
          else if (this.mode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          // a negative mode shows the page inline instead of starting an activity
          WeShopPersonalCenterView centerView = new WeShopPersonalCenterView(this.context);
          centerView.setLayoutParams(this.layoutParams);
          centerView.setup((BaseActivity)this.context, this.item, this.result);
          this.layout.addView(centerView);
        }
      }
      else
      {
        ActionDispatcher.showError((Activity)this.context, this.result.status.message, this.result.status);
      }
    }
    else
    {
      ActionDispatcher.showError((Activity)this.context, this.context.getString(2131165199), null);
    }
    this.dialog.dismiss();
    super.onPostExecute(loaded);
  }

  /**
   * The context must be an Activity for mode 1 and the error paths, and a BaseActivity for a
   * negative mode, because onPostExecute casts it.
   */
  public HomePageTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.item = item;
    this.mode = mode;
    this.innerItem = innerItem;
    this.layout = layout;
    this.layoutParams = layoutParams;
    this.dialog = LoadingDialog.create(context);
    this.dialog.show();
  }

  private HomePage loadHomePage()
  {
    try
    {
      // The third argument is the page, as PersonalCenterLoader passes its current page there, so
      // this always asks for page 1.
      this.result = ApiClient.getHomePage(this.context, this.item.actionParam, 1, 20);
      return this.result;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.dialog.dismiss();
    }
    return this.result;
  }
}
