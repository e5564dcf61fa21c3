package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the umeng social SDK's share service (its share board and the sharing services
 * behind it can't be had). It hands what is shared to Android's own share chooser: an ACTION_SEND
 * of plain text with the title as the subject.
 */
public class UMSocialService {
	public void openShare(Activity activity, String title, String text) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(send, title));
	}
}
