/*
 * Fills the person detail page from a loaded response. The header holds an avatar, name, gender
 * icon, subtitle, description, three stat blocks of equal width and up to two buttons; below it is
 * a list with an optional more view. Each text part is shown (visibility 0) only when its string
 * is non-empty, and is set GONE (8) otherwise. Click listeners built here receive this runnable
 * and the data they act on. It touches views, so it runs on the UI thread, and a null response
 * leaves the page as it was.
 */
package unnamed;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.PersonDetailPageView;

public final class PersonDetailBindRunnable implements Runnable {
    private PersonDetailPageView view;
    private PersonDetailResponse data;
    /**
     * Context for the pixel conversion, the image URLs and the list adapter below.
     */
    final BaseActivity activity;

	public PersonDetailBindRunnable(final PersonDetailPageView view, final PersonDetailResponse data, final BaseActivity activity) {
		super();
		this.view = view;
		this.data = data;
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (this.data != null) {
			// header is dereferenced without a check, so a non-null response needs a header. info
			// may still be null, and then the whole header block is hidden.
			PersonDetailInfo info = this.data.header.info;
			if (info != null) {
				PersonDetailPageView.getHeaderLayout(this.view).setVisibility(0);
				if (info != null) {
					// avatarUrl, name, subtitle and description are compared with equals, so each
					// must be non-null; an empty string hides the matching view.
					if (!info.avatarUrl.equals("")) {
						PersonDetailPageView.getAvatarView(this.view).setVisibility(0);
						// The same 64 dp size in pixels is asked of the server in the image URL
						// and passed to the loader as the target width and height.
						int iconSize = DensityUtil.dipToPx(this.activity, 64.0f);
						PersonDetailPageView.getActivity(this.view).imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, info.avatarUrl, iconSize, iconSize), PersonDetailPageView.getAvatarView(this.view), PersonDetailPageView.getActivity(this.view).placeholderImage, iconSize, iconSize, null, 0);
					} else {
						PersonDetailPageView.getAvatarView(this.view).setVisibility(8);
					}
					if (!info.name.equals("")) {
						PersonDetailPageView.getNameView(this.view).setVisibility(0);
						PersonDetailPageView.getNameView(this.view).setText(info.name);
					} else {
						PersonDetailPageView.getNameView(this.view).setVisibility(8);
					}
					// Gender only picks one of two background drawables; unlike the text fields,
					// this view is not hidden here.
					if (info.male) {
						PersonDetailPageView.getGenderView(this.view).setBackgroundResource(2130837875);
					} else {
						PersonDetailPageView.getGenderView(this.view).setBackgroundResource(2130837874);
					}
					if (!info.subtitle.equals("")) {
						PersonDetailPageView.getSubtitleView(this.view).setVisibility(0);
						PersonDetailPageView.getSubtitleView(this.view).setText(info.subtitle);
					} else {
						PersonDetailPageView.getSubtitleView(this.view).setVisibility(8);
					}
					if (!info.description.equals("")) {
						PersonDetailPageView.getDescriptionView(this.view).setVisibility(0);
						PersonDetailPageView.getDescriptionView(this.view).setText(info.description);
					} else {
						PersonDetailPageView.getDescriptionView(this.view).setVisibility(8);
					}
					// Each stat block gets a third of the screen width less 10 px, using integer
					// division. For example, a 1080 px screen gives 360 - 10 = 350 px.
					PersonDetailPageView.getFirstStatLayout(this.view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(this.view) / 3) - 10;
					PersonDetailPageView.getSecondStatLayout(this.view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(this.view) / 3) - 10;
					PersonDetailPageView.getThirdStatLayout(this.view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(this.view) / 3) - 10;
					// Concatenating with "" passes the count to setText as text.
					PersonDetailPageView.getFirstStatCountView(this.view).setText(info.firstStat.count + "");
					PersonDetailPageView.getFirstStatLabelView(this.view).setText(info.firstStat.label);
					PersonDetailPageView.getSecondStatCountView(this.view).setText(info.secondStat.count + "");
					PersonDetailPageView.getSecondStatLabelView(this.view).setText(info.secondStat.label);
					PersonDetailPageView.getThirdStatCountView(this.view).setText(info.thirdStat.count + "");
					PersonDetailPageView.getThirdStatLabelView(this.view).setText(info.thirdStat.label);
					// Each stat block gets its own listener holding this runnable and the info, so
					// a click acts on the stat data bound in this run.
					PersonDetailPageView.getFirstStatLayout(this.view).setOnClickListener(new PersonDetailFirstStatClickListener(this, info));
					PersonDetailPageView.getSecondStatLayout(this.view).setOnClickListener(new PersonDetailSecondStatClickListener(this, info));
					PersonDetailPageView.getThirdStatLayout(this.view).setOnClickListener(new PersonDetailThirdStatClickListener(this, info));
				}
				// The action button is shown only when the header supplies one. Its colours follow
				// enabled, but its click listener is set in both cases.
				ActionButtonInfo button = this.data.header.actionButton;
				if (button != null) {
					PersonDetailPageView.getActionButton(this.view).setVisibility(0);
					PersonDetailPageView.getActionButton(this.view).setText(button.text);
					if (button.enabled) {
						PersonDetailPageView.getActionButton(this.view).setBackgroundResource(2130837535);
						// -1 as an ARGB int is opaque white.
						PersonDetailPageView.getActionButton(this.view).setTextColor(-1);
					} else {
						PersonDetailPageView.getActionButton(this.view).setBackgroundResource(2130837544);
						PersonDetailPageView.getActionButton(this.view).setTextColor(this.view.getResources().getColor(2131230773));
					}
					PersonDetailPageView.getActionButton(this.view).setOnClickListener(new PersonDetailActionButtonClickListener(this, button));
				} else {
					PersonDetailPageView.getActionButton(this.view).setVisibility(8);
				}
				ActionButtonInfo secondButton = this.data.header.secondButton;
				if (secondButton != null) {
					PersonDetailPageView.getSecondButton(this.view).setVisibility(0);
					// A second button that is not enabled is disabled rather than hidden, and its
					// text and click listener are not touched in that case.
					if (secondButton.enabled) {
						PersonDetailPageView.getSecondButton(this.view).setEnabled(true);
						PersonDetailPageView.getSecondButton(this.view).setText(secondButton.text);
						PersonDetailPageView.getSecondButton(this.view).setOnClickListener(new PersonDetailSecondButtonClickListener(this, secondButton));
					} else {
						PersonDetailPageView.getSecondButton(this.view).setEnabled(false);
					}
				} else {
					PersonDetailPageView.getSecondButton(this.view).setVisibility(8);
				}
			} else {
				// Without header info the whole header block is hidden, but the list part below is
				// still bound.
				PersonDetailPageView.getHeaderLayout(this.view).setVisibility(8);
			}
			// The list part does not depend on the header; a null listInfo hides both the list and
			// the more view.
			PersonDetailListInfo listInfo = this.data.listInfo;
			if (listInfo != null) {
				PersonDetailPageView.getListView(this.view).setVisibility(0);
				// A new adapter over listInfo.items is built each time this runs.
				PersonDetailAdapter adapter = new PersonDetailAdapter(this.view, this.activity, listInfo.items);
				PersonDetailPageView.getListView(this.view).setAdapter(adapter);
				// The more view appears only when there is a moreAction; the early returns end run
				// once the list is bound.
				if (listInfo.moreAction != null) {
					PersonDetailPageView.getMoreView(this.view).setVisibility(0);
					PersonDetailPageView.getMoreView(this.view).setOnClickListener(new PersonDetailMoreClickListener(this, listInfo));
					return;
				}
				PersonDetailPageView.getMoreView(this.view).setVisibility(8);
				return;
			}
			PersonDetailPageView.getListView(this.view).setVisibility(8);
			PersonDetailPageView.getMoreView(this.view).setVisibility(8);
		}
	}
}
