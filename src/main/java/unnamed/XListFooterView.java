/*
 * Footer row for an XListView, inflated from the xlistview_footer layout, with a top view, a hint
 * text and a footer view kept in fields. setState shows or hides the text and footer view by a
 * state code. The margin methods and collapse/expand resize the top view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.component.XListView;

public final class XListFooterView extends LinearLayout {
	private View topView;
	private Context context;
	private TextView statusText;
	private View footerView;
	
	public XListFooterView(XListView paramXListView, Context paramContext) {
		super(paramContext);
		this.context = paramContext;
		
		LinearLayout layout = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer, null);
		addView(layout);
		layout.setLayoutParams(new LayoutParams(-1, -2));
		
		this.topView = layout.findViewById(R.id.xlistview_footer_top_view);
		this.footerView = layout.findViewById(R.id.xlistview_footer_footer_view);
		this.statusText = ((TextView)layout.findViewById(R.id.xlistview_footer_hint_textview));
	}
	
	public final void setState(int state) {
		// Both start INVISIBLE, so each branch only turns on what it needs.
		this.statusText.setVisibility(View.INVISIBLE);
		this.footerView.setVisibility(View.INVISIBLE);
		
		// State 1 shows the ready hint, 2 shows the footer view and the text without changing its
		// text, 0 removes both from layout with GONE, and any other code shows the normal hint.
		if (state == 1) {
			this.statusText.setVisibility(View.VISIBLE);
			this.statusText.setText(R.string.xlistview_footer_hint_ready);
		}
		else if (state == 2) {
			this.footerView.setVisibility(View.VISIBLE);
			this.statusText.setVisibility(View.VISIBLE);
		}
		else if (state == 0) {
			this.statusText.setVisibility(View.GONE);
			this.footerView.setVisibility(View.GONE);
		}
		else {
			this.statusText.setVisibility(View.VISIBLE);
			this.statusText.setText(R.string.xlistview_footer_hint_normal);
		}
	}
	
	public final void setBottomMargin(int margin) {
		// A negative margin is ignored and the previous one stays.
		if (margin < 0) {
			return;
		}
		LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.topView.getLayoutParams();
		localLayoutParams.bottomMargin = margin;
		this.topView.setLayoutParams(localLayoutParams);
	}
	
	public final int getBottomMargin() {
		return ((LinearLayout.LayoutParams)this.topView.getLayoutParams()).bottomMargin;
	}
	
	public final void collapse() {
		LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.topView.getLayoutParams();
			// Height 0 hides the top view's space while keeping it in the layout; expand restores
			// WRAP_CONTENT (-2).
			localLayoutParams.height = 0;
			this.topView.setLayoutParams(localLayoutParams);
		}
	
	public final void expand() {
		LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.topView.getLayoutParams();
		localLayoutParams.height = -2;
		this.topView.setLayoutParams(localLayoutParams);
	}
}
