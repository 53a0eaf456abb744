/*
 * Loads the first page of a list for an action in the background and then presents it on the UI
 * thread. The constructor shows a loading dialog at once, doInBackground fetches the list, and
 * onPostExecute decides how to present it. A negative mode builds a view that matches the action's
 * view type and adds it to the given container. Mode 0 starts an activity and mode 1 starts one
 * for a result, both carrying the list and the action as extras. Errors and empty lists go to an
 * error dialog, and the loading dialog is dismissed on every path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.component.LayoutRelative;
import cn.zhui.client2715364.view.CListFullView;
import cn.zhui.client2715364.view.CListGMapView;
import cn.zhui.client2715364.view.CListGalleryView;
import cn.zhui.client2715364.view.CListGridImgTxtView;
import cn.zhui.client2715364.view.CListGridView;
import cn.zhui.client2715364.view.CListMapView;
import cn.zhui.client2715364.view.CListView;
import cn.zhui.client2715364.view.CShakeView;

public final class ListLoadTask extends AsyncTask
{
	/**
	 * Holds the fetched list. It stays null when fetching throws, and onPostExecute then shows an
	 * error built from a string resource.
	 */
	private ListInfo listInfo;
    private LoadingDialog progressDialog;
    private Context context;
    private ActionItem actionItem;
    private InnerItem innerItem;
    private RelativeLayout.LayoutParams layoutParams;
    private Intent intent;
    private LayoutRelative container;
    private String param;
    /**
     * A value below 0 embeds a view in the container, and 0 or 1 launch an activity. Any other
     * value builds the intent but starts nothing.
     */
    private int mode;

    /**
     * Always asks for page 1. Any exception is printed and swallowed, so the background step still
     * returns, possibly with null.
     */
    private ListInfo loadList()
    {
        try
        {
            // 加載列表項頁面
        	listInfo = ApiClient.fetchList(context, actionItem, param, 1, 0, false);
        }catch(Exception exception)
        {
            exception.printStackTrace();
        }

        return listInfo;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return loadList();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        // Runs on the UI thread, so views can be created and added to the container here.
        if(listInfo != null)
        {
            // A successful status with neither items nor rows still counts as an error, and the
            // status message is shown.
            if(listInfo.status.success && (listInfo.items.size() > 0 || listInfo.rows.size() > 0))
            {
                // Embedding casts the context to BaseActivity, so in this mode the task must be
                // created from one.
                if(mode < 0)
                {
                    // Java matches cases by value whatever their order, so the default placed
                    // mid-switch still catches only unlisted view types, such as 0 or 7. Those
                    // types are shown as a plain CListView, as are 5 and 6.
                    switch(actionItem.viewType)
                    {
                    case 2: // '\002'
                    {
                    	CListGalleryView view = new CListGalleryView(context);
                    	view.setLayoutParams(layoutParams);
                    	view.init((BaseActivity)context, actionItem, listInfo);
                    	container.addView(view);
                    }break;
                    
                    case 1: // '\001'
                    {
                        CListGridView view = new CListGridView(context);
                        view.setLayoutParams(layoutParams);
                        view.init((BaseActivity)context, actionItem, listInfo);
                        container.addView(view);
                    }break;

                    case 3: // '\003'
                    {
                        CListGridImgTxtView view = new CListGridImgTxtView(context);
                        view.setLayoutParams(layoutParams);
                        view.init((BaseActivity)context, actionItem, listInfo);
                        container.addView(view);
                    }break;
                    default:
                    {
                    	CListView view = new CListView(context);
                        view.setLayoutParams(layoutParams);
                        view.init((BaseActivity)context, actionItem, listInfo);
                        container.addView(view);
                    }
                        break;

                    case 4: // '\004'
                    {
                        CListFullView view = new CListFullView(context);
                        view.setLayoutParams(layoutParams);
                        view.init((BaseActivity)context, actionItem, listInfo);
                        container.addView(view);
                    }break;

                    case 5: // '\005'
                    case 6: // '\006'
                    {
                        CListView view = new CListView(context);
                        view.setLayoutParams(layoutParams);
                        view.init((BaseActivity)context, actionItem, listInfo);
                        container.addView(view);
                    }break;
                    
                    case 10: // '\n'
                    {
                    	// View type 10 depends on two string resources. The first must be "1" to
                    	// use a map at all. If the second is "2", CListGMapView is launched as its
                    	// own activity; otherwise CListMapView is embedded, and without the first
                    	// resource a plain list is embedded.
                    	boolean isOpenLocation = context.getString(2131165673).equals("1");

                        if(isOpenLocation)
                        {
                        	boolean isOpenGMap = context.getString(2131165684).equals("2");

                            if(isOpenGMap)
                            {
                                // This local intent hides the field and is started directly,
                                // whatever the mode, and it skips the keep-history flag handling.
                                Intent intent = new Intent(context, CListGMapView.class);
                                intent.putExtra("ListInfo", listInfo);
                                intent.putExtra("ActionItem", actionItem);
                                intent.putExtra("ZID", actionItem.zid);
                                intent.putExtra("ActionID", actionItem.actionId);
                                intent.putExtra("SourceID", actionItem.sourceId);
                                intent.putExtra("ActionParam", actionItem.actionParam);
                                intent.putExtra("InnerItem", innerItem);
                                context.startActivity(intent);
                            }else
                            {
                                CListMapView mapView = new CListMapView(context);
                                mapView.setLayoutParams(layoutParams);
                                // Unlike the other views, the map view is initialised without the
                                // action item.
                                mapView.init((BaseActivity)context, listInfo);
                                container.addView(mapView);
                            }
                        }else
                        {
                            CListView listView = new CListView(context);
                            listView.setLayoutParams(layoutParams);
                            listView.init((BaseActivity)context, actionItem, listInfo);
                            container.addView(listView);
                        }
                    }break;

                    case 11: // '\013'
                    case 12: // '\f'
                    case 18: // '\022'
                    case 19: // '\023'
                    {
                        // Types 11, 12, 18 and 19 share the shake view, which gets the action item
                        // but not the loaded list.
                        CShakeView shakeView = new CShakeView(context);
                        shakeView.setLayoutParams(layoutParams);
                        shakeView.init((BaseActivity)context, actionItem);
                        container.addView(shakeView);
                    }break;
                    }
                }
                else{
	                // The same test used for view type 10 chooses between CListGMapView and
	                // BaseActivity as the target.
	                if(context.getString(2131165673).equals("1") && actionItem.viewType == 10 && context.getString(2131165684).equals("2")){
	                    intent = new Intent(context, CListGMapView.class);
	                }else{
	                    intent = new Intent(context, BaseActivity.class);
	                }

	                // Both the whole ListInfo and ActionItem and their separate ids are passed,
	                // under the same keys as the map launch above.
	                intent.putExtra("ListInfo", listInfo);
	                intent.putExtra("ActionItem", actionItem);
	                intent.putExtra("ZID", actionItem.zid);
	                intent.putExtra("ActionID", actionItem.actionId);
	                intent.putExtra("SourceID", actionItem.sourceId);
	                intent.putExtra("ActionParam", actionItem.actionParam);
	                intent.putExtra("InnerItem", innerItem);
	
	                // No history entry unless the action asks to keep one
	                if(!actionItem.keepHistory){
	                    intent.setFlags(0x40000000);
	                }
	
	                // Mode 1 needs the context to be an Activity for startActivityForResult, and
	                // the request code is fixed.
	                if(mode == 0){
	                    context.startActivity(intent);
	                }else if(mode == 1){
	                    ((Activity)context).startActivityForResult(intent, 60234);
	                }
                }
            }else{
                // showError also casts the context to Activity, so the error paths need an
                // Activity context as well.
                ActionDispatcher.showError((Activity)context, listInfo.status.message, listInfo.status);
            }
        }else{
        	ActionDispatcher.showError((Activity)context, context.getString(2131165199), null);
        }

        // The dialog is dismissed after every branch, including both error paths, so the one shown
        // in the constructor never stays up.
        progressDialog.dismiss();
        super.onPostExecute(obj);
    }

    /**
     * Must be constructed on the UI thread, because it creates and shows the loading dialog
     * immediately.
     */
    public ListLoadTask(Context _context, ActionItem _actionItem, String _param, int _mode, InnerItem _innerItem, LayoutRelative _container, RelativeLayout.LayoutParams _layoutParams)
    {
        context = _context;
        actionItem = _actionItem;
        mode = _mode;
        innerItem = _innerItem;
        container = _container;
        layoutParams = _layoutParams;
        param = _param;
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }
}
