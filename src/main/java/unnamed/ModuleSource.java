package unnamed;

import java.io.Serializable;

/**
 * What a module entry comes from: its type (2 for a content) and that content, or null.
 */
public final class ModuleSource implements Serializable {
	private static final long serialVersionUID = 1L;

	public int type;
	public ModuleContent content;

	ModuleSource(ResponseNode entry) {
		type = entry.getInt("SourceType");
		if (entry.getElement("Content") != null) content = new ModuleContent(entry.getElement("Content"));
	}
}
