/*
 * Opens ImageViewDialogActivity for a form field's image, passing the field's imageSourceId as the
 * SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.ImageViewDialogActivity;
import cn.zhui.client2715364.view.ActionView;

public final class ImageClickListener2
	implements android.view.View.OnClickListener
{
	private ActionView actionView;
	private FormField item;

	public ImageClickListener2(ActionView actionview, FormField actionitem2)
	{
		actionView = actionview;
		item = actionitem2;
	}

	public final void onClick(View view)
	{
		// The hosting activity is used as context and starter, so no new-task flag is needed.
		Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.imageSourceId);
		ActionView.getActivity(actionView).startActivity(intent);
	}
}
