/*
 * Inflates a layout resource looked up by name into this LinearLayout and sizes the result from
 * the page's content width.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2715364.component.ModulePageLayout;

public final class CustomViewLayout extends LinearLayout
{
  public View view;

  public CustomViewLayout(ModulePageLayout layout, Context context, String layoutName)
  {
    super(context);
    int layoutId = DensityUtil.getLayoutId(context, layoutName);
    view = View.inflate(context, layoutId, this);
    // Height is five eighths of the width, using integer division: a content width of 800 gives
    // 800 by 500.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ModulePageLayout.getContentWidth(layout), 5 * ModulePageLayout.getContentWidth(layout) / 8);
    this.view.setLayoutParams(layoutParams);
  }
}
