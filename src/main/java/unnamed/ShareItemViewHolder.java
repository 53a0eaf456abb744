/*
 * Holds the icon and label views of one share row. ShareItemAdapter stores it as the row's tag, so
 * recycled rows skip the view lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2715364.ShareActivity;

public final class ShareItemViewHolder
{

    ImageView icon;
    TextView label;

    ShareItemViewHolder(ShareActivity shareactivity)
    {
    }
}
