package unnamed;

import cn.zhui.client2715364.view.WeShopOrderSubmitView;

/**
 * Plain name/value pair. The constructor stores nothing from its argument.
 */
public final class NamedValue
{
  public String name;
  public String value;

  public NamedValue(WeShopOrderSubmitView wsosView)
  {
  }
}
