/*
 * A serializable pair of a name and a value. The first constructor fills both and ignores its
 * ActionView; the second sets neither field.
 */
package unnamed;

import cn.zhui.client2715364.view.ActionView;
import cn.zhui.client2715364.view.WeShopOrderSubmitView;

public final class NamedValue implements java.io.Serializable
{
	public String name;
	public String value;

	public NamedValue(ActionView actionview, String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	public NamedValue(WeShopOrderSubmitView wsosView)
	{
	}
}
