package unnamed;

import java.io.Serializable;

/**
 * A module page as an action opens it: the module whose content the page then loads.
 */
public final class ModulePage implements Serializable {
	private static final long serialVersionUID = 1L;

	public HtmlResult status;
	public int moduleId;

	public ModulePage(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		moduleId = node.getInt("ModuleID");
	}
}
