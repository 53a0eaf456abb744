/*
 * Hands an HtmlResult to the module page's showResultError together with the page's host activity,
 * so a handler can run that UI step later.
 */
package unnamed;

import cn.zhui.client2715364.view.ModulePageView;

final class ModulePageLoadedRunnable implements Runnable {
	private HtmlResult result;
    private ModuleContentLoadRunnable controller;
    
    ModulePageLoadedRunnable(final ModuleContentLoadRunnable controller, final HtmlResult result) {
    	this.controller = controller;
    	this.result = result;
    }

	@Override
	public final void run() {
		this.controller.modulePage.showResultError(ModulePageView.getHostActivity(controller.modulePage), result);
	}
}
