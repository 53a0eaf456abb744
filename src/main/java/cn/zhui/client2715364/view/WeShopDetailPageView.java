/*
 * Builds an item's detail page from one WeShopItemInfo in bind. It fills in the title, the first
 * picture, the quantity picker and total, the favourite icon and the users who marked it, the shop
 * links, the comment list and input, and up to three related-item links. Two tabs switch between
 * the comments panel and the related panel. The click listeners reach the page through the static
 * accessors, which read fields that bind sets, so bind must run before any of them.
 * startFavoriteRequest and endFavoriteRequest bracket a favourite request so that two cannot
 * overlap.
 */
package cn.zhui.client2715364.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.component.MyRange;
import unnamed.ActionItem;
import unnamed.OpenAllCommentsClickListener;
import unnamed.CheckedBuyClickListener;
import unnamed.CommentAdapter;
import unnamed.CommentItem;
import unnamed.FavoriteClickListener;
import unnamed.FavoriteUserAdapter;
import unnamed.LoadingDialog;
import unnamed.OpenFirstItemClickListener;
import unnamed.OpenLinkClickListener;
import unnamed.OpenMoreLinkClickListener;
import unnamed.OpenOtherUserClickListener;
import unnamed.OpenPicturesClickListener;
import unnamed.OpenSecondItemClickListener;
import unnamed.OpenShopClickListener;
import unnamed.OpenThirdItemClickListener;
import unnamed.OpenUserHomeClickListener;
import unnamed.PriceChangeListener;
import unnamed.RelatedItem;
import unnamed.ShareClickListener;
import unnamed.CommentSendClickListener;
import unnamed.WeShopItemInfo;

/**
 * An item's detail page: picture, title, the total for the chosen quantity, buy, favourite with
 * the users who marked it, the shop and its people, the latest comments with a comment box, and
 * related items.
 */
public class WeShopDetailPageView extends FrameLayout implements AdapterView.OnItemClickListener, View.OnClickListener {
	private BaseActivity activity;
	private ActionItem actionItem;
	private WeShopItemInfo detail;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AsyncTask loadTask;
	private AsyncTask commentTask;
	private TextView priceText;
	private MyRange quantityPicker;
	private ImageView favoriteIcon;
	private View favoriteSection;
	private GridView favoriteGrid;
	private View moreFavoritesView;
	private FavoriteUserAdapter favoriteAdapter;
	private boolean favoriteRequest;
	private ListView commentList;
	private CommentAdapter commentAdapter;
	private EditText commentInput;
	private LoadingDialog progressDialog;
	private String replyPrefix;
	private long replyCommentId;
	private long replyUserId;
	private View commentsPanel;
	private View relatedPanel;

	public WeShopDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_detail_page, this);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void bind(BaseActivity activity, ActionItem item, WeShopItemInfo info) {
		this.activity = activity;
		this.actionItem = item;
		this.detail = info;
		activity.setTitleText(info.product.title, null);
		ImageView picture = (ImageView) findViewById(R.id.detail_picture);
		// Only the first image is loaded, sized to the screen width in pixels; with no images the
		// picture stays empty but still opens the pictures listener.
		if (info.product.imageUrls.size() > 0) {
			activity.imageLoader.loadImage(activity, unnamed.ApiClient.getImageUrl(activity, info.product.imageUrls.get(0), getResources().getDisplayMetrics().widthPixels), picture, 0, 0, null, 0);
		}
		picture.setOnClickListener(new OpenPicturesClickListener(this));
		((TextView) findViewById(R.id.detail_title)).setText(info.product.title);
		priceText = (TextView) findViewById(R.id.detail_price);
		// The picker is created in code and placed inside the detail_quantity frame.
		quantityPicker = new MyRange(activity);
		quantityPicker.setOnChange(new PriceChangeListener(this));
		((FrameLayout) findViewById(R.id.detail_quantity)).addView(quantityPicker);
		// Called once with quantity 1, so the price text is set before the user touches the
		// picker.
		new PriceChangeListener(this).onQuantityChanged(1);
		findViewById(R.id.detail_buy).setOnClickListener(new CheckedBuyClickListener(this));
		findViewById(R.id.detail_share).setOnClickListener(new ShareClickListener(this));

		favoriteIcon = (ImageView) findViewById(R.id.detail_favorite);
		// The icon depends on whether the product is already favourited.
		favoriteIcon.setImageResource(info.product.favorited ? 2130837691 : 2130837731);
		favoriteIcon.setOnClickListener(new FavoriteClickListener(this));
		favoriteSection = findViewById(R.id.detail_favorite_section);
		favoriteGrid = (GridView) findViewById(R.id.detail_favorite_grid);
		moreFavoritesView = findViewById(R.id.detail_favorite_more);
		// The more link appears only when the count exceeds 6: 7 shows it, 6 hides it.
		moreFavoritesView.setVisibility(info.product.favoriteCount > 6 ? View.VISIBLE : View.GONE);
		// With no favourite users the whole section is hidden and favoriteAdapter stays null.
		if (info.product.favoriteUsers.size() > 0) {
			favoriteAdapter = new FavoriteUserAdapter(this, info.product.favoriteUsers);
			favoriteGrid.setAdapter(favoriteAdapter);
		} else {
			favoriteSection.setVisibility(View.GONE);
		}

		((TextView) findViewById(R.id.detail_shop)).setText(info.shop.name);
		findViewById(R.id.detail_shop).setOnClickListener(new OpenShopClickListener(this));
		findViewById(R.id.detail_shop_link).setOnClickListener(new OpenLinkClickListener(this));
		findViewById(R.id.detail_shop_more).setOnClickListener(new OpenMoreLinkClickListener(this));
		findViewById(R.id.detail_seller).setOnClickListener(new OpenUserHomeClickListener(this));
		findViewById(R.id.detail_other_user).setOnClickListener(new OpenOtherUserClickListener(this));

		commentsPanel = findViewById(R.id.detail_comments_panel);
		relatedPanel = findViewById(R.id.detail_related_panel);
		findViewById(R.id.detail_tab_comments).setOnClickListener(this);
		findViewById(R.id.detail_tab_related).setOnClickListener(this);
		commentList = (ListView) findViewById(R.id.detail_comment_list);
		commentList.setOnItemClickListener(this);
		// With no comments the list is hidden and commentAdapter stays null; the link below still
		// shows the total, e.g. "(0)".
		if (info.comments.list.size() > 0) {
			commentAdapter = new CommentAdapter(this, info.comments.list);
			commentList.setAdapter(commentAdapter);
		} else {
			commentList.setVisibility(View.GONE);
		}
		((TextView) findViewById(R.id.detail_all_comments)).setText(activity.getString(R.string.shop_all_comments) + " (" + info.comments.count + ")");
		findViewById(R.id.detail_all_comments).setOnClickListener(new OpenAllCommentsClickListener(this));
		commentInput = (EditText) findViewById(R.id.detail_comment_input);
		progressDialog = LoadingDialog.create(activity);
		findViewById(R.id.detail_comment_send).setOnClickListener(new CommentSendClickListener(this));

		// Listeners and view ids are paired by index. Slots beyond the number of related items are
		// hidden, and items after the third are not shown.
		View.OnClickListener[] openers = { new OpenFirstItemClickListener(this), new OpenSecondItemClickListener(this), new OpenThirdItemClickListener(this) };
		int[] ids = { R.id.detail_related_1, R.id.detail_related_2, R.id.detail_related_3 };
		for (int i = 0; i < ids.length; i++) {
			TextView related = (TextView) findViewById(ids[i]);
			if (i < info.relatedItems.size()) {
				related.setText(((RelatedItem) info.relatedItems.get(i)).title);
				related.setOnClickListener(openers[i]);
			} else {
				related.setVisibility(View.GONE);
			}
		}
		// The page opens on the comments tab.
		setTab(0);
	}

	/** Tab 0 shows the comments, tab 1 the related items. */
	public void setTab(int tab) {
		// A value other than 0 or 1 hides both panels.
		commentsPanel.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
		relatedPanel.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Any click that is not on the related tab, which here means the comments tab, selects tab
		// 0.
		setTab(v.getId() == R.id.detail_tab_related ? 1 : 0);
	}

	/** A comment tapped: the next comment replies to it. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position indexes the same list the adapter was built on, so rows and list
		// entries must stay in the same order.
		CommentItem comment = (CommentItem) detail.comments.list.get(position);
		replyPrefix = "@" + comment.userName + ": ";
		replyCommentId = comment.id;
		replyUserId = comment.userId;
		commentInput.setText(replyPrefix);
		// The cursor is placed after the prefix so the reply text follows it.
		commentInput.setSelection(replyPrefix.length());
	}

	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static WeShopItemInfo getDetail(WeShopDetailPageView view) {
		return view.detail;
	}

	public static ActionItem getShareAction(WeShopDetailPageView view) {
		return view.actionItem;
	}

	public static AsyncTask getLoadTask(WeShopDetailPageView view) {
		return view.loadTask;
	}

	public static AsyncTask getCommentTask(WeShopDetailPageView view) {
		return view.commentTask;
	}

	public static Handler getHandler(WeShopDetailPageView view) {
		return view.handler;
	}

	public static TextView getPriceText(WeShopDetailPageView view) {
		return view.priceText;
	}

	public static MyRange getQuantityPicker(WeShopDetailPageView view) {
		return view.quantityPicker;
	}

	public static double getUnitPrice(WeShopDetailPageView view) {
		return view.detail.product.price;
	}

	public static ImageView getFavoriteIcon(WeShopDetailPageView view) {
		return view.favoriteIcon;
	}

	public static View getFavoriteSection(WeShopDetailPageView view) {
		return view.favoriteSection;
	}

	public static GridView getFavoriteGrid(WeShopDetailPageView view) {
		return view.favoriteGrid;
	}

	public static View getMoreFavoritesView(WeShopDetailPageView view) {
		return view.moreFavoritesView;
	}

	public static FavoriteUserAdapter getFavoriteAdapter(WeShopDetailPageView view) {
		return view.favoriteAdapter;
	}

	public static void setFavoriteAdapter(WeShopDetailPageView view, FavoriteUserAdapter adapter) {
		view.favoriteAdapter = adapter;
	}

	/** Whether a favourite request may start now: false while one is under way. */
	public static synchronized boolean startFavoriteRequest(WeShopDetailPageView view) {
		if (view.favoriteRequest) return false;
		view.favoriteRequest = true;
		return true;
	}

	public static synchronized void endFavoriteRequest(WeShopDetailPageView view) {
		view.favoriteRequest = false;
	}

	public static ListView getCommentList(WeShopDetailPageView view) {
		return view.commentList;
	}

	public static CommentAdapter getCommentAdapter(WeShopDetailPageView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView view, CommentAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static EditText getCommentInput(WeShopDetailPageView view) {
		return view.commentInput;
	}

	public static InputMethodManager getInputManager(WeShopDetailPageView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static LoadingDialog getProgressDialog(WeShopDetailPageView view) {
		return view.progressDialog;
	}

	/** What a comment is posted on: the item's parameters. */
	public static String getCommentTarget(WeShopDetailPageView view) {
		// Product id 57 gives "itemId=57".
		return "itemId=" + view.detail.product.id;
	}

	public static String getReplyPrefix(WeShopDetailPageView view) {
		return view.replyPrefix;
	}

	public static long getReplyCommentId(WeShopDetailPageView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopDetailPageView view, long id) {
		view.replyCommentId = id;
	}

	public static long getReplyUserId(WeShopDetailPageView view) {
		return view.replyUserId;
	}

	public static void setReplyUserId(WeShopDetailPageView view, long id) {
		view.replyUserId = id;
	}

	public static void showError(WeShopDetailPageView view, BaseActivity activity, String message) {
		// With a null listener the OK button only closes the dialog.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, null).show();
	}
}
