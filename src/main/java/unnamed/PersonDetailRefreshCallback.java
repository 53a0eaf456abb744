/*
 * When the detail reports that it is ready, passes the page data stored on the view to the
 * activity's onDetailLoaded.
 */
package unnamed;

import cn.zhui.client2715364.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements OnDetailReadyListener {
	private PersonDetailPageView view;

	public PersonDetailRefreshCallback(final PersonDetailPageView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onDetailReady() {
		PersonDetailPageView.getActivity(view).onDetailLoaded(PersonDetailPageView.getPage(view));
	}
}
