/*
 * Encrypts UTF-8 text with DES in CBC mode under a key and IV taken from strings, returning
 * Base64.
 */
package com.beldelix.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES/CBC/PKCS5Padding，密文为 Base64
 */
public class DesEncryptWithIv {
	public static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";
	private byte[] key;
	private byte[] iv;

	public DesEncryptWithIv(String key, String iv) {
		// Bytes use the platform charset; DESKeySpec needs at least 8 key bytes and CBC an 8-byte
		// IV, else encode throws.
		this.key = key.getBytes();
		this.iv = iv.getBytes();
	}

	public String encode(String plain) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
				new IvParameterSpec(iv));
		return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
	}
}
