package unnamed;

/**
 * The update check's reply: success when a newer version is out, with its version, time and
 * download link.
 */
public final class UpdateInfo {
	public HtmlResult status;
	public String version;
	public String time;
	public String downloadUrl;

	public UpdateInfo(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		version = node.getString("Version");
		time = node.getString("Time");
		downloadUrl = node.getString("DownloadUrl");
	}
}
