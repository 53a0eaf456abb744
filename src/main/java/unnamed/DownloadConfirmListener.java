/*
 * Positive button of the download prompt. It opens the download URL with an ACTION_VIEW intent
 * from the module page's host activity, so whichever app handles that URL takes over.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2715364.view.ModulePageView;

final class DownloadConfirmListener
  implements DialogInterface.OnClickListener
{
    private ModuleDownloadListener downloadListener = null;
    private String url = null;
    DownloadConfirmListener(ModuleDownloadListener downloadListener, String url)
    {
        this.downloadListener = downloadListener;
        this.url = url;
    }
    public final void onClick(DialogInterface dialog, int which)
    {
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setData(Uri.parse(this.url));
      ModulePageView.getHostActivity(this.downloadListener.modulePage).startActivity(intent);
    }
  }
