/*
 * Web view client for module pages. It cancels loads that hit SSL errors. When a page finishes, it
 * allows images and clears the page's loading flag. It routes links as follows: mailto, geo and
 * tel go out through ACTION_VIEW, links that ApiClient.parseLink marks external load in the web
 * view, and every other link is consumed, with action group links shown as a message.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2715364.view.ModulePageView;

public final class ModuleWebViewClient
  extends WebViewClient
{

    private ModulePageView modulePage;

    public ModuleWebViewClient(ModulePageView modulePage)
    {
      this.modulePage = modulePage;
    }

    public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
    {
      ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + paramString);
    }

    public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
    {
      // cancel() stops the load, so a page with a certificate error is not shown.
      paramSslErrorHandler.cancel();
    }

	public final void onPageFinished(WebView paramWebView, String paramString)
    {
      ApiClient.logDebug("ZhuiDebug", "onPageFinished");
      super.onPageFinished(paramWebView, paramString);
      // Network images are allowed and loaded automatically once the page has finished.
      paramWebView.getSettings().setBlockNetworkImage(false);
      paramWebView.getSettings().setLoadsImagesAutomatically(true);
      paramWebView.setVisibility(0);
      ModulePageView.setLoading(this.modulePage, false);
      // Syncs the cookies set by the page to persistent storage.
      CookieSyncManager.getInstance().sync();
      // A PageLoadTask is started with the finished URL each time a page completes.
      new PageLoadTask(ModulePageView.getHostActivity(this.modulePage), paramString, 0).execute();
    }

    public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
    {
      boolean bool = true;
      if ((!paramString.startsWith("mailto:")) && (!paramString.startsWith("geo:")) && (!paramString.startsWith("tel:")))
      {
    	LinkInfo localLinkInfo = ApiClient.parseLink(ModulePageView.getHostActivity(this.modulePage), paramString);
        // Only links that parseLink marks external return false and load here. All others
        // are consumed.
        if (localLinkInfo.external)
        {
          super.shouldOverrideUrlLoading(paramWebView, paramString);
          bool = false;
        }
        else if (localLinkInfo.type == LinkType.ACTIONGROUP)
        {
          // The link value must be a decimal number here, or Integer.parseInt throws
          // NumberFormatException.
          int i = Integer.parseInt(localLinkInfo.value);
          ApiClient.showMessage(ModulePageView.getHostActivity(this.modulePage), "actionitems:" + i);
        }
      }
      else
      {
        Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(paramString));
        ModulePageView.getHostActivity(this.modulePage).startActivity(localIntent);
      }
      return bool;
    }
  }
