package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK's IWXAPI (com.tencent.mm.sdk.openapi): the app's link to the
 * WeChat app, with the members the app calls.
 */
public interface IWXAPI {
	/** Whether the WeChat app is on the device. */
	boolean isWXAppInstalled();

	/** Hands the request to the WeChat app; false when it is not there. */
	boolean sendReq(SendMessageToWX.Req req);
}
