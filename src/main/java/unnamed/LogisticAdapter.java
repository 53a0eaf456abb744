/*
 * List adapter for logistic entries that reuses row views through a LogisticItemHolder kept in
 * each row's tag. The first row is styled as a header and the rest as body rows. Each row shows an
 * optional day label, the hour-and-minute part of the entry's time and its description. The list
 * is replaced with setItems, and the caller then calls notifyDataSetChanged, as
 * ShowLogisticResultTask does.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter {
	
	private WeShopLogisticView view;
	/**
	 * Raw list whose elements are cast to LogisticItem in getView.
	 */
	private List items;
    private LayoutInflater inflater;
    private BaseActivity activity;
    
    public LogisticAdapter(WeShopLogisticView view, BaseActivity activity, List items) {
        this.view = view;
    	this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.items = items;
    }
    
	public void setItems(List items) {
		this.items = items;
	}

    /**
     * 取得行数
     */
	@Override
	public int getCount() {		
		return items.size();
	}

    /**
     * 取得单个节点 
     */
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 取得视图
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		
		LogisticItemHolder holder;
		
		// A recycled view without a tag is treated like a new one, so the holder lookup below
		// never reads a null tag.
		if(convertView==null || convertView.getTag()==null) {
			holder = new LogisticItemHolder(view);
			convertView = inflater.inflate(R.layout.activity_logistic_item, null);
			
    		holder.timeText = (TextView) convertView.findViewById(R.id.logistic_time);
    		holder.dateText = (TextView) convertView.findViewById(R.id.logistic_date);
    		holder.contentText = (TextView) convertView.findViewById(R.id.logistic_content);
    		holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.logistic_layout);
    		convertView.setTag(holder);
		} else {
			holder = (LogisticItemHolder) convertView.getTag();
		}
		
		// Both branches set the background and both colors, because a recycled row may still carry
		// the other position's styling.
		if(position==0) {
			holder.rootLayout.setBackgroundResource(R.drawable.activity_logistic_header_bar);
			holder.dateText.setTextColor(view.getResources().getColor(android.R.color.white));
			holder.contentText.setTextColor(view.getResources().getColor(android.R.color.white));
		}
		else {
			holder.rootLayout.setBackgroundResource(R.drawable.activity_logistic_body_bar);
			holder.dateText.setTextColor(Color.parseColor("#444649"));
			holder.contentText.setTextColor(Color.parseColor("#444649"));
		}
		
		LogisticItem item = (LogisticItem) items.get(position);
		
		// ShowLogisticResultTask sets an empty label when an entry shares the previous entry's
		// day, and that hides the label view; the label must not be null here.
		if(item.label.equals("")) {
			holder.timeText.setVisibility(View.GONE);
		}
		else {
			holder.timeText.setVisibility(View.VISIBLE);
		    holder.timeText.setText(item.label);

		}
		// Keeps the text between the first space and the last colon, so a time of form 'date
		// hh:mm:ss' shows 'hh:mm'; a time with no colon makes substring throw.
		holder.dateText.setText(item.time.substring(item.time.indexOf(" ")+1, item.time.lastIndexOf(":")));
		holder.contentText.setText(item.description);
		
		return convertView;
	}

}
