package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK's SendMessageToWX: the request that sends a message to a chat
 * (scene 0) or to the moments (scene 1).
 */
public final class SendMessageToWX {
	public static final class Req {
		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
