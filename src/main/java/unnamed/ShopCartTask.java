/*
 * Loads the shopping cart list in the background while a loading dialog is shown. On the UI thread
 * it then either starts a screen carrying the cart or adds a cart view to a given container,
 * depending on the launch mode. The constructor shows the dialog, so the task is created on the UI
 * thread before it is executed. Every outcome dismisses the dialog, and errors go to the action
 * dispatcher.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2715364.BaseActivity;
import unnamed.R;
import cn.zhui.client2715364.component.LayoutRelative;
import cn.zhui.client2715364.view.WeShopCartView;

/**
 * 购物车线程
 */
public final class ShopCartTask extends AsyncTask{
	private Context context;
	private ActionItem actionItem;
	
	private LoadingDialog progressDialog;
	private CartListResult shopCartInfo;
	
	/** 启动方式：小于0在容器中加载应用子视图，等于0启动新的Activity，等于1以startActivityForResult启动新的Activity */
	private int launchMode;
	private Intent intent;
	
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	
	/**
	 * The container and layoutParams are read only when launchMode is negative. The context must
	 * be an activity, because the start and error paths cast it.
	 */
	public ShopCartTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams){
		this.context = context;
		this.actionItem = actionItem;
		
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}
	
	@Override
	protected final Object doInBackground(Object... params){
		return loadShopCart();
	}
	
	/** 加载购物车 */
	private CartListResult loadShopCart(){
		try{
			// Any exception leaves shopCartInfo null, and onPostExecute reports that as a loading
			// failure.
			shopCartInfo = ApiClient.loadShopCart(context);
		} catch(Exception e){
			e.printStackTrace();
		}
		return shopCartInfo;
	}
	
	@Override
	protected final void onPostExecute(Object object){
		CartListResult result = (CartListResult)object;
		if(result != null){
			// 解析App数据成功
			if(result.status.success){
				// Modes 0 and 1 share this setup; any other non-negative value builds the intent
				// but starts nothing.
				if(launchMode >= 0){
					// 启动Activity展现页面视图
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ShopCartListInfo", shopCartInfo);
					intent.putExtra("ActionItem", actionItem);
					// 动作信息转储于Intent
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					// 内部指令项描述符转储于Intent
					intent.putExtra("InnerItem", innerItem);
					
					// 新的Activity不保留在历史栈中
					if(!actionItem.keepHistory){
						// setFlags replaces the intent's flags, which are still empty here.
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if(launchMode == 0){
						context.startActivity(intent);
					} else if(launchMode == 1){
						((Activity)context).startActivityForResult(intent, 60234);
					}
				} else{
					// 视图容器添加应用子视图
					WeShopCartView cartPage = new WeShopCartView(context);
					cartPage.setLayoutParams(layoutParams);
					// The cart view receives the context as the base activity, so embedding
					// requires running inside one.
					cartPage.setData((BaseActivity)context, shopCartInfo);
					container.addView(cartPage);
				}
			} else{
				ActionDispatcher.showError((Activity)context, result.status.message, result.status);
			}
		} else{
			ActionDispatcher.showError((Activity)context, context.getString(R.string.Hint_LoadingFailed), null);
		}
		// Reached after every branch, so the dialog is always closed once the result is handled.
		progressDialog.dismiss();
		super.onPostExecute(object);
	}
}
