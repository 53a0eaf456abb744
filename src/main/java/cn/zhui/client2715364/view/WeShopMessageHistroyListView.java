/*
 * Shows a conversation with one user. The constructor wires the list, send bar and user panel,
 * then starts MessageHistoryLoadTask on a new thread. That task stores a MessageHistoryResult and
 * calls onHistoryLoaded, which takes the users, posts MessageHistoryRefreshRunnable to the main
 * thread and calls the done callback. onSend hands a non-blank message to MessageSender. The
 * helper classes read and write the paging, loading flag, messages, times and panel views through
 * the static accessors; this class only holds that state and wires it.
 */
package cn.zhui.client2715364.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.component.MySendMessage;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.DoneCallback;
import unnamed.MessageSender;
import unnamed.MessageHistoryAdapter;
import unnamed.MessageHistoryClickListener;
import unnamed.MessageHistoryDialogDismissListener;
import unnamed.MessageHistoryDoneListener;
import unnamed.MessageHistoryLoadTask;
import unnamed.MessageHistoryRefreshRunnable;
import unnamed.MessageHistoryResult;
import unnamed.MessageHistoryResultListener;
import unnamed.MessageHistoryScrollListener;
import unnamed.ResultCodeListener;

/**
 * A conversation with one user (the action's "&toUID=N"): its newest page first, older pages as
 * the list reaches its top, the send bar, and the sender's profile panel.
 */
public class WeShopMessageHistroyListView extends FrameLayout implements MySendMessage.OnSendListener {
	/** The conversation's other user, as the send request's query. */
	public static class MessageTarget {
		/**
		 * Filled from the action's parameters with a leading '&' removed, so "&toUID=7" becomes
		 * "toUID=7".
		 */
		public String queryString;
	}

	/**
	 * Public, and never assigned in this class.
	 */
	public MessageHistoryAdapter adapter;
	private final BaseActivity activity;
	private final ActionItem actionItem;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ListView listView;
	private final MySendMessage inputBar;
	private final MessageTarget target = new MessageTarget();
	/**
	 * One instance, shared through getDateFormat; its pattern is year-month-day followed by
	 * 24-hour time to the second.
	 */
	private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * One Runnable for the view's life, exposed by getLoadTask so the same task can be started
	 * again for later pages.
	 */
	private final Runnable loadTask = new MessageHistoryLoadTask(this);
	private final DoneCallback doneCallback = new MessageHistoryDoneListener(this);
	private final View userPanel, closeButton, arrowView;
	private final ImageView userImage;
	private final TextView userName, userDetail;
	/**
	 * currentPage starts at 1; pageCount and totalCount stay 0 until a setter runs.
	 */
	private int currentPage = 1, pageCount, totalCount;
	/**
	 * volatile, so a value set on a load thread is seen by the main thread and the reverse.
	 */
	private volatile boolean loading;
	private MessageHistoryResult historyResult;
	/**
	 * The same list for the view's life; helpers add to it through getMessages.
	 */
	private final ArrayList messages = new ArrayList();
	/**
	 * Both are null until their setters run.
	 */
	private String lastTime, startTime;
	private Collection users;

	public WeShopMessageHistroyListView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		actionItem = activity.actionItem;
		LayoutInflater.from(activity).inflate(R.layout.weshop_message_history, this);
		listView = (ListView) findViewById(R.id.mh_list);
		listView.setOnScrollListener(new MessageHistoryScrollListener(this));
		inputBar = (MySendMessage) findViewById(R.id.mh_input);
		inputBar.setSendListener(this);
		// The pattern "^&" removes a single '&' only at the start; a parameter string without one
		// is kept as it is.
		target.queryString = actionItem.actionParam.replaceFirst("^&", "");
		userPanel = findViewById(R.id.mh_user_panel);
		userPanel.setOnClickListener(new MessageHistoryClickListener(this));
		userImage = (ImageView) findViewById(R.id.mh_user_image);
		userName = (TextView) findViewById(R.id.mh_user_name);
		userDetail = (TextView) findViewById(R.id.mh_user_detail);
		closeButton = findViewById(R.id.mh_user_close);
		arrowView = findViewById(R.id.mh_arrow);
		final ResultCodeListener resultListener = new MessageHistoryResultListener(this);
		activity.setActivityResultListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// requestCode and data are dropped; only the result code reaches
				// MessageHistoryResultListener.
				resultListener.onResultCode(resultCode);
			}
		});
		// Started last, after every field the task might read through the accessors has been set.
		new Thread(loadTask).start();
	}

	/** The send bar's button: a message with text is sent. */
	public void onSend() {
		// trim makes a message of only spaces count as empty: "  " trims to length 0 and is not
		// sent.
		if (inputBar.getMessage().trim().length() > 0) new MessageSender(this).send();
	}

	public static BaseActivity getHostActivity(WeShopMessageHistroyListView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeShopMessageHistroyListView v) {
		return v.actionItem;
	}

	public static Handler getUiHandler(WeShopMessageHistroyListView v) {
		return v.handler;
	}

	public static int getCurrentPage(WeShopMessageHistroyListView v) {
		return v.currentPage;
	}

	public static void nextPage(WeShopMessageHistroyListView v) {
		// Adds one with no check; comparing against pageCount is left to the caller.
		v.currentPage++;
	}

	public static int getPageCount(WeShopMessageHistroyListView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopMessageHistroyListView v, int count) {
		v.pageCount = count;
	}

	public static void setTotalCount(WeShopMessageHistroyListView v, int count) {
		v.totalCount = count;
	}

	public static boolean isLoading(WeShopMessageHistroyListView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMessageHistroyListView v, boolean loading) {
		v.loading = loading;
	}

	public static Runnable getLoadTask(WeShopMessageHistroyListView v) {
		return v.loadTask;
	}

	public static MessageHistoryResult getHistoryResult(WeShopMessageHistroyListView v) {
		return v.historyResult;
	}

	public static void setHistoryResult(WeShopMessageHistroyListView v, MessageHistoryResult result) {
		v.historyResult = result;
	}

	/** Takes the page's users, shows the page, and tells the calling list that it was read. */
	public static void onHistoryLoaded(WeShopMessageHistroyListView v) {
		// historyResult must be set first, or this throws; the users are copied into the field
		// before the refresh is posted, so the refresh runnable finds them.
		v.users = v.historyResult.users;
		v.handler.post(new MessageHistoryRefreshRunnable(v));
		// This runs at once on the calling thread, while the refresh waits in the main queue, so
		// onDone can run before the list is redrawn.
		v.doneCallback.onDone();
	}

	public static void showError(WeShopMessageHistroyListView v, BaseActivity activity, String message) {
		// Unlike the login and logistics notices, this dialog has no title or icon.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new MessageHistoryDialogDismissListener(v)).show();
	}

	public static ArrayList getMessages(WeShopMessageHistroyListView v) {
		return v.messages;
	}

	public static ListView getMessageListView(WeShopMessageHistroyListView v) {
		return v.listView;
	}

	public static DateFormat getDateFormat(WeShopMessageHistroyListView v) {
		return v.dateFormat;
	}

	/** The oldest time shown, a message's time that is not hidden. */
	public static String getLastTime(WeShopMessageHistroyListView v) {
		return v.lastTime;
	}

	public static void setLastTime(WeShopMessageHistroyListView v, String time) {
		v.lastTime = time;
	}

	/** The newest time shown, a message's time that is not hidden. */
	public static String getStartTime(WeShopMessageHistroyListView v) {
		return v.startTime;
	}

	public static void setStartTime(WeShopMessageHistroyListView v, String time) {
		v.startTime = time;
	}

	public static MySendMessage getInputBar(WeShopMessageHistroyListView v) {
		return v.inputBar;
	}

	public static MessageTarget getMessageTarget(WeShopMessageHistroyListView v) {
		return v.target;
	}

	public static Collection getUsers(WeShopMessageHistroyListView v) {
		return v.users;
	}

	public static View getUserPanel(WeShopMessageHistroyListView v) {
		return v.userPanel;
	}

	public static ImageView getUserImage(WeShopMessageHistroyListView v) {
		return v.userImage;
	}

	public static TextView getUserName(WeShopMessageHistroyListView v) {
		return v.userName;
	}

	public static TextView getUserDetail(WeShopMessageHistroyListView v) {
		return v.userDetail;
	}

	public static View getCloseButton(WeShopMessageHistroyListView v) {
		return v.closeButton;
	}

	public static View getArrowView(WeShopMessageHistroyListView v) {
		return v.arrowView;
	}
}
