/*
 * Adapter that binds each ShareItem to a share_item row showing its icon and title. getView
 * inflates a row only when no recycled view is given. It stores a ShareItemViewHolder in the
 * view's tag and reuses it later, so findViewById runs once per row view. Item ids are simply the
 * positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.ShareActivity;

import java.util.List;

public final class ShareItemAdapter extends BaseAdapter
{

    private ShareActivity activity;
    private Context context;
    /**
     * A raw list whose elements are cast to ShareItem in getView, so it must hold only ShareItem
     * objects.
     */
    private List items;
    private LayoutInflater inflater;

    public ShareItemAdapter(ShareActivity activity, Context context, List items)
    {
        this.activity = activity;
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        return i;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        ShareItemViewHolder holder;
        if(view == null)
        {
            holder = new ShareItemViewHolder(activity);
            view = inflater.inflate(R.layout.share_item, null);
            holder.icon = (ImageView)view.findViewById(R.id.share_icon);
            holder.label = (TextView)view.findViewById(R.id.share_label);
            view.setTag(holder);
        } else
        {
            // A recycled view must carry a ShareItemViewHolder tag, which holds for every view
            // this adapter created.
            holder = (ShareItemViewHolder)view.getTag();
        }
        // iconResId is an Integer and is unboxed here, so a null value would throw.
        holder.icon.setImageResource(((ShareItem)items.get(position)).iconResId.intValue());
        holder.label.setText(((ShareItem)items.get(position)).title);
        return view;
    }
}
