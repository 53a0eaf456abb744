/*
 * Holds one picked photo and carries it through a Parcel, so it can travel in an Intent or Bundle.
 * writeToParcel and CREATOR must keep the same order (id, type, status), or the values read back
 * land in the wrong fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked photo; type 1 means id is a media-store image id.
 */
public final class SelectedPhoto implements Parcelable {
	/**
	 * Starts empty rather than null, so a photo that was never filled writes an empty string.
	 */
	public String id = "";
	public int type;
	public int status;

	public static final Parcelable.Creator<SelectedPhoto> CREATOR = new Parcelable.Creator<SelectedPhoto>() {
		public SelectedPhoto createFromParcel(Parcel in) {
			SelectedPhoto photo = new SelectedPhoto();
			photo.id = in.readString();
			photo.type = in.readInt();
			photo.status = in.readInt();
			return photo;
		}

		public SelectedPhoto[] newArray(int size) {
			return new SelectedPhoto[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeInt(type);
		out.writeInt(status);
	}
}
