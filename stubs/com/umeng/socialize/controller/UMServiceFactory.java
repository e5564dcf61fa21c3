package com.umeng.socialize.controller;

/**
 * Stand-in for the umeng social SDK's factory of share services (outside code that can't be had;
 * the SDK shares through WeChat, QQ and Weibo, services this build can't reach). It gives the plain
 * UMSocialService stand-in, whatever the descriptor.
 */
public class UMServiceFactory {
	public static UMSocialService getUMSocialService(String descriptor) {
		return new UMSocialService();
	}
}
