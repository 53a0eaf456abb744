/*
 * Web view download hook that asks before downloading. Its dialog has a positive button that opens
 * the URL through DownloadConfirmListener and a negative button handled by CancelDownloadListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2715364.view.ModulePageView;

public final class ModuleDownloadListener
  implements DownloadListener
{

      final ModulePageView modulePage;
      public ModuleDownloadListener(ModulePageView modulePage)
      {
          this.modulePage = modulePage;
      }

      public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
      {
        new AlertDialog.Builder(ModulePageView.getHostActivity(this.modulePage)).setIcon(2130837662).setTitle(2131165224).setMessage(2131165370).setPositiveButton(2131165221, new DownloadConfirmListener(this, url)).setNegativeButton(2131165222, new CancelDownloadListener(this)).show();
      }
    }
