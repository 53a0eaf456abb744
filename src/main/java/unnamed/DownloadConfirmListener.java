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
    DownloadConfirmListener(ModuleDownloadListener dlL, String u)
    {
        this.downloadListener = dlL;
        this.url = u;
    }
    /**
     * Hands the URL to whatever app handles VIEW. If none exists, startActivity throws
     * ActivityNotFoundException, which is not caught here.
     */
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
      Intent localIntent = new Intent("android.intent.action.VIEW");
      localIntent.setData(Uri.parse(this.url));
      ModulePageView.getHostActivity(this.downloadListener.modulePage).startActivity(localIntent);
    }
  }
