package unnamed;

/**
 * The status part of a reply that a screen shows through ResultDispatchRunnable.
 */
public final class ReturnData {
	public HtmlResult data;

	public ReturnData(HtmlResult data) {
		this.data = data;
	}
}
