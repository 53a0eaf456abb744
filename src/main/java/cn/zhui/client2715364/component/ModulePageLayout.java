/*
 * Builds a vertical stack of native blocks, choosing a gallery, a dotted gallery, a grid, a text
 * list, an image list, a roller, a search bar, a custom view, image frames or item rows from each
 * config's type. Every render clears the stack first. Adapters, click listeners, scroll runnables
 * and the roller's handler are all handed this layout, and the static accessors expose its state.
 * Gallery auto-scroll runs on daemon threads, and rollers are driven by one shared Timer. Each
 * touch goes to the children first and is then reported to the touch callback, which can ask
 * isTouchLocked over the two parallel state lists.
 */
package cn.zhui.client2715364.component;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Timer;

import cn.zhui.client2715364.BaseActivity;
import unnamed.ApiClient;
import unnamed.CustomViewLayout;
import unnamed.FrameImageLayout;
import unnamed.GalleryAutoScroll;
import unnamed.GalleryLayout;
import unnamed.GalleryPageSelectListener;
import unnamed.ImageLoader;
import unnamed.ModuleConfig;
import unnamed.ModuleGridClickListener;
import unnamed.ModuleGridLayout;
import unnamed.ModuleImageAdapter;
import unnamed.ModuleEntry;
import unnamed.ModuleItemClickListener;
import unnamed.ModuleItemView;
import unnamed.ModuleListCell;
import unnamed.ModuleListClickListener;
import unnamed.ModuleListLayout;
import unnamed.ModulePageData;
import unnamed.ModulePageTouchListener;
import unnamed.ModuleTextAdapter;
import unnamed.PageAutoSwitchTask;
import unnamed.PageSwitchHandler;
import unnamed.PageTouchCallback;
import unnamed.PointGalleryAutoScroll;
import unnamed.PointGalleryLayout;
import unnamed.RollerLayout;
import unnamed.SearchBarLayout;
import unnamed.SearchClickListener;

/**
 * The native content of a module page: one block a ModuleConfig, in order (see ModuleConfig for
 * the kinds). A touch on it tells the screen whether a gallery holds the drag.
 */
public class ModulePageLayout extends LinearLayout {
	/**
	 * Set by a type-5 roller block; when a page holds several rollers, only the handler of the
	 * last one rendered is kept here.
	 */
	public Handler switchHandler;
	private BaseActivity activity;
	/**
	 * Parallel to firstPageStates by index, because isTouchLocked reads entry i of both lists;
	 * nothing in this class adds to either list.
	 */
	private ArrayList<Boolean> touchStates = new ArrayList<Boolean>();
	private ArrayList<Boolean> firstPageStates = new ArrayList<Boolean>();
	/**
	 * A counter exposed through getCurrentIndex, setCurrentIndex and incrementIndex; this class
	 * never reads it itself.
	 */
	private int currentIndex;
	/**
	 * Copied from the page data on each render and read back through getItemStyle.
	 */
	private int itemStyle;
	/**
	 * Shared by all roller blocks; each new roller cancels the previous timer before creating its
	 * own.
	 */
	private Timer switchTimer;
	private PageTouchCallback touchCallback;

	public ModulePageLayout(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		// The touch callback is made once here, so it outlives every re-render.
		touchCallback = new ModulePageTouchListener(this, activity);
	}

	/**
	 * Adds views, so it must run on the UI thread; a config whose type is outside 0 to 9 adds no
	 * block.
	 */
	public void render(ModulePageData data, Activity activity) {
		removeAllViews();
		itemStyle = data.itemStyle;
		for (ModuleConfig config : data.modules) {
			switch (config.type) {
			case 0: {
				GalleryLayout gallery = new GalleryLayout(this, activity);
				// Both gallery kinds pass mode 2 to the image adapter, the grid passes 0 and the
				// image list passes 1.
				gallery.gallery.setAdapter(new ModuleImageAdapter(this, activity, config.entries, 2, config));
				gallery.gallery.setOnItemClickListener(new ModuleGridClickListener(this, config.entries));
				// The gallery's auto-scroll is started on its own daemon thread before the gallery
				// is added.
				startScroll(new GalleryAutoScroll(this, gallery, config.entries, config));
				addView(gallery);
				break;
			}
			case 1: {
				PointGalleryLayout gallery = new PointGalleryLayout(this, activity);
				// The dot view gets its page count once, from the entry list at render time.
				gallery.pageIndicator.pageCount = config.entries.size();
				gallery.gallery.setAdapter(new ModuleImageAdapter(this, activity, config.entries, 2, config));
				gallery.gallery.setOnItemClickListener(new ModuleGridClickListener(this, config.entries));
				gallery.gallery.setOnItemSelectedListener(new GalleryPageSelectListener(this, gallery));
				startScroll(new PointGalleryAutoScroll(this, gallery, config.entries));
				addView(gallery);
				break;
			}
			case 2: {
				ModuleGridLayout grid = new ModuleGridLayout(this, activity);
				// A column count of 0 or below falls back to one column; for example, columnCount
				// 0 gives a single-column grid.
				grid.grid.setNumColumns(config.columnCount > 0 ? config.columnCount : 1);
				grid.grid.setAdapter(new ModuleImageAdapter(this, activity, config.entries, 0, config));
				grid.grid.setOnItemClickListener(new ModuleGridClickListener(this, config.entries));
				addView(grid);
				break;
			}
			case 3: {
				ModuleListLayout list = new ModuleListLayout(this, activity);
				list.list.setAdapter(new ModuleTextAdapter(this, activity, config.entries, config));
				list.list.setOnItemClickListener(new ModuleListClickListener(this, config.entries));
				addView(list);
				break;
			}
			case 4: {
				ModuleListCell list = new ModuleListCell(this, activity);
				list.list.setAdapter(new ModuleImageAdapter(this, activity, config.entries, 1, config));
				list.list.setOnItemClickListener(new ModuleListClickListener(this, config.entries));
				addView(list);
				break;
			}
			case 5: {
				RollerLayout roller = new RollerLayout(this, activity);
				// The handler receives the entry count, the roller and a text adapter over the
				// same entries; the last argument is null.
				switchHandler = new PageSwitchHandler(this, config.entries.size(), roller, config,
						new ModuleTextAdapter(this, activity, config.entries, config), null);
				// Cancelling first keeps a single timer alive when the page is rendered again or
				// holds more than one roller.
				if (switchTimer != null) switchTimer.cancel();
				// A daemon timer, so its thread does not keep the process alive.
				switchTimer = new Timer(true);
				// With two or more entries, the task fires at once and then every 3000 ms.
				if (config.entries.size() > 1) switchTimer.schedule(new PageAutoSwitchTask(this), 0, 3000);
				else switchTimer.schedule(new PageAutoSwitchTask(this), 0); // one line shows once
				addView(roller);
				break;
			}
			case 6: {
				SearchBarLayout search = new SearchBarLayout(this, activity);
				search.input.setHint(config.title);
				((View) search.label.getParent()).setOnClickListener(new SearchClickListener(this, search, config));
				addView(search);
				break;
			}
			case 7: {
				CustomViewLayout custom = new CustomViewLayout(this, activity, config.layoutName);
				// Only the first entry becomes the click target; an empty entry list leaves the
				// custom view without a click.
				if (!config.entries.isEmpty()) custom.setOnClickListener(new ModuleItemClickListener(this, config.entries.get(0)));
				addView(custom);
				break;
			}
			case 8: {
				// Every frame uses the screen width, with height width / 2; a 720 px wide screen,
				// for instance, requests 720 by 360 images.
				int width = getContentWidth(this);
				for (ModuleEntry entry : config.entries) {
					FrameImageLayout frame = new FrameImageLayout(this, activity);
					// The image loader and placeholder come from the BaseActivity field, while the
					// activity parameter serves as the context.
					this.activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, entry.imageUrl, width), frame.image, this.activity.placeholderImage, width, width / 2, null, 0);
					frame.setOnClickListener(new ModuleItemClickListener(this, entry));
					addView(frame);
				}
				break;
			}
			case 9: {
				LinearLayout items = new LinearLayout(activity);
				items.setOrientation(VERTICAL);
				LinearLayout row = null;
				for (int i = 0; i < config.entries.size(); i++) {
					// A row starts at the first entry and at each multiple of the column count,
					// and Math.max turns a count of 0 or below into one item per row; with
					// columnCount 3 and 7 entries, the rows hold 3, 3 and 1 items.
					if (row == null || i % Math.max(1, config.columnCount) == 0) {
						row = new LinearLayout(activity);
						items.addView(row);
					}
					ModuleEntry entry = config.entries.get(i);
					// The entry's selected flag is passed to the item view.
					ModuleItemView item = new ModuleItemView(this, activity, config, entry.selected);
					item.textView.setText(entry.title);
					item.setOnClickListener(new ModuleItemClickListener(this, entry));
					row.addView(item);
				}
				addView(items);
				break;
			}
			}
		}
	}

	/**
	 * A daemon thread, so the scroll does not keep the process alive; no stop signal is given
	 * here.
	 */
	private static void startScroll(Runnable scroll) {
		Thread thread = new Thread(scroll);
		thread.setDaemon(true);
		thread.start();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The children handle the event first; the callback is told afterwards whatever they
		// returned, and the children's result is what is returned.
		boolean handled = super.dispatchTouchEvent(event);
		touchCallback.onPageTouch(event);
		return handled;
	}

	public static int getItemStyle(ModulePageLayout layout) {
		return layout.itemStyle;
	}

	public static int getContentWidth(ModulePageLayout layout) {
		// This is the activity's screen width, not this layout's measured width.
		return layout.activity.screenWidth;
	}

	public static ArrayList<Boolean> getTouchStates(ModulePageLayout layout) {
		return layout.touchStates;
	}

	public static ArrayList<Boolean> getFirstPageStates(ModulePageLayout layout) {
		return layout.firstPageStates;
	}

	public static Activity getActivity(ModulePageLayout layout) {
		return layout.activity;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.activity.imageLoader;
	}

	public static Bitmap getDefaultImage(ModulePageLayout layout) {
		return layout.activity.placeholderImage;
	}

	/** A gallery holds the drag while a finger is on it and it is past its first item. */
	public static boolean isTouchLocked(ModulePageLayout layout) {
		// Index i of touchStates is matched with index i of firstPageStates, so firstPageStates
		// must be at least as long as touchStates, or get throws.
		for (int i = 0; i < layout.touchStates.size(); i++) {
			if (layout.touchStates.get(i) && !layout.firstPageStates.get(i)) return true;
		}
		return false;
	}

	public static int getCurrentIndex(ModulePageLayout layout) {
		return layout.currentIndex;
	}

	public static void setCurrentIndex(ModulePageLayout layout, int index) {
		layout.currentIndex = index;
	}

	public static void incrementIndex(ModulePageLayout layout) {
		layout.currentIndex++;
	}
}
