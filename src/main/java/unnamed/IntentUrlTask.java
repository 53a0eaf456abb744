/*
 * The last startup step: reads the "url" string extra from the launching intent, which is null
 * when absent, and passes it to PhoneGap.loadStartUrl.
 */
package unnamed;

import cn.zhui.client2715364.PhoneGap;

final class IntentUrlTask
    implements Runnable
{

    private AdvPopupTask parent;

    IntentUrlTask(AdvPopupTask advpopuptask)
    {
        parent = advpopuptask;
    }

    public final void run()
    {
        String s = parent.gap.getIntent().getStringExtra("url");
        PhoneGap.loadStartUrl(parent.gap, s);
    }
}
