/*
 * Inflates a fixed search bar layout into this LinearLayout and exposes its text input and label
 * as public fields for callers to wire up.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2715364.component.ModulePageLayout;

public final class SearchBarLayout extends LinearLayout
{
  public EditText input;
  public TextView label;

  public SearchBarLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    inflate(context, 2130903112, this);
    input = ((EditText)findViewById(2131296554));
    label = ((TextView)findViewById(2131296553));
  }
}
