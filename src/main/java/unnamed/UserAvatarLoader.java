/*
 * Loads the current user's avatar into the user center's avatar view, requesting a 70 dp image
 * built from the user info's avatar URL.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopUserInfoView;

/**
 * 用户头像加载
 */
public final class UserAvatarLoader implements Runnable {
    /** 用户中心视图 */
    private WeShopUserInfoView view;

    public UserAvatarLoader(WeShopUserInfoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The one 70 dp value sets the URL size and both load dimensions. getUserInfo must already
        // return non-null when this runs, because its avatarUrl is read directly.
        WeShopUserInfoView.getActivity(this.view).imageLoader
             .loadImage(WeShopUserInfoView.getActivity(this.view),
                ApiClient.getImageUrl
                (WeShopUserInfoView.getActivity(this.view),
                 WeShopUserInfoView.getUserInfo(this.view).avatarUrl,
                 DensityUtil.dipToPx(WeShopUserInfoView.getActivity(this.view), 70.0f)),
                WeShopUserInfoView.getAvatarView(this.view), null,
                DensityUtil.dipToPx(WeShopUserInfoView.getActivity(this.view), 70.0f),
                DensityUtil.dipToPx(WeShopUserInfoView.getActivity(this.view), 70.0f),
                null,
                0);
    }
}
