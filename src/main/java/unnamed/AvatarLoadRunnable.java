/*
 * Marks the user info view's current action as 200009, then has the activity's image loader fetch
 * the user's avatar into the given round image view at a size of 70dp converted to pixels.
 */
package unnamed;

import cn.zhui.client2715364.component.RoundImageView;
import cn.zhui.client2715364.view.WeShopUserInfoView;

public final class AvatarLoadRunnable implements Runnable {
    private WeShopUserInfoView view;
    private ActionGroupItem userInfo;
    private RoundImageView avatarView;

    public AvatarLoadRunnable(WeShopUserInfoView view, ActionGroupItem userInfo, RoundImageView avatarView) {
        this.view = view;
        this.userInfo = userInfo;
        this.avatarView = avatarView;
    }

    public final void run() {
        WeShopUserInfoView.setCurrentAction(this.view, 200009);
        // One 70dp pixel value sets the size in the image URL and the target width and height, so
        // the fetched image matches the view.
        WeShopUserInfoView.getActivity(this.view).imageLoader.loadImage(WeShopUserInfoView.getActivity(this.view), ApiClient.getImageUrl(WeShopUserInfoView.getActivity(this.view), this.userInfo.user.avatarUrl, DensityUtil.dipToPx(WeShopUserInfoView.getActivity(this.view), 70.0f)), this.avatarView, null, DensityUtil.dipToPx(WeShopUserInfoView.getActivity(this.view), 70.0f), DensityUtil.dipToPx(WeShopUserInfoView.getActivity(this.view), 70.0f), null, 0);
    }
}
