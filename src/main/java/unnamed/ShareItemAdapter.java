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
    private List items;
    private LayoutInflater inflater;

    public ShareItemAdapter(ShareActivity shareactivity, Context context1, List list)
    {
        activity = shareactivity;
        context = context1;
        items = list;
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

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ShareItemViewHolder shareitemviewholder;
        if(view == null)
        {
            shareitemviewholder = new ShareItemViewHolder(activity);
            view = inflater.inflate(R.layout.share_item, null);
            shareitemviewholder.icon = (ImageView)view.findViewById(R.id.share_icon);
            shareitemviewholder.label = (TextView)view.findViewById(R.id.share_label);
            view.setTag(shareitemviewholder);
        } else
        {
            shareitemviewholder = (ShareItemViewHolder)view.getTag();
        }
        shareitemviewholder.icon.setImageResource(((ShareItem)items.get(i)).iconResId.intValue());
        shareitemviewholder.label.setText(((ShareItem)items.get(i)).title);
        return view;
    }
}
