/*
 * Loads a module page's data through ApiClient and hands it to the page. The loading flag makes a
 * run do nothing while an earlier load is still marked in progress. A failed result is posted to
 * the page's handler in a ModulePageLoadedRunnable. A successful one goes to showPage, and the
 * progress dialog is dismissed. Any exception clears the flag, dismisses the dialog and posts an
 * error dialog runnable.
 */
package unnamed;

import cn.zhui.client2715364.view.ModulePageView;

public final class ModuleContentLoadRunnable
  implements Runnable
{
    final ModulePageView modulePage;
    public ModuleContentLoadRunnable(ModulePageView modulePage)
    {
    	this.modulePage = modulePage;
    }

    public final void run()
    {
      try
      {
        if (!ModulePageView.isLoading(modulePage)){
          ModulePageView.setLoading(this.modulePage, true);
          ModulePageView.setPageData(this.modulePage, ApiClient.loadModulePage(ModulePageView.getHostActivity(this.modulePage), ModulePageView.getModuleId(modulePage), ModulePageView.getPageParams(this.modulePage)));
          if (!ModulePageView.getPageData(this.modulePage).result.success)
          {
              HtmlResult result = ModulePageView.getPageData(this.modulePage).result;
              ModulePageView.getHandler(this.modulePage).post(new ModulePageLoadedRunnable(this, result));
          }
          else
          {
            ModulePageView.showPage(this.modulePage);
            ModulePageView.getProgressDialog(this.modulePage).dismiss();
          }
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        ModulePageView.setLoading(this.modulePage, false);
        ModulePageView.getProgressDialog(this.modulePage).dismiss();
        ModulePageView.getHandler(this.modulePage).post(new ModulePageErrorDialogRunnable(this, localException));
      }
    }
  }
