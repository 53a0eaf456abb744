/*
 * Opens ImageViewDialogActivity when a form image is tapped. The field's image source id is passed
 * as the "SourceID" extra, and the ActionView's activity serves as the launch context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.ImageViewDialogActivity;
import cn.zhui.client2715364.view.ActionView;

public final class ImageClickListener implements View.OnClickListener
{
	private ActionView view;
	private FormField item;

	public ImageClickListener(ActionView view, FormField item) 
	{
		this.view=view;
		this.item=item;
	}

	public final void onClick(View v) 
	{
		Intent intent = new Intent(ActionView.getActivity(view), ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.imageSourceId);
		ActionView.getActivity(view).startActivity(intent);
	}
}
