package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A form field's input view, the field and the options its view shows.
 */
public final class ControlHolder {
	public View view;
	public FormField item;
	public ArrayList<TagEntry> entries;

	public ControlHolder(View view, FormField item) {
		this.view = view;
		this.item = item;
		entries = new ArrayList<TagEntry>(item.options);
	}
}
