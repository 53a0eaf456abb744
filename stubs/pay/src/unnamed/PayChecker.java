package unnamed;

import cn.zhui.client2715364.WeShopPayActivity;

/**
 * Stand-in for the Alipay secure-payment SDK's check that its payment service is installed (the
 * SDK cannot be had here). The stand-in service of PayProcessor is always present.
 */
public final class PayChecker {
	public PayChecker(WeShopPayActivity activity) {
	}

	public boolean check() {
		return true;
	}
}
