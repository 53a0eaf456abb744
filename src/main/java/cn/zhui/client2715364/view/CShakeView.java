/*
 * Builds a shake screen from a layout and shows one of four cards, chosen by the action's
 * viewType. A ShakeDetector reports shakes to ShakeEffect, and each load runs ShakeLoadRunnable on
 * a new thread, skipped while the loading flag is set. What a load stores through setResult and
 * setCurrentItem is shown by the ShakeUiUpdater runnable, which getUiUpdater and getHandler expose
 * for posting to the UI thread. The card accessors look up their views by id on each call, so they
 * return null when the id is missing from the inflated layout.
 */
package cn.zhui.client2715364.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.DensityUtil;
import unnamed.OnRefreshListener;
import unnamed.PageItem;
import unnamed.PageResult;
import unnamed.ShakeDetector;
import unnamed.ShakeEffect;
import unnamed.ShakeErrorDialogRunnable;
import unnamed.ShakeLoadRunnable;
import unnamed.ShakeStartListener;
import unnamed.ShakeStopListener;
import unnamed.ShakeUiUpdater;
import unnamed.ShakeViewController;
import unnamed.SoundPlayer;

/**
 * The shake screen of view type 11, 12, 18 or 19: a shake of the device fetches a random item of
 * the action and shows it on the type's card; shaking again fetches another; the card's button
 * opens the item's action.
 */
public class CShakeView extends LinearLayout {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * A copy of the action item's viewType, fixed once init has run.
	 */
	private int shakeType;
	/**
	 * 120 dp converted to pixels for this device's density.
	 */
	private int itemSize;
	private boolean animating;
	/**
	 * refresh reads this flag but never sets it; it is set through setLoading and cleared by
	 * showError.
	 */
	private boolean loading;
	private PageResult result;
	private PageItem currentItem;
	private View tipView, shakeImage, resultView, contentView;
	private Animation shakeAnimation;
	private SoundPlayer soundPlayer;
	private ShakeDetector shaker;
	private Runnable uiUpdater;

	public CShakeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		actionItem = item;
		shakeType = item.viewType;
		itemSize = DensityUtil.dipToPx(activity, 120);
		LayoutInflater.from(activity).inflate(R.layout.shake_view, this);
		tipView = findViewById(R.id.shake_tip);
		shakeImage = findViewById(R.id.shake_image);
		resultView = findViewById(R.id.shake_result);
		contentView = findViewById(R.id.shake_content);
		// Each card shows only when the type matches, so any type other than 11, 12, 18 or 19
		// leaves all four hidden.
		findViewById(R.id.shake_card_a).setVisibility(shakeType == 11 ? VISIBLE : GONE);
		findViewById(R.id.shake_card_b).setVisibility(shakeType == 12 ? VISIBLE : GONE);
		findViewById(R.id.shake_card_c).setVisibility(shakeType == 18 ? VISIBLE : GONE);
		findViewById(R.id.shake_card_d).setVisibility(shakeType == 19 ? VISIBLE : GONE);
		// A shift on x only; CycleInterpolator(3) maps time to a sine with three periods, so over
		// 600 ms the view swings between -30 and +30 pixels three times, 200 ms per swing.
		shakeAnimation = new TranslateAnimation(0, 30, 0, 0);
		shakeAnimation.setDuration(600);
		shakeAnimation.setInterpolator(new CycleInterpolator(3));
		shakeAnimation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
				// The flag is true only while the animation runs, so isAnimating lets callers skip
				// a shake during it.
				animating = true;
			}

			public void onAnimationEnd(Animation animation) {
				animating = false;
			}

			public void onAnimationRepeat(Animation animation) {
			}
		});
		soundPlayer = new SoundPlayer(activity);
		shaker = new ShakeDetector(activity, new ShakeEffect(this));
		uiUpdater = new ShakeUiUpdater(this);
		activity.setOnDetailReadyListener(new ShakeStartListener(this));
		activity.setOnPauseTask(new ShakeStopListener(this));
		// Declared final so the anonymous listener below can capture it.
		final ShakeViewController controller = new ShakeViewController(this);
		activity.setOnRefreshListener(new OnRefreshListener() {
			public void onRefresh() {
				controller.refreshShake();
			}
		});
	}

	/** The first shake: the result area shows, and an item loads. */
	public void onShakeFirst() {
		resultView.setVisibility(VISIBLE);
		refresh();
	}

	/** Another shake: the shown item goes, and another loads. */
	public void onShakeAgain() {
		// INVISIBLE rather than GONE keeps the card's space, so the layout does not jump while the
		// next item loads.
		contentView.setVisibility(INVISIBLE);
		refresh();
	}

	/** Loads an item, unless one is loading. */
	public void refresh() {
		// Each accepted call starts a new thread.
		if (!loading) new Thread(new ShakeLoadRunnable(this)).start();
	}

	public void showError() {
		// Cleared before the dialog is posted, so a later shake can start a new load.
		loading = false;
		handler.post(new ShakeErrorDialogRunnable(this));
	}

	public static BaseActivity getActivity(CShakeView v) {
		return v.activity;
	}

	public static boolean isAnimating(CShakeView v) {
		return v.animating;
	}

	public static View getResultView(CShakeView v) {
		return v.resultView;
	}

	public static int getShakeType(CShakeView v) {
		return v.shakeType;
	}

	/**
	 * The four shake-view accessors all return the same image view.
	 */
	public static View getFirstShakeView(CShakeView v) {
		return v.shakeImage;
	}

	public static View getSecondShakeView(CShakeView v) {
		return v.shakeImage;
	}

	public static View getThirdShakeView(CShakeView v) {
		return v.shakeImage;
	}

	public static View getFourthShakeView(CShakeView v) {
		return v.shakeImage;
	}

	public static Animation getShakeAnimation(CShakeView v) {
		return v.shakeAnimation;
	}

	public static View getTipView(CShakeView v) {
		return v.tipView;
	}

	public static SoundPlayer getSoundPlayer(CShakeView v) {
		return v.soundPlayer;
	}

	public static void setLoading(CShakeView v, boolean loading) {
		v.loading = loading;
	}

	public static void setResult(CShakeView v, PageResult result) {
		v.result = result;
	}

	public static PageResult getResult(CShakeView v) {
		return v.result;
	}

	/** The address of the action's shake items. */
	public static String getUrl(CShakeView v) {
		// Only SourceID is URI-encoded; ZID and ActionID are appended as they are. Encoding keeps
		// a source id that contains characters such as "&" or spaces as one parameter.
		return AppConfig.getBaseUrl(v.activity, "") + "/content/Shake." + AppConfig.pageExtension + "?ZID=" + v.actionItem.zid + "&ActionID="
				+ v.actionItem.actionId + "&SourceID=" + android.net.Uri.encode(v.actionItem.sourceId);
	}

	/** The pixel size of a card's image. */
	public static int getItemSize(CShakeView v) {
		return v.itemSize;
	}

	public static Handler getHandler(CShakeView v) {
		return v.handler;
	}

	public static Runnable getUiUpdater(CShakeView v) {
		return v.uiUpdater;
	}

	public static void setCurrentItem(CShakeView v, PageItem item) {
		v.currentItem = item;
	}

	public static PageItem getCurrentItem(CShakeView v) {
		return v.currentItem;
	}

	public static ImageView getImageView(CShakeView v) {
		// findViewById runs on every call and returns null when the id is not in the inflated
		// layout.
		return (ImageView) v.findViewById(R.id.shake_a_image);
	}

	public static TextView getTitleView(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_a_title);
	}

	public static TextView getSubtitleView(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_a_subtitle);
	}

	public static View getFirstButton(CShakeView v) {
		return v.findViewById(R.id.shake_a_button);
	}

	public static ImageView getAvatarView(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shake_b_avatar);
	}

	public static TextView getLabelView(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_b_label);
	}

	public static TextView getTextView(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_b_text);
	}

	public static ImageView getExtraView(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shake_b_extra);
	}

	public static View getSecondButton(CShakeView v) {
		return v.findViewById(R.id.shake_b_button);
	}

	public static ImageView getCardImageView(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shake_c_image);
	}

	public static TextView getCardTitle(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_c_title);
	}

	public static ImageView getCardIcon(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shake_c_icon);
	}

	public static TextView getCardSubtitle(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_c_subtitle);
	}

	public static TextView getCardFooter(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_c_footer);
	}

	public static View getThirdButton(CShakeView v) {
		return v.findViewById(R.id.shake_c_button);
	}

	public static ImageView getFourthImage(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shake_d_image);
	}

	public static View getFourthButton(CShakeView v) {
		return v.findViewById(R.id.shake_d_button);
	}

	public static View getContentView(CShakeView v) {
		return v.contentView;
	}

	public static ShakeDetector getShaker(CShakeView v) {
		return v.shaker;
	}

	public static CShakeView getShakeHandler(CShakeView v) {
		// Returns the view itself.
		return v;
	}
}
