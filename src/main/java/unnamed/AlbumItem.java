package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One device album (a media-store bucket): its image ids, the first being the camera tile's 0, and
 * whether each is picked.
 */
public final class AlbumItem {
	public String bucketId;
	public String name;
	public List<Integer> imageIds = new ArrayList<Integer>();
	public List<Boolean> checkedStates = new ArrayList<Boolean>();
}
