package unnamed;

import java.io.Serializable;

/**
 * An action the server offers: the screen it opens and what that screen shows.
 */
public final class ActionItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public int zid;
	public int actionId;
	public String sourceId = "";
	public String actionParam = "";
	public String title = "";
	public int uiControl;
	public boolean keepHistory;
	public int menuType;
	public String iconUrl = "";
	public int actionType;
	public int sourceType;
	public String link = "";
	/** A module page's address (ModuleLoadTask), or the address of a URL action. */
	public String url = "";
	/** The action a module entry opens when it has several (and a list entry's tap). */
	public boolean isDefault;
	/** The view that shows a list: 1 grid, 2 gallery, 3 image-text grid, 4 full list, 10 map, 11/12/18/19 shake, others a plain list. */
	public int viewType;
	/** Where a form's catalog requests go (under the server's base URL), what they add and their timeout. */
	public String basePath = "";
	public String suffix = "";
	public int timeout;
	/** The logistics screen's chosen parcel filter. */
	public boolean selected;
	/** Set once the user confirmed the action in a dialog. */
	public boolean confirmed;

	public ActionItem() {
	}

	public ActionItem(UrlAction action) {
		url = action.url;
	}

	ActionItem(ResponseNode node) {
		zid = node.getInt("ZID");
		actionId = node.getInt("ActionID");
		sourceId = node.getString("SourceID");
		actionParam = node.getString("ActionParam");
		title = node.getString("Title");
		uiControl = node.getInt("UIControl");
		keepHistory = node.getBoolean("KeepHistory");
		menuType = node.getInt("MenuType");
		iconUrl = node.getString("IconUrl");
		actionType = node.getInt("ActionType");
		viewType = node.getInt("ViewType");
		url = node.getString("Url");
		isDefault = node.getBoolean("IsDefault");
	}
}
