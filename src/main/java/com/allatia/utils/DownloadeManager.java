/*
 * Downloads an installer package with a progress dialog and then asks the system to install it.
 * showDownloadDialog shows the dialog and starts DownloadTask. The task writes to external storage
 * in the background, reports bytes after every read, and on the UI thread either shows a failure
 * toast or opens the file with the package installer.
 */
package com.allatia.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 下载新版本的安装包，显示下载进度，下载完成后交给系统安装
 */
public class DownloadeManager {
	private Context context;
	private String name;
	/**
	 * The installer package is downloaded from this address.
	 */
	private String url;
	private ProgressDialog progressDialog;

	public DownloadeManager(Context context, String name, String url) {
		this.context = context;
		this.name = name;
		this.url = url;
	}

	public void showDownloadDialog() {
		progressDialog = new ProgressDialog(context);
		progressDialog.setTitle("正在下载" + name);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// The dialog cannot be cancelled, so it stays open until onPostExecute dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.show();
		new DownloadTask().execute();
	}

	class DownloadTask extends AsyncTask<Void, Integer, File> {

		@Override
		protected File doInBackground(Void... params) {
			try {
				URLConnection conn = new URL(url).openConnection();
				// The length is -1 when the server sends no Content-Length.
				int length = conn.getContentLength();
				InputStream is = conn.getInputStream();
				// Written as <name>.apk at the root of external storage; an existing file with
				// that name is overwritten.
				File file = new File(Environment.getExternalStorageDirectory(), name + ".apk");
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				byte[] buf = new byte[1024];
				int len;
				int count = 0;
				while ((len = is.read(buf)) != -1) {
					fileOutputStream.write(buf, 0, len);
					count += len;
					// Called after every read of up to 1024 bytes, passing the running total and
					// the full length; a 3 MB file gives about 3000 updates.
					publishProgress(count, length);
				}
				fileOutputStream.close();
				is.close();
				return file;
			} catch (IOException e) {
				e.printStackTrace();
				// Only an IOException gives null, which leads to the failure toast.
				return null;
			}
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			// 长度未知（-1）时只显示已下载的字节数
			if (values[1] > 0) {
				// With a length of 2048000 the maximum becomes 2048000, and the bar fills as the
				// count rises. When the length is unknown, the dialog keeps its default maximum.
				progressDialog.setMax(values[1]);
			}
			progressDialog.setProgress(values[0]);
		}

		@Override
		protected void onPostExecute(File file) {
			progressDialog.dismiss();
			if (file == null) {
				Toast.makeText(context, "下载失败，请稍后再试", Toast.LENGTH_SHORT).show();
				return;
			}
			// 安装程序
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// A file URI with the package archive MIME type sends the intent to the system
			// installer.
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			context.startActivity(intent);
		}
	}
}
