/*
 * Drives the main WebView. When a page finishes, it switches the screen from loading to content
 * and starts a PageLoadTask for the URL. It also turns link clicks into app actions: action links
 * index into the page data's items, action-group links pick a group by id, and external links are
 * left to the WebView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.main;

public final class MainWebViewClient extends WebViewClient
{
	private main activity;

	public MainWebViewClient(main activity) 
	{
		this.activity=activity;
	}

    @Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
    {
		ApiClient.logDebug("AppDebug", "onPageStarted:" + url);
    }
    
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
    	// Any SSL error cancels the load.
    	handler.cancel();
    }
    
    public final void onPageFinished(WebView view, String url)
    {

		ApiClient.logDebug("AppDebug", "onPageFinished");

    	super.onPageFinished(view, url);
		// Images are unblocked once the page has finished.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		activity.findViewById(R.id.error).setVisibility(View.GONE);
		activity.findViewById(R.id.loading).setVisibility(View.GONE);
		activity.findViewById(R.id.footer).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.loadingname).setVisibility(View.VISIBLE);
		// PageSetupRunnable sets the same ready and not-loading state.
		main.setPageReady(true);
		main.setContentLoading(activity,false);
		CookieSyncManager.getInstance().sync();
        new PageLoadTask(activity,url,0).execute();
    }
    
    @Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) 
	{
		ApiClient.logDebug("AppDebug","shouldOverrideUrlLoading:"+url);
		LinkInfo link = ApiClient.parseLink(activity, url);
    	// link.value must be numeric here, and an index beyond the item list is ignored.
    	if (link.type==LinkType.ACTION)
    	{
    		if (main.getPageData(activity).items.size()>Integer.parseInt(link.value))
    		{
    			ActionItem item = main.getPageData(activity).items.get(Integer.parseInt(link.value));
	    		ActionDispatcher.dispatch(activity, item, null);
    		}
    	}
    	else if (link.type==LinkType.ACTIONGROUP)
    	{
    		int actiongroup = Integer.parseInt(link.value);
    		boolean found=false;
    		for (int i=0;i< main.getPageData(activity).groups.size();i++)		
    		{
    			if (main.getPageData(activity).groups.get(i).id == actiongroup)
    			{
    				// A group with two or more items dispatches its first item with an InnerItem
    				// that wraps the group. A single item is dispatched alone, and an empty group
    				// does nothing, yet both count as found.
    				if (main.getPageData(activity).groups.get(i).items.size()>1)
    				{
    					InnerItem item = new InnerItem(true, main.getPageData(activity).groups.get(i), null);
    					ActionDispatcher.dispatch(activity, main.getPageData(activity).groups.get(i).items.get(0), item);
    					found=true;
    				}
    				else
    				{
    					if (main.getPageData(activity).groups.get(i).items.size()==1)
    					{
    						ActionDispatcher.dispatch(activity, main.getPageData(activity).groups.get(i).items.get(0), null);
    					}
    					found=true;
    				}    				
    			}
    		}
    		// Every group with a matching id is dispatched. A message naming the id appears only
    		// when none match.
    		if (!found) ApiClient.showMessage(activity, "actionitems:"+actiongroup);
    	}
    	else if (link.external){
    		super.shouldOverrideUrlLoading(view, url);
    		// Returning false lets the WebView load the URL itself.
    		return false;
    	}
        // Every other link is consumed, including unknown types, so the WebView does not navigate.
        return true;
    }	
}
