/*
 * Refresh callback that asks the person detail page to reload with its own activity; all the
 * reload work happens in PersonDetailPageView.reload.
 */
package unnamed;

import cn.zhui.client2715364.view.PersonDetailPageView;

public final class PersonDetailReloadCallback implements OnRefreshListener {
	private PersonDetailPageView view;

	public PersonDetailReloadCallback(final PersonDetailPageView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onRefresh() {
		PersonDetailPageView.reload(this.view, PersonDetailPageView.getActivity(this.view));
	}
}
