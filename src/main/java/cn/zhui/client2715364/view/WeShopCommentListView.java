/*
 * Pages through comments in an XListView. bind takes the first page and its page info, marks the
 * list fully loaded if that page is the last one, and runs the update runnable directly. After
 * that, scrolling to the end starts the next page on a fresh thread, and a return from another
 * screen restarts at page 1 with refreshing set. The loading and refreshing flags are shared with
 * the helper runnables: setLoading(false) clears both, and until then onScroll starts no further
 * page. replyTo prepares the input so that the next post answers a chosen comment.
 */
package cn.zhui.client2715364.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.component.XListView;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.AdapterConfig;
import unnamed.CommentItem;
import unnamed.CommentListResult;
import unnamed.CommentSubmitListener;
import unnamed.WeShopCommentAdapter;
import unnamed.WeShopCommentDismissListener;
import unnamed.WeShopCommentLoadRunnable;
import unnamed.WeShopCommentReloadRunnable;
import unnamed.WeShopCommentUpdateRunnable;

/**
 * A list of comments (an item's, or a comment's replies) or of the user's comments (action type
 * 222, reloaded when a screen opened from it returns), 20 a page, the next page loading when the list is scrolled to its end, with a box to post
 * a comment or a reply.
 */
public class WeShopCommentListView extends LinearLayout implements AbsListView.OnScrollListener, ActivityResultListener {
	private BaseActivity activity;
	private ActionItem actionItem;
	private CommentListResult commentList;
	/**
	 * Final, so helpers fill and clear this same list through getCommentItems rather than
	 * replacing it.
	 */
	private final ArrayList<CommentItem> items = new ArrayList<CommentItem>();
	private WeShopCommentAdapter adapter;
	private final AdapterConfig adapterConfig = new AdapterConfig();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private XListView listView;
	private EditText commentInput;
	private int currentPage;
	private int totalPages;
	private boolean loading;
	private boolean refreshing;
	/**
	 * Stays 0 until replyTo sets it, and nothing here clears it.
	 */
	private long replyCommentId;

	public WeShopCommentListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_comment_list, this);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		listView = (XListView) findViewById(R.id.comment_list);
		listView.setOnScrollListener(this);
		commentInput = (EditText) findViewById(R.id.comment_input);
		findViewById(R.id.comment_send).setOnClickListener(new CommentSubmitListener(this));
	}

	/** Shows the first page. */
	public void bind(BaseActivity activity, ActionItem item, CommentListResult result) {
		this.activity = activity;
		this.actionItem = item;
		this.commentList = result;
		currentPage = result.pageInfo.currentPage;
		totalPages = result.pageInfo.totalPages;
		// Page 1 of 1 sets allLoaded, so onScroll never asks for more.
		listView.allLoaded = currentPage == totalPages;
		// Only this action type registers for activity results, so other lists never reload on
		// return.
		if (item.actionType == 222) activity.setActivityResultListener(this);
		// Runs on the calling thread instead of being posted, unlike refreshList.
		new WeShopCommentUpdateRunnable(this).run();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Neither requestCode nor resultCode is checked, so any return resets to page 1.
		refreshing = true;
		currentPage = 1;
		new Thread(new WeShopCommentReloadRunnable(this)).start();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		// Fires when the last row is visible: first 10, visible 8 and total 18 give 18 ≥ 18. total
		// > 0 keeps an empty list from loading.
		if (total > 0 && first + visible >= total && !listView.allLoaded && !loading) {
			// Set before the thread starts, so further scroll callbacks during the load start no
			// second one.
			loading = true;
			// Advanced before the load, so the runnable reads the page it should fetch.
			currentPage++;
			new Thread(new WeShopCommentLoadRunnable(this)).start();
		}
	}

	/** The next comment posted replies to comment. */
	public static void replyTo(WeShopCommentListView view, CommentItem comment) {
		view.replyCommentId = comment.id;
		view.commentInput.setText("@" + comment.userName + ": ");
		// The cursor goes after the "@name: " prefix, so typing continues the reply.
		view.commentInput.setSelection(view.commentInput.getText().length());
		view.commentInput.requestFocus();
	}

	public static long getReplyCommentId(WeShopCommentListView view) {
		return view.replyCommentId;
	}

	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopCommentListView view) {
		return view.actionItem;
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
		// Needs bind to have set the activity.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static EditText getCommentInput(WeShopCommentListView view) {
		return view.commentInput;
	}

	public static ArrayList<CommentItem> getCommentItems(WeShopCommentListView view) {
		return view.items;
	}

	public static WeShopCommentAdapter getAdapter(WeShopCommentListView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopCommentListView view, WeShopCommentAdapter adapter) {
		view.adapter = adapter;
	}

	public static AdapterConfig getAdapterConfig(WeShopCommentListView view) {
		return view.adapterConfig;
	}

	public static XListView getListView(WeShopCommentListView view) {
		return view.listView;
	}

	public static Handler getHandler(WeShopCommentListView view) {
		return view.handler;
	}

	/** A load is over when loading is cleared, a reload with it. */
	public static void setLoading(WeShopCommentListView view, boolean loading) {
		view.loading = loading;
		// Setting loading to true leaves refreshing unchanged.
		if (!loading) view.refreshing = false;
	}

	public static boolean isRefreshing(WeShopCommentListView view) {
		return view.refreshing;
	}

	public static CommentListResult getCommentList(WeShopCommentListView view) {
		return view.commentList;
	}

	public static void setCommentList(WeShopCommentListView view, CommentListResult result) {
		view.commentList = result;
	}

	public static int getCurrentPage(WeShopCommentListView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopCommentListView view, int page) {
		view.currentPage = page;
	}

	public static int getTotalPages(WeShopCommentListView view) {
		return view.totalPages;
	}

	public static void setTotalPages(WeShopCommentListView view, int pages) {
		view.totalPages = pages;
	}

	/** Shows the stored page's comments, on the UI thread. */
	public static void refreshList(WeShopCommentListView view) {
		// Posting lets worker threads call this after storing a page.
		view.handler.post(new WeShopCommentUpdateRunnable(view));
	}

	public static void showError(WeShopCommentListView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new WeShopCommentDismissListener(view)).show();
	}
}
