/*
 * Dialog button handler that opens ImageViewerActivity for one image source, passing the stored id
 * as the SourceID extra. It starts the viewer from the Activity given at construction, and every
 * button index opens the viewer.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2715364.ImageViewerActivity;

final class ActivityImageViewerListener implements DialogInterface.OnClickListener{
	private Activity activity;
    private String sourceId;
    
    ActivityImageViewerListener(Activity activity, String sourceId)
    {
        this.activity = activity;
        this.sourceId = sourceId;
    }
    
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    	Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", sourceId);
        activity.startActivity(intent);
    }
    
}
