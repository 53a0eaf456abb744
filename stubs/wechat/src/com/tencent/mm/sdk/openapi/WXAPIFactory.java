package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Stand-in for the old WeChat SDK's WXAPIFactory: makes the app's IWXAPI, which looks the WeChat
 * app (package com.tencent.mm) up on the device and sends it the message as an Intent.
 */
public final class WXAPIFactory {
	static final String WECHAT_PACKAGE = "com.tencent.mm";

	public static IWXAPI createWXAPI(final Context context, final String appId) {
		return new IWXAPI() {
			public boolean isWXAppInstalled() {
				try {
					context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
			}

			public boolean sendReq(SendMessageToWX.Req req) {
				if (!isWXAppInstalled()) return false;
				Intent intent = new Intent().setClassName(WECHAT_PACKAGE, WECHAT_PACKAGE + ".plugin.base.stub.WXEntryActivity");
				WXWebpageObject page = (WXWebpageObject) req.message.mediaObject;
				intent.putExtra("_wxapi_appid", appId);
				intent.putExtra("_wxapi_transaction", req.transaction);
				intent.putExtra("_wxapi_scene", req.scene);
				intent.putExtra("_wxobject_title", req.message.title);
				intent.putExtra("_wxobject_description", req.message.description);
				intent.putExtra("_wxobject_thumbdata", req.message.thumbData);
				intent.putExtra("_wxwebpageobject_webpageUrl", page.webpageUrl);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				return true;
			}
		};
	}
}
