/*
 * Shares a web page to WeChat in the background. It builds a WXWebpageObject message with title
 * and description, adds a thumbnail downloaded from imageUrl when one is given, and sends the
 * request through MyApplication.wxApi.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.zhui.client2715364.MyApplication;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

public final class WeChatShareTask extends AsyncTask {
	private boolean toTimeline;
	private String imageUrl;
	private String pageUrl;
	private String description;
	private String title;

	public WeChatShareTask(String imageUrl, String pageUrl, String description, String title, boolean toTimeline) {
		this.imageUrl = imageUrl;
		this.pageUrl = pageUrl;
		this.description = description;
		this.title = title;
		this.toTimeline = toTimeline;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			WXWebpageObject page = new WXWebpageObject();
			page.webpageUrl = pageUrl;
			WXMediaMessage message = new WXMediaMessage(page);
			message.title = title;
			message.description = description;
			if (imageUrl != null && !imageUrl.equals("")) {
				URL urlObj = new URL(imageUrl);
				Bitmap thumb;
				try (InputStream input = urlObj.openStream()) {
					thumb = BitmapFactory.decodeStream(input);
				}
				// The downloaded image is scaled to 100x100 whatever its aspect ratio, and the
				// original is recycled. If decoding returned null, this throws and nothing is
				// sent.
				Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 100, 100,
						true);
				thumb.recycle();
				message.thumbData = DensityUtil.bitmapToBytes(thumbBmp, true);
			}

			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// page is created above, so the transaction id is webpage followed by the current time
			// in milliseconds.
			req.transaction = ((page == null) ? String.valueOf(System
					.currentTimeMillis()) : ("webpage" + System
					.currentTimeMillis()));
			req.message = message;
			// The scene is 1 when toTimeline is true and 0 otherwise.
			req.scene = toTimeline ? 1 : 0;
			MyApplication.wxApi.sendReq(req);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns false on every path, and failures are only printed.
		return false;
	}
}
