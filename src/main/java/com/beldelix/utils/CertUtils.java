/*
 * Certificate and signature helpers: PKCS#12 bundles arrive as Base64 text and are opened into a
 * KeyStore, and the first key entry's certificate or private key is pulled out. SHA1withRSA
 * signatures are made and checked over UTF-8 text, with the signature carried as Base64.
 * Certificate text in PEM or bare Base64 can also be parsed, and a certificate subject can be
 * flattened into a map.
 */
package com.beldelix.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;

public class CertUtils {
	private static final String SIGN_ALGORITHM = "SHA1withRSA";

	/**
	 * The same password unlocks the store here and is reused to unlock the key in
	 * getPrivateKeyByBase64Pfx.
	 */
	private static KeyStore loadPfx(String base64Pfx, String password) throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(new ByteArrayInputStream(Base64.decode(base64Pfx, Base64.DEFAULT)), password.toCharArray());
		return ks;
	}

	/**
	 * Returns the first alias holding a key, skipping certificate-only entries; null if the store
	 * has none.
	 */
	private static String keyAlias(KeyStore ks) throws Exception {
		Enumeration<String> aliases = ks.aliases();
		while (aliases.hasMoreElements()) {
			String alias = aliases.nextElement();
			if (ks.isKeyEntry(alias)) {
				return alias;
			}
		}
		return null;
	}

	public static String getPemCertFromPfx(String base64Pfx, String password) throws Exception {
		KeyStore ks = loadPfx(base64Pfx, password);
		byte[] der = ks.getCertificate(keyAlias(ks)).getEncoded();
		// Base64.DEFAULT wraps lines and ends with a newline, so the END marker starts on its own
		// line.
		return "-----BEGIN CERTIFICATE-----\n" + Base64.encodeToString(der, Base64.DEFAULT)
				+ "-----END CERTIFICATE-----\n";
	}

	/**
	 * PEM 或 Base64 证书文本转证书，无法解析时返回 null
	 */
	public static X509Certificate getX509CertByBase64Cert(String certText) {
		try {
			// Strips any BEGIN/END marker lines and all whitespace, so PEM and bare Base64 decode
			// alike.
			String body = certText.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			return (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(Base64.decode(body, Base64.DEFAULT)));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 证书主题各项，键为 CN、O、OU 等简称
	 */
	public static Map<String, String> getX509SubjectMapContentForAndroid(X509Certificate cert) {
		Map<String, String> map = new HashMap<String, String>();
		X500Name name = X500Name.getInstance(cert.getSubjectX500Principal().getEncoded());
		for (RDN rdn : name.getRDNs()) {
			for (AttributeTypeAndValue tv : rdn.getTypesAndValues()) {
				ASN1ObjectIdentifier type = tv.getType();
				// Attributes with no short name are keyed by their dotted OID; a repeated
				// attribute keeps only its last value.
				String key = BCStyle.INSTANCE.oidToDisplayName(type);
				map.put(key == null ? type.getId() : key, IETFUtils.valueToString(tv.getValue()));
			}
		}
		return map;
	}

	/**
	 * type "2"：Base64 的 PKCS#12；密码错误时返回 null
	 */
	public static X509Certificate getX509CertByBase64Pfx(String type, String base64Pfx, String password) {
		try {
			KeyStore ks = loadPfx(base64Pfx, password);
			return (X509Certificate) ks.getCertificate(keyAlias(ks));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Unlike getX509CertByBase64Pfx, a wrong password or bad data throws here rather than
	 * returning null.
	 */
	public static PrivateKey getPrivateKeyByBase64Pfx(String type, String base64Pfx, String password) throws Exception {
		KeyStore ks = loadPfx(base64Pfx, password);
		return (PrivateKey) ks.getKey(keyAlias(ks), password.toCharArray());
	}

	public static String digitalSign(PrivateKey key, String plain) throws Exception {
		Signature signature = Signature.getInstance(SIGN_ALGORITHM);
		signature.initSign(key);
		signature.update(plain.getBytes("UTF-8"));
		// NO_WRAP yields one unbroken line, unlike the wrapped certificate text above.
		return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
	}

	public static boolean verifySignature(PublicKey key, String plain, String signed) throws Exception {
		Signature signature = Signature.getInstance(SIGN_ALGORITHM);
		signature.initVerify(key);
		signature.update(plain.getBytes("UTF-8"));
		return signature.verify(Base64.decode(signed, Base64.DEFAULT));
	}
}
