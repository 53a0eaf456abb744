/*
 * Binds a loaded post-detail response to the detail page: author avatar and name, text, and either
 * the post's own image or a quoted retweet block. It then sets the time and counts, the repost or
 * comment list for the selected tab, and the comment, repost and share buttons. Every listener
 * created here receives this binder and reaches the page, response and activity through its three
 * fields. It touches views, so it must run on the UI thread, and it does nothing when the response
 * is null.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.WeiboDetailPageView;

/**
 * 微博详情页面加载
 */
public final class WeiboDetailBinder implements Runnable {
    /** 微博详情页面 */
    final WeiboDetailPageView pageView;

    /** 微博详情结果数据 */
    final WeiboDetailResponse data;

    /** Activity */
    final BaseActivity activity;

    /**
     * These references are read later at click time by the listeners built in run, such as
     * PostShareClickListener.
     */
    public WeiboDetailBinder(WeiboDetailPageView view, WeiboDetailResponse response, BaseActivity activity) {
        this.pageView = view;
        this.data = response;
        this.activity = activity;
    }

    @Override
    public void run() {
        // 处理博文信息
        if (this.data == null) return;

        // Without content, only the list, the comment and repost buttons, and the share binding
        // below are applied.
        if (this.data.content != null) {
            WeiboDetailContent weiboContentItem = this.data.content;

            // 处理用户信息
            if (weiboContentItem.user != null) {
                // avatarUrl and name are compared with equals, so both must be non-null whenever
                // user is set. An empty string skips the load and the click listener.
                if (!weiboContentItem.user.avatarUrl.equals("")) {
                    // One 48 dp value sets the URL size and both load dimensions, and the page's
                    // placeholder shows until the image arrives.
                    int avatarSize = DensityUtil.dipToPx(this.activity, 48.0f);
                    WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(this.activity, ApiClient.getImageUrl
                                              (this.activity, weiboContentItem.user.avatarUrl, avatarSize, avatarSize),
                                              WeiboDetailPageView.getAvatarView(pageView),
                                              WeiboDetailPageView.getActivity(pageView).placeholderImage,
                                              avatarSize, avatarSize, null, 0);
                    WeiboDetailPageView.getAvatarView(pageView).setOnClickListener(new WeiboAvatarClickListener(this, weiboContentItem));
                }

                // An empty name leaves the name view's current text in place and attaches no
                // listener.
                if (!weiboContentItem.user.name.equals("")) {
                    // 用户名
                    WeiboDetailPageView.getUserNameView(pageView).setText(weiboContentItem.user.name);

                    WeiboDetailPageView.getUserNameView(pageView).setOnClickListener(new WeiboUserNameClickListener(this, weiboContentItem));
                }

                // 博文内容
                if (weiboContentItem.textItems != null && weiboContentItem.textItems.size() != 0) {
                    // This call sits inside the user check, so a post without user info gets no
                    // text filled in.
                    WeiboDetailPageView.fillTextItems(pageView, weiboContentItem.textItems, WeiboDetailPageView.getContentView(pageView));
                }
            }

            // 微博配图
            // 判断是微博类型
            if (weiboContentItem.image == null || weiboContentItem.image.url.equals("")) {
                // An image with an empty URL counts as no image. The post then shows either
                // nothing extra or the quoted retweet block; the own-image view and the retweet
                // layout are never visible together.
                if (weiboContentItem.retweeted == null) {
                    WeiboDetailPageView.getRetweetLayout(pageView).setVisibility(View.GONE);
                    WeiboDetailPageView.getImageView(pageView).setVisibility(View.GONE);
                } else {
                    // 引用微博
                    WeiboDetailPageView.getRetweetLayout(pageView).setVisibility(View.VISIBLE);
                    WeiboDetailPageView.getImageView(pageView).setVisibility(View.GONE);

                    if (weiboContentItem.retweeted != null) {
                        WeiboDetailContent quotedContentItem = weiboContentItem.retweeted;
                        // The quoted post's user must be non-null. An empty name hides the name
                        // view with GONE instead of leaving stale text.
                        if (!quotedContentItem.user.name.equals("")) {
                            WeiboDetailPageView.getRetweetUserNameView(pageView).setVisibility(View.VISIBLE);
                            WeiboDetailPageView.getRetweetUserNameView(pageView).setText(quotedContentItem.user.name);

                            WeiboDetailPageView.getRetweetUserNameView(pageView).setOnClickListener(new WeiboRetweetUserNameClickListener(this,
                                                                             quotedContentItem));
                        } else {
                            WeiboDetailPageView.getRetweetUserNameView(pageView).setVisibility(View.GONE);
                        }

                        // 引用的博文内容
                        if (quotedContentItem.textItems != null && quotedContentItem.textItems.size() != 0) {
                            // The quoted text view is made visible before it is filled, and it is
                            // hidden when the quoted text is missing or empty.
                            WeiboDetailPageView.getRetweetContentView(pageView).setVisibility(View.VISIBLE);
                            WeiboDetailPageView.fillTextItems(pageView, quotedContentItem.textItems, WeiboDetailPageView.getRetweetContentView(pageView));
                        } else {
                            WeiboDetailPageView.getRetweetContentView(pageView).setVisibility(View.GONE);
                        }

                        // 引用的微博配图
                        if (quotedContentItem.image != null && !quotedContentItem.image.url.equals("")) {
                            WeiboDetailPageView.getRetweetImageView(pageView).setVisibility(View.VISIBLE);
                            // Quoted and original images both use a 150 dp square for the URL and
                            // the load dimensions.
                            int imageSize = DensityUtil.dipToPx(this.activity, 150.0f);
                            WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(activity, ApiClient.getImageUrl(activity,
                                                                        quotedContentItem.image.url,
                                                                        imageSize,
                                                                        imageSize),
                                                                        WeiboDetailPageView.getRetweetImageView(pageView),
                                                                        WeiboDetailPageView.getActivity(pageView).placeholderImage,
                                                                        imageSize,
                                                                        imageSize, null, 0);

                            WeiboDetailPageView.getRetweetImageView(pageView).setOnClickListener(new WeiboRetweetImageClickListener(this,
                                                                             quotedContentItem));
                        } else {
                            WeiboDetailPageView.getRetweetImageView(pageView).setVisibility(View.GONE);
                        }

                        // 引用的微博评论数和转发数
                        WeiboDetailPageView.getRetweetRepostCountView(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(2131165219) + quotedContentItem.repostCount);
                        // Quoted counts are appended straight after their label strings. The
                        // post's own counts further down put ":" between the label and the number.
                        WeiboDetailPageView.getRetweetCommentCountView(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(2131165218) + quotedContentItem.commentCount);
                    }
                }
            } else {
                // 原创微博
                WeiboDetailPageView.getRetweetLayout(pageView).setVisibility(View.GONE);
                // An original post with an image hides the retweet block and shows its own image.
                WeiboDetailPageView.getImageView(pageView).setVisibility(View.VISIBLE);

                int imageSize = DensityUtil.dipToPx(this.activity, 150.0f);
                WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(this.activity, ApiClient.getImageUrl(activity,
                                                        weiboContentItem.image.url,
                                                        imageSize,
                                                        imageSize),
                                                        WeiboDetailPageView.getImageView(pageView),
                                                        WeiboDetailPageView.getActivity(pageView).placeholderImage,
                                                        imageSize,
                                                        imageSize, null, 0);

                WeiboDetailPageView.getImageView(pageView).setOnClickListener(new WeiboImageClickListener(this, weiboContentItem));
            }

            // An empty creation time leaves the time view unchanged.
            if (!weiboContentItem.createTime.equals("")) {
                WeiboDetailPageView.getTimeView(pageView).setText(weiboContentItem.createTime);
            }

            // The text is label + ":" + count, so a comment count of 12 ends in ":12".
            WeiboDetailPageView.getCommentCountView(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(2131165218) + ":" + weiboContentItem.commentCount);
            WeiboDetailPageView.getCommentCountView(pageView).setOnClickListener(new WeiboCommentCountClickListener(this));

            // 转发数
            WeiboDetailPageView.getRepostCountView(pageView).setTextColor(pageView.getResources().getColor(2131230813));
            WeiboDetailPageView.getRepostCountView(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(2131165219) + ":" + weiboContentItem.repostCount);

            WeiboDetailPageView.getRepostCountView(pageView).setOnClickListener(new WeiboRepostCountClickListener(this));
        }

        // 处理列表
        switch (WeiboDetailPageView.getCurrentTab(pageView)) {
            // Tab 1 binds reposts and tab 2 binds comments. Any other tab value leaves the list
            // view untouched.
            case 1:
                // A missing or empty list leaves the current adapter in place.
                if (this.data.reposts != null && this.data.reposts.items.size() > 0) {
                    WeiboDetailPageView.setRepostAdapter(pageView, new WeiboListAdapter(pageView, this.activity, this.data.reposts.items));
                    if (this.data.reposts.nextPage != null) {
                        // When another page exists, a footer item carrying a string resource is
                        // appended after the repost rows.
                        WeiboDetailPageView.getRepostAdapter(pageView).items.add(new WeiboListFooterItem(WeiboDetailPageView.getActivity(pageView).getString(2131165323)));
                    }

                    (WeiboDetailPageView.getListView(pageView)).setAdapter(WeiboDetailPageView.getRepostAdapter(pageView));
                    pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(pageView));
                }
                break;
            case 2:
                if (this.data.comments != null && this.data.comments.items.size() > 0) {
                    WeiboDetailPageView.setCommentAdapter(pageView, new WeiboListAdapter(pageView, this.activity, this.data.comments.items));
                    if (this.data.comments.nextPage != null) {
                        WeiboDetailPageView.getCommentAdapter(pageView).items.add(new WeiboListFooterItem(WeiboDetailPageView.getActivity(pageView).getString(2131165323)));
                        // Only the comment branch stores nextPage on the page; the repost branch
                        // only adds the footer.
                        WeiboDetailPageView.setCommentNextPage(pageView, this.data.comments.nextPage);
                    }

                    (WeiboDetailPageView.getListView(pageView)).setAdapter(WeiboDetailPageView.getCommentAdapter(pageView));
                    // Called after setAdapter, so the height is computed from the newly bound
                    // rows.
                    pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(pageView));
                }
                break;
        }

        // The comment and repost buttons get listeners only when the response carries the matching
        // action. Without it, no listener is set here.
        if (this.data.commentAction != null) {
            WeiboDetailPageView.getCommentButton(pageView).setOnClickListener(new WeiboCommentButtonClickListener(this));
        }

        if (this.data.repostAction != null) {
            WeiboDetailPageView.getRepostButton(pageView).setOnClickListener(new WeiboRepostButtonClickListener(this));
        }

        // 分享绑定
        WeiboDetailPageView.getShareButton(pageView).setOnClickListener(new PostShareClickListener(this));
    }
}
