package unnamed;

/**
 * An image in a strip: its address and the source id that the image viewer opens.
 */
public final class ImageData {
	public String url = "";
	public String sourceId = "";
}
