/*
 * Lays out up to nine square images, three per row, each as wide as a third of the screen.
 * setImageResource rebuilds the rows from scratch and starts each image loading through the
 * activity's image loader. Each image gets a click listener class chosen by its position, and all
 * of them share one Intent aimed at the image viewer.
 */
package cn.zhui.client2715364.component;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.zhui.client2715364.BaseActivity;
import unnamed.ImageData;
import unnamed.ImageSource0ClickListener;
import unnamed.ImageSource1ClickListener;
import unnamed.ImageSource2ClickListener;
import unnamed.ImageSource3ClickListener;
import unnamed.ImageSource4ClickListener;
import unnamed.ImageSource5ClickListener;
import unnamed.ImageSource6ClickListener;
import unnamed.ImageSource7ClickListener;
import unnamed.ImageSource8ClickListener;

/**
 * A strip of up to nine images in rows of three; a tap opens the image viewer on that image.
 */
public class LayoutImageView extends LinearLayout {
	public LayoutImageView(android.content.Context context, android.util.AttributeSet attrs) {
		super(context, attrs);
		// The rows stack vertically, and each row lays out its images horizontally, as
		// LinearLayout does by default.
		setOrientation(VERTICAL);
	}

	public void setImageResource(BaseActivity activity, List<ImageData> images) {
		// Clears the old rows so that a repeated call does not append to them.
		removeAllViews();
		Intent intent = new Intent().setClassName(activity, "cn.zhui.client2715364.ImageViewerActivity");
		// Integer division: a 1080 px screen gives 360 by 360 images, and so does a 1081 px
		// screen.
		int size = activity.getResources().getDisplayMetrics().widthPixels / 3;
		LinearLayout row = null;
		// Images past the ninth are ignored, and an empty list leaves the view empty.
		for (int i = 0; i < images.size() && i < 9; i++) {
			// A new row starts at indexes 0, 3 and 6, so row is always set before it is first
			// used.
			if (i % 3 == 0) {
				row = new LinearLayout(activity);
				addView(row);
			}
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			row.addView(image, new LinearLayout.LayoutParams(size, size));
			activity.imageLoader.loadImage(activity, images.get(i).sourceId, image, null, size, size, null, 0);
			image.setOnClickListener(listener(i, intent, images, activity));
		}
	}

	private View.OnClickListener listener(int index, Intent intent, List<ImageData> images, BaseActivity activity) {
		// Every index above 7 falls to the default, and the loop never passes more than 8.
		switch (index) {
			case 0: return new ImageSource0ClickListener(this, intent, images, activity);
			case 1: return new ImageSource1ClickListener(this, intent, images, activity);
			case 2: return new ImageSource2ClickListener(this, intent, images, activity);
			case 3: return new ImageSource3ClickListener(this, intent, images, activity);
			case 4: return new ImageSource4ClickListener(this, intent, images, activity);
			case 5: return new ImageSource5ClickListener(this, intent, images, activity);
			case 6: return new ImageSource6ClickListener(this, intent, images, activity);
			case 7: return new ImageSource7ClickListener(this, intent, images, activity);
			default: return new ImageSource8ClickListener(this, intent, images, activity);
		}
	}
}
