/*
 * Shows one post's detail page with a reposts or comments list under it, loading on worker threads
 * and binding on the main thread through uiHandler. load stores the activity and action, builds
 * the loading dialog and load Runnable, then calls refresh. renderHtml takes a loaded page's html,
 * parses it, resets the list state, and posts the binder and then the ready callback. showTab
 * switches between the cached repost and comment adapters, and loadNextPage starts a fetch of more
 * rows. The static accessors hand this state and the layout's views to the separate binder,
 * callback and Runnable classes.
 */
package cn.zhui.client2715364.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.util.List;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.HtmlPage;
import unnamed.HtmlResult;
import unnamed.LoadingDialog;
import unnamed.ResponseNode;
import unnamed.WeiboDetailBinder;
import unnamed.WeiboDetailDataRunnable;
import unnamed.WeiboDetailLoadCallback;
import unnamed.WeiboDetailRefreshCallback;
import unnamed.WeiboDetailResponse;
import unnamed.WeiboHtmlLoadRunnable;
import unnamed.WeiboItemClickListener;
import unnamed.WeiboListAdapter;
import unnamed.WeiboListResult;
import unnamed.WeiboTextItem;

/**
 * A post's detail page: author, text, image or quoted post, time, the repost and comment counts
 * that switch between the reposts (tab 1) and comments (tab 2) list, and the comment, repost and
 * share buttons. It loads the action's page on a worker thread; a list's footer row loads its
 * next page.
 */
public class WeiboDetailPageView extends FrameLayout {
	/**
	 * Null until load runs; showTab and getActivity read it from here.
	 */
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Held for other classes through setDetailResult and getDetailResult.
	 */
	private HtmlPage detailResult;
	/**
	 * The parsed post, set by renderHtml and read by showTab and getWeiboId, so both need a page
	 * to have been rendered first.
	 */
	private WeiboDetailResponse detail;
	/**
	 * Cleared by showStatus when a load fails; otherwise changed only through setLoading.
	 */
	private boolean loading;
	/**
	 * Bound to the main looper, so renderHtml's posts run on the UI thread even when it is called
	 * from a worker.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private LoadingDialog loadingDialog;
	private WeiboHtmlLoadRunnable loadRunnable;
	/**
	 * 1 is the reposts tab, so a new page starts on reposts; showTab treats any value other than 1
	 * as comments.
	 */
	private int currentTab = 1;
	private WeiboListAdapter repostAdapter;
	private WeiboListAdapter commentAdapter;
	/**
	 * Starts at 2 because each list's first page comes with the detail; renderHtml resets both
	 * counters to 2 for every newly rendered post.
	 */
	private int repostPage = 2;
	private int commentPage = 2;
	/**
	 * Set only through setCommentNextPage.
	 */
	private String commentNextPage;
	private WeiboListResult listResult;

	public WeiboDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.weibo_detail_page, this);
	}

	/** Loads the post that the action names. */
	public void load(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.actionItem = item;
		// The dialog and the Runnable must exist before the refresh below, which shows the one and
		// starts the other.
		loadingDialog = LoadingDialog.create(activity);
		loadRunnable = new WeiboHtmlLoadRunnable(this);
		// A comment or repost made on a screen opened from here: its return refreshes the post.
		final WeiboDetailRefreshCallback refresh = new WeiboDetailRefreshCallback(this);
		// Only a return with REQUEST_ACTION, the code ActionDispatcher.dispatch uses when starting
		// a screen for its result, triggers the refresh.
		activity.setActivityResultListener((requestCode, resultCode, data) -> {
			if (requestCode == ActionDispatcher.REQUEST_ACTION) refresh.onRefresh();
		});
		refresh(this, activity);
	}

	public static void refresh(WeiboDetailPageView view, BaseActivity activity) {
		view.loadingDialog.show();
		// The same Runnable instance is started on a fresh thread for each refresh.
		new Thread(view.loadRunnable).start();
	}

	/** Binds the post (the page's html: a WeiboDetail document) on the UI thread, then hands the page to the activity. */
	public static void renderHtml(WeiboDetailPageView view, BaseActivity activity, String html) throws Exception {
		// Parses on the caller's thread and throws if the html cannot be parsed; the html is
		// turned into UTF-8 bytes for ResponseNode.parse.
		view.detail = new WeiboDetailResponse(ResponseNode.parse(new ByteArrayInputStream(html.getBytes("UTF-8"))));
		view.repostPage = 2;
		view.commentPage = 2;
		// Dropping both adapters makes the next showTab rebuild from the new detail instead of
		// showing the previous post's lists.
		view.repostAdapter = null;
		view.commentAdapter = null;
		// The two posts run in order on the main thread, so the binder fills the page before
		// onDetailReady runs.
		view.uiHandler.post(new WeiboDetailBinder(view, view.detail, activity));
		view.uiHandler.post(new WeiboDetailLoadCallback(view)::onDetailReady);
	}

	/** Shows the reposts (1) or the comments (2): the list already loaded, else the detail's first page. */
	public static void showTab(WeiboDetailPageView view, int tab) {
		view.currentTab = tab;
		// Tab 1 selects the repost adapter; any other value selects the comment adapter.
		WeiboListAdapter adapter = tab == 1 ? view.repostAdapter : view.commentAdapter;
		if (adapter == null) {
			// Runs the binder directly on the calling thread, so showTab must be called on the
			// main thread.
			new WeiboDetailBinder(view, view.detail, view.activity).run();
		} else {
			view.getListView(view).setAdapter(adapter);
			// The height is recomputed after every adapter swap because the rows change with it.
			view.setListViewHeightBasedOnChildren(view.getListView(view));
		}
	}

	/** The footer row: loads the current list's next page. */
	public static void loadNextPage(WeiboDetailPageView view) {
		// Only shows the dialog and starts the worker; the fetch itself is done by
		// WeiboDetailDataRunnable, which is given this view.
		view.loadingDialog.show();
		new Thread(new WeiboDetailDataRunnable(view)).start();
	}

	/** A failed result: the load ends, and a dialog offers the result's actions and a retry. */
	public void showStatus(BaseActivity activity, HtmlResult result) {
		loading = false;
		loadingDialog.dismiss();
		// One slot per action, plus one for retry unless hideRetry is set: two actions with retry
		// make three items, with retry at index 2.
		CharSequence[] items = new CharSequence[result.actions.size() + (result.hideRetry ? 0 : 1)];
		for (int i = 0; i < result.actions.size(); i++) items[i] = result.actions.get(i).title;
		if (!result.hideRetry) items[result.actions.size()] = activity.getString(R.string.btn_retry);
		// The listener gets the same items array, so it can map a tapped index back to an action
		// or to retry.
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(items, new WeiboItemClickListener(this, result, activity, items)).show();
	}

	/** Sets the list's height to that of all its rows, since it sits in the page's scroll view. */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		int height = 0;
		// Each row is built anew with no recycled view, so the cost grows with the list's length.
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, listView);
			// A measure spec of 0 is UNSPECIFIED, so each row reports its natural height with no
			// width limit.
			row.measure(0, 0);
			height += row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers fall only between rows: three 100-pixel rows with a 2-pixel divider give 300 +
		// 2 × 2 = 304.
		params.height = height + listView.getDividerHeight() * (adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	/** Shows the text items, one after another, in the container (a TextView). */
	public static void fillTextItems(WeiboDetailPageView view, List<WeiboTextItem> textItems, View container) {
		StringBuilder text = new StringBuilder();
		// The texts are joined with no separator between items.
		for (WeiboTextItem item : textItems) text.append(item.text);
		((TextView) container).setText(text);
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeiboDetailPageView view) {
		return view.actionItem;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static HtmlPage getDetailResult(WeiboDetailPageView view) {
		return view.detailResult;
	}

	public static void setDetailResult(WeiboDetailPageView view, HtmlPage result) {
		view.detailResult = result;
	}

	public static Handler getUiHandler(WeiboDetailPageView view) {
		return view.uiHandler;
	}

	public static LoadingDialog getLoadingDialog(WeiboDetailPageView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadRunnable(WeiboDetailPageView view) {
		return view.loadRunnable;
	}

	public static int getCurrentTab(WeiboDetailPageView view) {
		return view.currentTab;
	}

	public static int getWeiboId(WeiboDetailPageView view) {
		// Needs renderHtml to have run first, since detail is null before that.
		return view.detail.content.id;
	}

	public static WeiboListAdapter getRepostAdapter(WeiboDetailPageView view) {
		return view.repostAdapter;
	}

	public static void setRepostAdapter(WeiboDetailPageView view, WeiboListAdapter adapter) {
		view.repostAdapter = adapter;
	}

	public static WeiboListAdapter getCommentAdapter(WeiboDetailPageView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeiboDetailPageView view, WeiboListAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static void setCommentNextPage(WeiboDetailPageView view, String nextPage) {
		view.commentNextPage = nextPage;
	}

	public static int getRepostPage(WeiboDetailPageView view) {
		return view.repostPage;
	}

	public static void setRepostPage(WeiboDetailPageView view, int page) {
		view.repostPage = page;
	}

	public static int getCommentPage(WeiboDetailPageView view) {
		return view.commentPage;
	}

	public static void setCommentPage(WeiboDetailPageView view, int page) {
		view.commentPage = page;
	}

	public static WeiboListResult getListResult(WeiboDetailPageView view) {
		return view.listResult;
	}

	public static void setListResult(WeiboDetailPageView view, WeiboListResult result) {
		view.listResult = result;
	}

	public static ImageView getAvatarView(WeiboDetailPageView view) {
		// Each of these lookups calls findViewById anew rather than keeping the view in a field.
		return (ImageView) view.findViewById(R.id.weibo_avatar);
	}

	public static TextView getUserNameView(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_user);
	}

	public static View getContentView(WeiboDetailPageView view) {
		return view.findViewById(R.id.weibo_text);
	}

	public static ImageView getImageView(WeiboDetailPageView view) {
		return (ImageView) view.findViewById(R.id.weibo_image);
	}

	public static View getRetweetLayout(WeiboDetailPageView view) {
		return view.findViewById(R.id.weibo_retweet);
	}

	public static TextView getRetweetUserNameView(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_retweet_user);
	}

	public static View getRetweetContentView(WeiboDetailPageView view) {
		return view.findViewById(R.id.weibo_retweet_text);
	}

	public static ImageView getRetweetImageView(WeiboDetailPageView view) {
		return (ImageView) view.findViewById(R.id.weibo_retweet_image);
	}

	public static TextView getRetweetRepostCountView(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_retweet_reposts);
	}

	public static TextView getRetweetCommentCountView(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_retweet_comments);
	}

	public static TextView getTimeView(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_time);
	}

	public static TextView getCommentCountView(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_comments);
	}

	public static TextView getRepostCountView(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_reposts);
	}

	public static ListView getListView(WeiboDetailPageView view) {
		return (ListView) view.findViewById(R.id.weibo_list);
	}

	public static View getCommentButton(WeiboDetailPageView view) {
		return view.findViewById(R.id.weibo_comment);
	}

	public static View getRepostButton(WeiboDetailPageView view) {
		return view.findViewById(R.id.weibo_repost);
	}

	public static View getShareButton(WeiboDetailPageView view) {
		return view.findViewById(R.id.weibo_share);
	}
}
