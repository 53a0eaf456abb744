package unnamed;

import java.io.Serializable;

/**
 * A place on the list map: its marker's point and title, and the card that MapCardActivity shows
 * (address, summary, phone).
 */
public final class MapItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title = "";
	public String latitude = "";
	public String longitude = "";
	public String address = "";
	public String summary = "";
	public String phone = "";

	MapItem() {
	}

	MapItem(ResponseNode node) {
		title = node.getString("Title");
		latitude = node.getString("Latitude");
		longitude = node.getString("Longitude");
		address = node.getString("Address");
		summary = node.getString("Summary");
		phone = node.getString("Phone");
	}
}
