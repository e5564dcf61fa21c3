/*
 * Loads a picture from a URL on a background task and puts it in an ImageView, skipping the result
 * if the view has since been given another URL.
 */
package com.allatia.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * 网络图片：在后台取 url 的图片，取到后显示在 ImageView 上
 */
public class ImageLoader {

	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String url, Activity activity, final ImageView imageView) {
		// 列表行会被复用：只显示这一行最后要的那张图
		imageView.setTag(url);
		// AsyncTask must be started from the UI thread; onPostExecute then runs back on that
		// thread.
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				try {
					InputStream in = new URL(url).openStream();
					try {
						// decodeStream returns null for data that is not an image, and
						// onPostExecute then leaves the view as it is.
						return BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				// The tag check drops a late result when a reused row has since asked for a
				// different URL.
				if (bitmap != null && url.equals(imageView.getTag())) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}.execute();
	}
}
