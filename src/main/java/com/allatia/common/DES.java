/*
 * Encrypts request text with DES under a key fixed in the class, and returns the ciphertext as a
 * hex string.
 */
package com.allatia.common;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 请求报文 DES 加密（ECB/PKCS5Padding，密文转十六进制字符串）
 */
public class DES {
	public static final String KEY = "smzj2014";
	public static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

	/**
	 * The result uses lowercase hex, two characters per byte. PKCS5 padding rounds up to 8-byte
	 * blocks, so 5 bytes of UTF-8 give 16 hex characters, and exactly 8 bytes give 32 because a
	 * full padding block is added. Any failure, including null text, is caught and returns null.
	 */
	public String encrypt(String text) {
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			// DESKeySpec reads the first 8 bytes of the key as the DES key.
			cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
					.generateSecret(new DESKeySpec(KEY.getBytes("UTF-8"))));
			byte[] bytes = cipher.doFinal(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : bytes) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
