package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK's WXWebpageObject: a shared web page.
 */
public final class WXWebpageObject {
	public String webpageUrl;
}
