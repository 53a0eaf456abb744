/*
 * Holds one payment option: its display label and the payType number that PayMethodClickListener
 * and the logo lookup use.
 */
package unnamed;

import cn.zhui.client2715364.WeShopPayActivity;

public final class PayMethod {
	
	String label;
    int payType;
    
    public PayMethod(WeShopPayActivity activity, String label, int payType)
    {
        super();
        this.label = label;
        this.payType = payType;
    }
}
