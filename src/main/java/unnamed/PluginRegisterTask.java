/*
 * Posted on the UI thread during startup. It first initializes the WebView and then registers a
 * plugin service, by name and class name, with the plugin manager of the app view.
 */
package unnamed;

import cn.zhui.client2715364.PhoneGap;

final class PluginRegisterTask
    implements Runnable
{

    private AdvPopupTask parent;

    PluginRegisterTask(AdvPopupTask advpopuptask)
    {
        parent = advpopuptask;
    }

    public final void run()
    {
        PhoneGap.initWebView(parent.gap);
        PhoneGap.getAppView(parent.gap).pluginManager.addService("PhoneGapZhuiPlugin", "cn.zhui.client2715364.PhoneGapZhuiPlugin");
    }
}
