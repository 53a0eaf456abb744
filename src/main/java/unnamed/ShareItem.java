package unnamed;

import cn.zhui.client2715364.ShareActivity;

public final class ShareItem
{

    Integer iconResId;
    String title;
    int shareType;

    public ShareItem(ShareActivity shareactivity, Integer integer, String s, int i)
    {
        iconResId = integer;
        title = s;
        shareType = i;
    }
}
