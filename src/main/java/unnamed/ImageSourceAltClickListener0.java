/*
 * Click listener that puts the sourceId of the list's first ImageData into a stored Intent under
 * "SourceID" and starts it from the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.component.LayoutImageView;

import java.util.List;

public final class ImageSourceAltClickListener0 implements View.OnClickListener {
	private Intent intent;
	private List items;
	private BaseActivity activity;
	
	@SuppressWarnings("rawtypes")
	public ImageSourceAltClickListener0(LayoutImageView strip, Intent in, List images, BaseActivity a){
		intent=in;
		items=images;
		activity=a;
		
	}
	public final void onClick(View paramView) {
		// The list needs at least one item or get throws; the same Intent is reused, so each click
		// overwrites SourceID.
		intent.putExtra("SourceID", ((ImageData)items.get(0)).sourceId);
		activity.startActivity(intent);
	}
}
