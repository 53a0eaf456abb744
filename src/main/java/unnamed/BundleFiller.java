/*
 * Saves each form control's current state into a Bundle under the control's item name: the text
 * for an EditText and the selected position for a Spinner. Other control types are skipped.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client2715364.view.ActionView;

public final class BundleFiller implements BundleWriter
{
	private ActionView view;

	public BundleFiller(ActionView view) 
	{
		this.view=view;
	}

	public final void write(Bundle outState) 
	{
		// Two controls that share an item name write the same key, so the later one in the list
		// wins.
		for (ControlHolder control : ActionView.getControls(view))
		{
			if (control.view instanceof EditText)
			{
				outState.putString(control.item.name, ((EditText)control.view).getText().toString());
			}
			else if (control.view instanceof Spinner)
			{
				outState.putInt(control.item.name, ((Spinner)control.view).getSelectedItemPosition());
			}			
		}
	}
}
