/*
 * Shows loaded module page data in one of two ways. Non-empty html is rendered in the web view
 * against the app's base URL, and the native content layout is hidden. Empty html shows the
 * content layout instead, applies the optional background color and image, and renders the modules
 * through the page's renderer. finishRefresh is called in both cases.
 */
package unnamed;

import cn.zhui.client2715364.view.ModulePageView;

public final class ModuleContentUpdater
  implements Runnable
{
    private ModulePageView modulePage = null;
    public ModuleContentUpdater(ModulePageView modulePage)
    {
        this.modulePage = modulePage;
    }

    public final void run()
    {
      // html must not be null, because equals is called on it directly.
      if (!ModulePageView.getPageData(this.modulePage).html.equals(""))
      {
        // 8 is View.GONE and 0 is View.VISIBLE.
        ModulePageView.getContentLayout(this.modulePage).setVisibility(8);
        ModulePageView.getWebView(this.modulePage).setVisibility(0);
        // The loading flag stays set in this branch; ModuleWebViewClient.onPageFinished clears it
        // once the page has loaded.
        ModulePageView.getWebView(this.modulePage).loadDataWithBaseURL(AppConfig.getBaseUrl(ModulePageView.getHostActivity(this.modulePage), ""), ModulePageView.getPageData(this.modulePage).html, "text/html", "utf-8", "");
      }
      else
      {
        ModulePageView.getWebView(this.modulePage).setVisibility(8);
        ModulePageView.getContentLayout(this.modulePage).setVisibility(0);
        // A color value of 0 counts as unset and leaves the layout's background unchanged.
        if (ModulePageView.getPageData(this.modulePage).backgroundColor != 0)
          ModulePageView.getContentLayout(this.modulePage).setBackgroundColor(ModulePageView.getPageData(this.modulePage).backgroundColor);
        if ((ModulePageView.getPageData(this.modulePage).backgroundImageUrl != null) && (!ModulePageView.getPageData(this.modulePage).backgroundImageUrl.equals("")))
          new BackgroundLoadTask(ModulePageView.getHostActivity(this.modulePage), ModulePageView.getContentLayout(this.modulePage), ModulePageView.getPageData(this.modulePage).backgroundImageUrl).execute();
        ModulePageView.getModuleRenderer(this.modulePage).render(ModulePageView.getPageData(this.modulePage), ModulePageView.getHostActivity(this.modulePage));
        ModulePageView.setLoading(this.modulePage, false);
      }
      ModulePageView.finishRefresh(this.modulePage);
    }
  }
