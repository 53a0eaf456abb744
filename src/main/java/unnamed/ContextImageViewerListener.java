/*
 * Dialog button handler that opens ImageViewerActivity with the stored source id as the SourceID
 * extra. It starts the viewer through a plain Context instead of an Activity, and any button index
 * opens it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2715364.ImageViewerActivity;

final class ContextImageViewerListener implements DialogInterface.OnClickListener{
    
    private Context context;
    private String sourceId;
    
    ContextImageViewerListener(Context context, String sourceId)
    {
        this.context = context;
        this.sourceId = sourceId;
    }
    
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    	Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("SourceID", sourceId);
        context.startActivity(intent);
    }
}
