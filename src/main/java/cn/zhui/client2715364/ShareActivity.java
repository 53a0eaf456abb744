/*
 * Lets the user pick a share target. onCreate reads the shared action, title, image URL and
 * description from the Intent, builds three ShareItems with share types 1, 2 and 3, and shows them
 * in a ListView with a click listener. The static accessors expose the items, the share fields, a
 * progress dialog, a sharing flag, the server's ShareResponse and a main-looper handler to outside
 * classes such as that listener.
 */
package cn.zhui.client2715364;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ShareDialogListener;
import unnamed.ShareItem;
import unnamed.ShareItemAdapter;
import unnamed.ShareItemClickListener;
import unnamed.ShareResponse;

/**
 * Shares the Intent's action ("ActionItem", with its "Title", "ImageURL" and "Description") to a
 * target the user picks: WeChat friends (share type 1), WeChat moments (2) or Weibo (3).
 */
public class ShareActivity extends Activity {
	/**
	 * Bound to the main looper, so posts made from background work run on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * The order of the adds is the order handed to the adapter.
	 */
	private final List<ShareItem> shareItems = new ArrayList<ShareItem>();
	private Dialog progressDialog;
	/**
	 * Starts false and changes only through setSharing.
	 */
	private boolean sharing;
	private ActionItem shareAction;
	private String shareTitle;
	private String shareImageUrl;
	private String shareDescription;
	private ShareResponse shareResponse;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.share_title);
		shareAction = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Title and Description have no default and are null when their extras are absent.
		shareTitle = getIntent().getStringExtra("Title");
		// Falls back to "" only when the extra is missing; an extra that is present but holds null
		// still yields null.
		shareImageUrl = getIntent().hasExtra("ImageURL") ? getIntent().getStringExtra("ImageURL") : "";
		shareDescription = getIntent().getStringExtra("Description");
		shareItems.add(new ShareItem(this, R.drawable.share_wechat, getString(R.string.share_wechat), 1));
		shareItems.add(new ShareItem(this, R.drawable.share_timeline, getString(R.string.share_timeline), 2));
		shareItems.add(new ShareItem(this, R.drawable.share_weibo, getString(R.string.share_weibo), 3));
		ListView list = new ListView(this);
		// A fixed id lets the ListView's state be saved and restored with the activity.
		list.setId(R.id.share_list);
		list.setAdapter(new ShareItemAdapter(this, this, shareItems));
		list.setOnItemClickListener(new ShareItemClickListener(this));
		setContentView(list);
	}

	public static List<ShareItem> getShareItems(ShareActivity a) {
		return a.shareItems;
	}

	public static void showMessage(ShareActivity a, Context context, String message) {
		// The dialog is built on the given context, which need not be this activity. Its button
		// runs ShareDialogListener with this activity.
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.okay, new ShareDialogListener(a)).show();
	}

	/**
	 * Takes only a LoadingDialog, although the field can hold any Dialog.
	 */
	public static void setProgressDialog(ShareActivity a, LoadingDialog dialog) {
		a.progressDialog = dialog;
	}

	public static Dialog getProgressDialog(ShareActivity a) {
		return a.progressDialog;
	}

	public static boolean isSharing(ShareActivity a) {
		return a.sharing;
	}

	public static void setSharing(ShareActivity a, boolean value) {
		a.sharing = value;
	}

	public static ActionItem getShareAction(ShareActivity a) {
		return a.shareAction;
	}

	public static String getShareTitle(ShareActivity a) {
		return a.shareTitle;
	}

	public static String getShareImageUrl(ShareActivity a) {
		return a.shareImageUrl;
	}

	public static String getShareDescription(ShareActivity a) {
		return a.shareDescription;
	}

	public static void setShareResponse(ShareActivity a, ShareResponse response) {
		a.shareResponse = response;
	}

	public static ShareResponse getShareResponse(ShareActivity a) {
		return a.shareResponse;
	}

	public static Handler getHandler(ShareActivity a) {
		return a.handler;
	}
}
