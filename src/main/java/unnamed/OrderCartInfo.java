/*
 * Plain holder for a title, content, type and seller id; the constructor ignores its view
 * argument.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopOrderCartView;

public final class OrderCartInfo {
    public String title;
    public String content;
    public int type;
    public int sellerId;

    public OrderCartInfo(WeShopOrderCartView view) {
    }
}
