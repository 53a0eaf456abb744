package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK's WXMediaMessage: a message's title, description, thumbnail and
 * its object (a web page).
 */
public final class WXMediaMessage {
	public WXWebpageObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;

	public WXMediaMessage(WXWebpageObject object) {
		mediaObject = object;
	}
}
