/*
 * Moves file contents between disk and Base64 text, and reads a file name's extension.
 */
package com.beldelix.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

	/**
	 * Base64 内容解码后写入文件
	 */
	public static File getFileByString(String base64, String filePath) throws IOException {
		File file = new File(filePath);
		// Overwrites any existing file; the parent directory must already exist.
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(Base64.decode(base64, Base64.DEFAULT));
		} finally {
			out.close();
		}
		return file;
	}

	/**
	 * 文件内容转 Base64
	 */
	public static String getFileByteString(File file) throws IOException {
		byte[] bytes = new byte[(int) file.length()];
		FileInputStream in = new FileInputStream(file);
		try {
			int off = 0;
			// Loops because read may return fewer bytes than asked; a file that shrinks ends
			// early, leaving zeros at the end.
			while (off < bytes.length) {
				int n = in.read(bytes, off, bytes.length - off);
				if (n < 0) {
					break;
				}
				off += n;
			}
		} finally {
			in.close();
		}
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}

	public static String getFileExtension(File file) {
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		// Text after the last dot, e.g. a.tar.gz gives gz; no dot gives an empty string.
		return dot < 0 ? "" : name.substring(dot + 1);
	}
}
