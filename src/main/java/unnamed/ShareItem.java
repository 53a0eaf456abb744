/*
 * One entry of the share list: an icon resource id, a title and a shareType that ShareTask sends
 * to the server. The activity argument is not stored.
 */
package unnamed;

import cn.zhui.client2715364.ShareActivity;

public final class ShareItem
{

    Integer iconResId;
    String title;
    int shareType;

    public ShareItem(ShareActivity activity, Integer iconResId, String title, int shareType)
    {
        this.iconResId = iconResId;
        this.title = title;
        this.shareType = shareType;
    }
}
