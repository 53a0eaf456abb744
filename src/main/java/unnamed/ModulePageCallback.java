/*
 * Refresh callback that answers every onRefresh by reloading the module page through
 * ModulePageView.reload.
 */
package unnamed;

import cn.zhui.client2715364.view.ModulePageView;

public final class ModulePageCallback
  implements OnRefreshListener
{

     private ModulePageView modulePage = null;

      public ModulePageCallback(ModulePageView modulePage)
      {
          this.modulePage = modulePage;
      }

      public final void onRefresh()
      {
        ModulePageView.reload(this.modulePage);
      }
    }
