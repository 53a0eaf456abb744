/*
 * Row view holder that LogisticAdapter stores in each row's tag; the constructor's view argument
 * is not kept.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2715364.view.WeShopLogisticView;

public final class LogisticItemHolder {
	
	TextView timeText;
	TextView dateText;
	TextView contentText;
	RelativeLayout rootLayout;

	LogisticItemHolder(WeShopLogisticView view) {}
}
