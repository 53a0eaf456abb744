/*
 * Fetches the cart item count in the background. On the UI thread it stores the count in the
 * application-wide field, then either updates a badge view or refreshes a cart list adapter.
 * Failed requests and unsuccessful statuses go to the action dispatcher's error display.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2715364.MyApplication;
import unnamed.R;

/**
 * 购物车任务线程
 */
public final class CartCountTask extends AsyncTask{
	private Context context;
	/** 指定更新购物车数目的容器视图 */
	private TextView countView;
	private CartListAdapter adapter;
	
	private CartCountResult cartInfo;
	
	/**
	 * Pass a count view with a null adapter to update a badge, or pass an adapter to refresh a
	 * list, in which case the view is left alone. The context must be an activity, because both
	 * error paths cast it.
	 */
	public CartCountTask(Context context, TextView countView, CartListAdapter adapter){
		this.context = context;
		this.countView = countView;
		this.adapter = adapter;
	}
	
	@Override
	protected final Object doInBackground(Object... params){
		return loadCartCount();
	}
	
	/** 加载购物车数目 */
	private CartCountResult loadCartCount(){
		try{
			// Any exception, including a failure inside the result constructor, leaves the field
			// null, and onPostExecute then shows a loading failure.
			cartInfo = new CartCountResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/order/WsShopCartListSimple." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context), 0, true, false));
		} catch(Exception e){
			e.printStackTrace();
		}
		return cartInfo;
	}
	
	@Override
	protected final void onPostExecute(Object object){
		CartCountResult result = (CartCountResult)object;
		if(result != null){
			// 解析App数据成功
			if(result.status.success){
				MyApplication.cartCount = cartInfo.count;
				// 设置购物车数目
				if(countView != null && adapter == null){
					// A count of 0 hides the badge; a count of 3 shows it with the text "3".
					if(cartInfo.count > 0){
						countView.setVisibility(View.VISIBLE);
						countView.setText(""+cartInfo.count);
					} else{
						countView.setVisibility(View.GONE);
					}
				}
				if(adapter != null){
					adapter.notifyDataSetChanged();
				}
			} else{
				// 显示购物车统计数目加载错误
				ActionDispatcher.showError((Activity)context, result.status.message, result.status);
			}
		} else{
			// 显示购物车统计数目加载错误
			ActionDispatcher.showError((Activity)context, context.getString(R.string.Hint_LoadingFailed), null);
		}
		super.onPostExecute(object);
	}
}
