package cn.zhui.client2715364.view;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ImageLoader;
import unnamed.MenuAdapter;
import unnamed.MenuCloseAnimationListener;
import unnamed.MenuOpenAnimationListener;

/**
 * The slide-out menu: the server's menu items, each opening its action, sliding in from the left.
 */
public class BaseMenuBar extends LinearLayout {
	/** What the screen does for the menu's own action row (menuType 102). */
	public interface MenuListener {
		void onMenuAction();
	}

	private final Activity activity;
	private final String source;
	private final ListView list;
	private final ImageLoader imageLoader = new ImageLoader();
	private MenuListener menuListener;
	private boolean animating;
	private boolean shown;

	public BaseMenuBar(Activity activity, ArrayList<ActionItem> items, String source) {
		super(activity);
		this.activity = activity;
		this.source = source;
		setBackgroundColor(0xF0263238);
		setVisibility(GONE);
		list = new ListView(activity);
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setItems(items);
	}

	public void setItems(ArrayList<ActionItem> items) {
		list.setAdapter(new MenuAdapter(this, activity, items, source));
	}

	/** Puts the menu into the screen's frame at index, two thirds of the screen wide. */
	public void addTo(FrameLayout frame, int index) {
		frame.addView(this, index, new FrameLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 2 / 3,
				FrameLayout.LayoutParams.MATCH_PARENT));
	}

	public void setMenuListener(MenuListener listener) {
		menuListener = listener;
	}

	/** Slides the menu in, or out when it is shown; a tap while it moves is ignored. */
	public void toggle() {
		if (animating) return;
		Animation animation;
		if (shown) {
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, 0, 0, 0, 0);
			animation.setAnimationListener(new MenuCloseAnimationListener(this));
		} else {
			setVisibility(VISIBLE);
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0, 0, 0, 0, 0);
			animation.setAnimationListener(new MenuOpenAnimationListener(this));
		}
		animation.setDuration(250);
		startAnimation(animation);
	}

	public static boolean isOpen(BaseMenuBar bar) {
		return bar.shown;
	}

	public static MenuListener getMenuListener(BaseMenuBar bar) {
		return bar.menuListener;
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	public static void setShown(BaseMenuBar bar, boolean shown) {
		bar.shown = shown;
		bar.setVisibility(shown ? VISIBLE : GONE);
	}
}
