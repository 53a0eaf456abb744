package cn.zhui.client2715364.component;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.ScrollEndListener;
import unnamed.XListFooterView;
import unnamed.XListRefreshClickListener;

/**
 * A list with a "load more" footer: each scroll goes to its ScrollEndListener, and a click on the
 * footer loads more as a scroll to the end would; allLoaded tells that the last page is in.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	public boolean allLoaded;
	private XListFooterView footerView;
	private ScrollEndListener scrollEndListener;

	public XListView(Context context) {
		super(context);
		footerView = new XListFooterView(this, context);
		footerView.setState(3);
		footerView.setOnClickListener(new XListRefreshClickListener(this));
		addFooterView(footerView, null, false);
		setOnScrollListener(this);
	}

	public XListView(Context context, android.util.AttributeSet attrs) {
		super(context, attrs);
	}

	public static XListFooterView getFooterView(XListView view) {
		return view.footerView;
	}

	public void setScrollEndListener(ScrollEndListener listener) {
		scrollEndListener = listener;
	}

	/** Shows the footer loading and asks for more, as at the end of the list. */
	public void startLoading() {
		footerView.setState(2);
		if (scrollEndListener != null) scrollEndListener.onScroll(getCount() - 1, 1, getCount());
	}

	/** The list's own adapter, without the footer. */
	@Override
	public ListAdapter getAdapter() {
		ListAdapter adapter = super.getAdapter();
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		if (scrollEndListener != null) scrollEndListener.onScroll(firstVisible, visibleCount, totalCount);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
