package unnamed;

import java.io.Serializable;

/**
 * What an action was opened from: a group of the start page (whose other items the screen can
 * offer) or a module entry.
 */
public final class InnerItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public boolean fromGroup;
	public ActionGroup group;
	public Object entry;

	public InnerItem(boolean fromGroup, ActionGroup group, Object entry) {
		this.fromGroup = fromGroup;
		this.group = group;
		this.entry = entry;
	}
}
