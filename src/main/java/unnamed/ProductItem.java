package unnamed;

/**
 * A product cell of the grid: its picture and its id, which the grid loads the product's list by.
 */
public final class ProductItem {
	public String imageUrl;
	public String id;

	public ProductItem(String imageUrl, String id) {
		this.imageUrl = imageUrl;
		this.id = id;
	}
}
