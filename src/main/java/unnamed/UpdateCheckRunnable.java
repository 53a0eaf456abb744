/*
 * Queries the update endpoint and reports back through the activity's handler. A successful reply
 * becomes a dialog with a message and the download URL. Any other reply goes to a result runnable,
 * and any exception goes to an error runnable.
 */
package unnamed;

import cn.zhui.client2715364.OptionListActivity;
import cn.zhui.client2715364.R;

final class UpdateCheckRunnable implements Runnable {
	final UpdateOptionListener parent;

	UpdateCheckRunnable(UpdateOptionListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			final OptionListActivity context = parent.adapter.activity;
			// The URL is the base URL, then /utility/Update with the configured page extension,
			// then the common query parameters.
			String url = AppConfig.getBaseUrl(context, "") + "/utility/Update." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context);
			UpdateInfo info = new UpdateInfo(HttpClient.request(context, url, 0, true, true));
			if (info.status.success) {
				// The message has three lines: the tip and found texts, then the version, then the
				// update time.
				String msg = parent.adapter.activity.getString(R.string.tip) + "：" + parent.adapter.activity.getString(R.string.CheckUpdateFound) + "\n"
						+ parent.adapter.activity.getString(R.string.CheckUpdateVersion) + "：" + info.version + "\n"
						+ parent.adapter.activity.getString(R.string.CheckUpdateTime) + "：" + info.time;
				// All UI work is posted to the handler, so this method itself only fetches the
				// reply and builds the text.
				parent.adapter.activity.handler.post(new UpdateDialogRunnable(this, msg, info.downloadUrl));
			} else {
				parent.adapter.activity.handler.post(new UpdateResultRunnable(this, info));
			}
		} catch (Exception e) {
			parent.adapter.activity.handler.post(new UpdateErrorRunnable(this, e));
		}
	}
}
