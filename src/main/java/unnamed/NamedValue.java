package unnamed;

import cn.zhui.client2715364.view.ActionView;

/**
 * A name and value pair. The view argument is not kept.
 */
public final class NamedValue
{
	public String name;
	public String value;

	public NamedValue(ActionView actionview, String s, String s1)
	{
		name = s;
		value = s1;
	}
}
