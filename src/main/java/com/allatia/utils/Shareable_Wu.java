/*
 * Opens the social share panel with a title and a text that holds the content followed by the
 * link.
 */
package com.allatia.utils;

import android.app.Activity;

import com.allatia.common.Constants;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 推荐给好友：通过友盟社会化分享把链接分享出去
 */
public class Shareable_Wu {
	private Activity activity;
	/**
	 * Each instance fetches the share controller for the descriptor from Constants.
	 */
	private UMSocialService mController = UMServiceFactory.getUMSocialService(Constants.DESCRIPTOR);

	public Shareable_Wu(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 分享标题、内容和链接（文字分享，不带图片）
	 */
	public void share(String targetUrl, String title, String content, String imageUrl) {
		// The shared text is the content, a space, then the link; for example, "Try this app" and
		// a link become "Try this app <link>".
		mController.openShare(activity, title, content + " " + targetUrl);
	}
}
