package unnamed;

import java.io.Serializable;

/**
 * One receiver of the user: the region chosen in the city picker, the street address, the person
 * and the phones, and whether it is the default.
 */
public final class ReceiverInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public int provinceId;
	public int cityId;
	public int districtId;
	/** The street part, after the region. */
	public String address = "";
	/** The region's names and the street, separated by single spaces. */
	public String fullAddress = "";
	public String receiverName = "";
	public String mobileNumber = "";
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public String postCode = "";
	public boolean isDefault;

	public ReceiverInfo() {
	}

	ReceiverInfo(ResponseNode node) {
		id = node.getInt("ID");
		provinceId = node.getInt("Province");
		cityId = node.getInt("City");
		districtId = node.getInt("District");
		address = node.getString("Address");
		fullAddress = node.getString("FullAddress");
		receiverName = node.getString("ReceiverName");
		mobileNumber = node.getString("MobileNumber");
		areaCode = node.getString("AreaCode");
		phoneNumber = node.getString("PhoneNumber");
		phoneExt = node.getString("PhoneExt");
		postCode = node.getString("PostCode");
		isDefault = node.getBoolean("IsDefault");
	}
}
