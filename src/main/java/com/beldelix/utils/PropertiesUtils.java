/*
 * Keeps one static Properties copy of control.properties in a chosen directory; init must run
 * first to set the file and load it, after which each write saves the whole set back.
 */
package com.beldelix.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 证书模块的配置，保存在给定目录下的 control.properties
 */
public class PropertiesUtils {
	private static File file;
	private static final Properties properties = new Properties();

	public static void init(String propertiesPath) {
		file = new File(propertiesPath, "control.properties");
		// Clearing first keeps keys from an earlier init from leaking into a new directory.
		properties.clear();
		try {
			if (file.exists()) {
				FileInputStream in = new FileInputStream(file);
				try {
					properties.load(in);
				} finally {
					in.close();
				}
			} else {
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
		} catch (IOException e) {
			// Load errors are only printed, leaving the map empty.
			e.printStackTrace();
		}
	}

	public static void writeProperties(String key, String value) throws IOException {
		properties.setProperty(key, value);
		FileOutputStream out = new FileOutputStream(file);
		try {
			properties.store(out, null);
		} finally {
			out.close();
		}
	}

	public static String getKeyValue(String key) {
		return properties.getProperty(key);
	}
}
