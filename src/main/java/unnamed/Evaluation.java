package unnamed;

import java.util.ArrayList;

/**
 * One evaluation row: the comments of one star rating, loaded page by page.
 */
public final class Evaluation {
	/** Load states: the page is to load, loading, loaded, or its load failed. */
	public static final int TO_LOAD = 0;
	public static final int LOADING = 1;
	public static final int LOADED = 2;
	public static final int FAILED = 3;

	public String stars;
	public String title;
	public int loadState = TO_LOAD;
	/** The page to load, or the last one loaded. */
	public int pageIndex = 1;
	public int pageCount;
	/** The comments of the pages loaded so far. */
	public ArrayList<CommentItem> entries = new ArrayList<CommentItem>();

	Evaluation(ResponseNode node) {
		stars = node.getString("Stars");
		title = node.getString("Title");
	}
}
