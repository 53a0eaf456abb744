/*
 * Opens ShareActivity for the post bound by a WeiboDetailBinder. It passes the page's action item,
 * a title formatted from the author's name, the post's image URL and a description joined from the
 * post's text.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.ShareActivity;
import cn.zhui.client2715364.view.WeiboDetailPageView;

/**
 * 处理分享微博点击事件，打开分享Activity
 */
final class PostShareClickListener implements View.OnClickListener {
    private WeiboDetailBinder binder;

    PostShareClickListener(WeiboDetailBinder listener) {
        this.binder = listener;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.binder.activity, ShareActivity.class);
        intent.putExtra("ActionItem", WeiboDetailPageView.getActionItem(this.binder.pageView));
        // The share_post_title string is used as a format pattern, with the author's name as its
        // only argument. The content and its user must be non-null here.
        intent.putExtra("Title", String.format(WeiboDetailPageView.getActivity(this.binder.pageView).getString(R.string.share_post_title),
                                               this.binder.data.content.user.name));
        // When the post has no image, an empty string is passed instead of null.
        intent.putExtra("ImageURL", this.binder.data.content.image == null ? "" : this.binder.data.content.image.url);

        // Text fragments are joined with no separator; for example, "Hi " and "there" give "Hi
        // there". If textItems is null, the for-each loop throws NullPointerException.
        StringBuffer sBuffer = new StringBuffer();
        for (WeiboTextItem textItem : this.binder.data.content.textItems) {
            sBuffer.append(textItem.text);
        }
        intent.putExtra("Description", sBuffer.toString());
        WeiboDetailPageView.getActivity(this.binder.pageView).startActivity(intent);
    }
}
