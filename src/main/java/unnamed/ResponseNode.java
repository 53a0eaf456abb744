package unnamed;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One element of a server reply: its name, its text and its child elements.
 */
public final class ResponseNode {
	public final String name;
	public String text = "";
	public final List<ResponseNode> children = new ArrayList<ResponseNode>();

	ResponseNode(String name) {
		this.name = name;
	}

	/** Parses an XML document and returns its root element. */
	public static ResponseNode parse(InputStream in) throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(in, "UTF-8");
		ArrayList<ResponseNode> stack = new ArrayList<ResponseNode>();
		ResponseNode root = null;
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.START_TAG) {
				ResponseNode node = new ResponseNode(parser.getName());
				if (stack.isEmpty()) root = node;
				else stack.get(stack.size() - 1).children.add(node);
				stack.add(node);
			} else if (event == XmlPullParser.TEXT && !stack.isEmpty()) {
				stack.get(stack.size() - 1).text += parser.getText();
			} else if (event == XmlPullParser.END_TAG) {
				stack.remove(stack.size() - 1);
			}
		}
		if (root == null) throw new Exception("empty reply");
		return root;
	}

	/** The first child with this name, or null. */
	public ResponseNode getElement(String childName) {
		for (ResponseNode child : children) {
			if (child.name.equals(childName)) return child;
		}
		return null;
	}

	/** Every child with this name. */
	public List<ResponseNode> getElements(String childName) {
		List<ResponseNode> list = new ArrayList<ResponseNode>();
		for (ResponseNode child : children) {
			if (child.name.equals(childName)) list.add(child);
		}
		return list;
	}

	/** The trimmed text of the first child with this name, or "". */
	public String getString(String childName) {
		ResponseNode child = getElement(childName);
		return child == null ? "" : child.text.trim();
	}

	public int getInt(String childName) {
		String value = getString(childName);
		return value.equals("") ? 0 : Integer.parseInt(value);
	}

	/** "1" and "true" are true. */
	public boolean getBoolean(String childName) {
		String value = getString(childName);
		return value.equals("1") || value.equalsIgnoreCase("true");
	}
}
