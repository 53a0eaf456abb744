package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The reply of the region request: the regions under one parent region.
 */
public final class CityListResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public HtmlResult status;
	/** Whether the parent has regions under it to pick from. */
	public boolean needsCityPicker;
	public ArrayList<CityItem> cities = new ArrayList<CityItem>();

	public CityListResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		for (ResponseNode region : node.getElements("Region")) {
			cities.add(new CityItem(region));
		}
		needsCityPicker = !cities.isEmpty();
	}
}
