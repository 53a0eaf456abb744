package unnamed;

import java.io.Serializable;

/**
 * New content that the server announces: where it is and what it says.
 */
public final class ZhuiInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int scid;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;

	public ZhuiInfo(ResponseNode node) {
		scid = node.getInt("SCID");
		softId = node.getInt("SoftID");
		newLastId = Long.parseLong("0" + node.getString("NewLastID"));
		newContent = node.getString("NewContent");
		zhuiType = node.getInt("ZhuiType");
		zhuiId = node.getInt("ZhuiID");
	}
}
