/*
 * Keeps the view's selection list in step with checkable tag buttons. Each field's checked tag
 * values are stored as one comma-terminated string, such as "3,5,".
 */
package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client2715364.view.ActionView;

public final class CheckedTagListener implements CompoundButton.OnCheckedChangeListener
{
	private ActionView view;
	private FormField item;

	public CheckedTagListener(ActionView view, FormField item) 
	{
		this.view = view;
		this.item = item;
	}

	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) 
	{
		// The button's tag must be a TagEntry, and its value is what gets added or removed.
		TagEntry tagentry = (TagEntry)buttonView.getTag();
		if (isChecked)
		{
			if (ActionView.getSelections(view)!=null && ActionView.getSelections(view).size()>0)
			{
				for (int i=0;i<ActionView.getSelections(view).size();i++)
				{
					if (ActionView.getSelections(view).get(i).name.equals(item.name))
					{
						// Prefixing a comma lets each stored value be matched as ",v,". So "3,5,"
						// with tag 5 is found and not appended again.
						if ((","+ActionView.getSelections(view).get(i).value).indexOf(","+tagentry.value+",")<0)
						{
							ActionView.getSelections(view).get(i).value+=tagentry.value+",";
						}
						return;
					}
				}				
			}
			// Reached when no entry has this field's name yet, so a new entry holding just this
			// value is created.
			ActionView.getSelections(view).add(new NamedValue(view,item.name,tagentry.value+","));
		}
		else
		{
			for (int i=0;i<ActionView.getSelections(view).size();i++)
			{
				if (ActionView.getSelections(view).get(i).name.equals(item.name))
				{
					if ((","+ActionView.getSelections(view).get(i).value).indexOf(","+tagentry.value+",")>=0)
					{
						// Unchecking 5 from "3,5," turns ",3,5," into ",3,", and dropping the
						// leading comma leaves "3,". Every entry with this field's name is
						// updated.
						ActionView.getSelections(view).get(i).value=(","+ActionView.getSelections(view).get(i).value).replace(","+tagentry.value+",", ",").substring(1);
					}
				}
			}				
		}
	}

}
