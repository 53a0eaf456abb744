/*
 * Applies the loaded page's config to the main activity's content view, then renders the page and
 * swaps the loading screen for the content. A background colour of 0 leaves the background
 * unchanged, and a background URL is fetched by a BackgroundLoadTask.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.main;

public final class PageSetupRunnable implements Runnable
{
	private main activity;

	public PageSetupRunnable(main activity) 
	{
		this.activity=activity;
	}

	public final void run() 
	{	
		if (main.getPageData(activity).config.backgroundColor!=0)
			main.getContentView(activity).setBackgroundColor(main.getPageData(activity).config.backgroundColor);
    	if (main.getPageData(activity).config.backgroundUrl!=null 
    			&& !main.getPageData(activity).config.backgroundUrl.equals(""))
    	{
			new BackgroundLoadTask(activity, main.getContentView(activity),main.getPageData(activity).config.backgroundUrl).execute();
    	}   
		ApiClient.log("addModulePage          1");
		// If rendering reports false, the method returns here and leaves the loading views and
		// flags as they are.
		if (!main.getPageRenderer(activity).renderPage(main.getPageData(activity).config, null)) return;
    	{
			main.getContentView(activity).setVisibility(View.VISIBLE);
    		activity.findViewById(R.id.error).setVisibility(View.GONE);
			activity.findViewById(R.id.loading).setVisibility(View.GONE);
			activity.findViewById(R.id.footer).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.loadingname).setVisibility(View.VISIBLE);
			main.setPageReady(true);
			main.setContentLoading(activity,false);
    	}

	}
}
