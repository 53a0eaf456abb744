/*
 * Holds a region's id and name, filled either from a response node or from a Parcel, so it can be
 * passed as Parcelable or as Serializable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One region (province, city or district) of the city picker.
 */
public final class CityItem implements Parcelable, Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public String name = "";

	CityItem(ResponseNode node) {
		id = node.getInt("ID");
		name = node.getString("Name");
	}

	/**
	 * Reads the fields in the order writeToParcel writes them, id then name. Changing one order
	 * without the other would mix up the values.
	 */
	private CityItem(Parcel in) {
		id = in.readInt();
		name = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
	}

	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		public CityItem createFromParcel(Parcel in) {
			return new CityItem(in);
		}

		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};
}
