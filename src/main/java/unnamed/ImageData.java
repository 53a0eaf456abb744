package unnamed;

/**
 * An image in a strip: its address and the source id that the image viewer opens.
 */
public final class ImageData implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public String url = "";
	public String sourceId = "";
}
