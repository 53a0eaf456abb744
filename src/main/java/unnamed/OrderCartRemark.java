/*
 * Holds one cart remark, which starts as an empty string, and a count.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopOrderCartView;

public final class OrderCartRemark {
    public int count;
    String remark = "";

    public OrderCartRemark(WeShopOrderCartView view) {
    }
}
