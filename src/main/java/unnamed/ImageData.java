package unnamed;

/**
 * An image in a strip: its source id, which the strip loads and the image viewer opens.
 */
public final class ImageData implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public String sourceId = "";
}
