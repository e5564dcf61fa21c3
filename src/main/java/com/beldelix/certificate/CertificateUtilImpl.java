/*
 * Implements the certificate operations over a properties store, local files and a remote
 * certificate service. The constructor points PropertiesUtils at a file and setControlProperties
 * fills it; every other method reads the folders, address and app key back, so configuration comes
 * first. Service calls post a DES-encrypted JSON map and get JSON back, with status 0 meaning
 * success, detail the payload and eMsg the error. Each certificate is a card-number-named pair: a
 * .pfx with the key and a .cer with the PEM certificate. Signing, verification and SSL
 * authentication log the certificate serial through jxsbCertLog.
 */
package com.beldelix.certificate;

import com.beldelix.utils.CertUtils;
import com.beldelix.utils.DesEncryptWithIv;
import com.beldelix.utils.FileUtils;
import com.beldelix.utils.PropertiesUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.cxf.helpers.IOUtils;
import org.apache.cxf.io.CachedOutputStream;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.json.JSONObject;

public class CertificateUtilImpl implements CertificateUtil {

	private static final String CONTENT_CHARSET = "UTF-8";
	private static final String SCHEME_HTTPS = "https";
	private static final String KEY_STORE_TYPE_P12 = "PKCS12";
	private static final String KEY_STORE_TYPE_BKS = "BKS";
	private static final int HTTPS_PORT = 8443;

	/**
	 * The no-argument constructor is private, so every instance is built with a properties path
	 * that PropertiesUtils is initialized with.
	 */
	private CertificateUtilImpl() {
	}

	public CertificateUtilImpl(String propertiesPath) {
		PropertiesUtils.init(propertiesPath);
	}

	/**
	 * Stores all four values before touching folders, then creates any missing folder so later
	 * downloads can write into it; it never returns anything but the success message.
	 */
	@Override
	public String setControlProperties(String certPath, String trustchainPath, String interfaceAddr, String appKey) throws Exception {
		PropertiesUtils.writeProperties("certPath", certPath);
		PropertiesUtils.writeProperties("interfaceAddr", interfaceAddr);
		PropertiesUtils.writeProperties("trustchainPath", trustchainPath);
		PropertiesUtils.writeProperties("appKey", appKey);
		File certDir = new File(certPath);
		if (!certDir.exists()) {
			certDir.mkdirs();
		}
		File trustchainDir = new File(trustchainPath);
		if (!trustchainDir.exists()) {
			trustchainDir.mkdirs();
		}
		return "成功";
	}

	/**
	 * Rejects a null password or one under six characters before any network call. On status 0 the
	 * pfx text has its line breaks stripped and is saved as <card>.pfx, and the PEM certificate
	 * extracted with the same password is saved as <card>.cer; for card 123 that gives
	 * certPath/123.pfx and certPath/123.cer, the names sign and verify look up later.
	 */
	@Override
	public String jxsbCertDownload(String cityCardNO, String servicePassword, String certPassword) throws Exception {
		String result = "";
		if (certPassword == null || certPassword.length() < 6) {
			result = "证书密码小于6位";
			return result;
		}
		String certPath = PropertiesUtils.getKeyValue("certPath");
		String appKey = PropertiesUtils.getKeyValue("appKey");

		String url = PropertiesUtils.getKeyValue("interfaceAddr");
		Map<String, String> paramMap = new HashMap();
		paramMap.put("cardNo", cityCardNO);
		paramMap.put("servicePwd", servicePassword);
		paramMap.put("appKey", appKey);
		paramMap.put("certPwd", certPassword);
		String strUrl = url + "/rs/jxsb/jxsbCertService/jxsbCertDownload";
		String returnStr = postRequest(strUrl, toJsonDES(paramMap), "utf-8");

		JSONObject jsonObject = new JSONObject(returnStr);
		int status = jsonObject.getInt("status");
		if (status == 0) {
			String pfx = ((String) jsonObject.get("detail")).replaceAll("\r|\n", "");
			FileUtils.getFileByString(pfx, certPath + "/" + cityCardNO + ".pfx");
			String pem = CertUtils.getPemCertFromPfx(pfx, certPassword);
			FileOutputStream fos = new FileOutputStream(certPath + "/" + cityCardNO + ".cer");
			fos.write(pem.getBytes(CONTENT_CHARSET));
			fos.close();
			result = "成功";
		} else {
			result = jsonObject.getString("eMsg");
		}
		return result;
	}

	/**
	 * Collects the subject CN of every .cer file in the certificate folder, one entry per file,
	 * skipping subfolders and other files. The folder must exist: listFiles otherwise yields null
	 * and the loop throws.
	 */
	@Override
	public List<String> jxsbCertLocalGet() throws Exception {
		String certPath = PropertiesUtils.getKeyValue("certPath");

		List<String> list = new ArrayList<String>();
		File file = new File(certPath);
		File[] filelist = file.listFiles();
		for (File f : filelist) {
			if (f.isFile()) {
				String fileExtension = FileUtils.getFileExtension(f);
				if ("cer".equals(fileExtension)) {
					FileInputStream fis = new FileInputStream(f);
					byte[] buffer = new byte[1024];
					StringBuffer content = new StringBuffer();

					int len;
					while ((len = fis.read(buffer)) > -1) {
						content.append(new String(buffer, 0, len, CONTENT_CHARSET));
					}
					fis.close();
					list.add(CertUtils.getX509SubjectMapContentForAndroid(CertUtils.getX509CertByBase64Cert(content.toString())).get("CN"));
				}
			}
		}
		return list;

	}

	public static void main(String[] args) throws Exception {
		CertificateUtilImpl certificateUtilImpl = new CertificateUtilImpl("g:/1");
		certificateUtilImpl.setControlProperties("g:/1", "g:/1", "htt:", "123");
	}

	/**
	 * Finds the .cer whose subject CN matches, then the .pfx with the same base name, and deletes
	 * both only if the pfx opens with the given password. Names are split on dots and only the
	 * second part is checked, so 123.cer maps to 123.pfx while a.b.cer is skipped. A CN match
	 * without a pfx keeps scanning, and the fallback message is returned when nothing qualifies.
	 */
	@Override
	public String jxsbCertLocalDel(String CN, String certPassword) throws Exception {
		String certPath = PropertiesUtils.getKeyValue("certPath");
		File file = new File(certPath);
		File[] filelist = file.listFiles();
		for (File f : filelist) {
			if (!f.isDirectory()) {
				String[] fileName = f.getName().split("\\.");
				if (fileName.length > 1 && "cer".equals(fileName[1])) {
					FileInputStream fis = new FileInputStream(f);
					byte[] buffer = new byte[1024];
					StringBuffer content = new StringBuffer();
					int len;
					while ((len = fis.read(buffer)) > -1) {
						content.append(new String(buffer, 0, len, CONTENT_CHARSET));
					}
					fis.close();
					X509Certificate x509Cert = CertUtils.getX509CertByBase64Cert(content.toString());
					if (x509Cert != null) {
						Map<String, String> mapCert = CertUtils.getX509SubjectMapContentForAndroid(x509Cert);
						if (CN.equals(mapCert.get("CN"))) {
							File pfxFile = new File(certPath + "/" + fileName[0] + ".pfx");
							if (pfxFile.exists()) {
								String pfx = FileUtils.getFileByteString(pfxFile);
								if (CertUtils.getX509CertByBase64Pfx("2", pfx, certPassword) != null) {
									f.delete();
									pfxFile.delete();
									return "成功";
								} else {
									return "证书密码错误";
								}
							}
						}
					}

				}
			}
		}
		return "pfx证书不存在";
	}

	/**
	 * Loads the private key from <card>.pfx, signs the text, then reads <card>.cer only for its
	 * serial to log the signing. A missing .cer throws after signing, so no signature is returned;
	 * the log's own result message is not checked.
	 */
	@Override
	public String jxsbCertSign(String cityCardNO, String originalMess, String strPfxPass) throws Exception {
		String certPath = PropertiesUtils.getKeyValue("certPath");
		File file = new File(certPath + "/" + cityCardNO + ".pfx");
		String strPfx = FileUtils.getFileByteString(file);
		PrivateKey privateKey = CertUtils.getPrivateKeyByBase64Pfx("2", strPfx, strPfxPass);
		String signedMess = CertUtils.digitalSign(privateKey, originalMess);
		File cer = new File(certPath + "/" + cityCardNO + ".cer");
		X509Certificate x509Cert = jxsbCertLocalGet(cer);
		jxsbCertLog(x509Cert.getSerialNumber().toString(), "签名");
		return signedMess;
	}

	/**
	 * Verifies with the public key of <card>.cer; only a successful check is logged to the
	 * service, and a failed one returns the failure message without logging.
	 */
	@Override
	public String jxsbCertSignVerify(String cityCardNO, String originalMess, String signedMess) throws Exception {
		String certPath = PropertiesUtils.getKeyValue("certPath");
		File file = new File(certPath + "/" + cityCardNO + ".cer");
		FileInputStream fis = new FileInputStream(file);
		byte[] buffer = new byte[1024];
		StringBuffer content = new StringBuffer();

		int len;
		while ((len = fis.read(buffer)) > -1) {
			content.append(new String(buffer, 0, len, CONTENT_CHARSET));
		}
		fis.close();
		X509Certificate x509Cert = CertUtils.getX509CertByBase64Cert(content.toString());
		PublicKey publicKey = x509Cert.getPublicKey();
		boolean verified = CertUtils.verifySignature(publicKey, originalMess, signedMess);
		String result = "";
		if (verified) {
			jxsbCertLog(x509Cert.getSerialNumber().toString(), "验签");
			result = "成功";
		} else {
			result = "失败";
		}
		return result;
	}

	/**
	 * Serializes the map to JSON text and encrypts it with DesEncryptWithIv; the result is the
	 * request body every service call sends.
	 */
	private static String toJsonDES(Map<String, String> paramMap) throws Exception {
		JSONObject object = new JSONObject(paramMap);
		String jsonText = object.toString();
		DesEncryptWithIv desEncrypt = new DesEncryptWithIv("YOUR_KEY", "YOUR_IV8");
		jsonText = desEncrypt.encode(jsonText);
		return jsonText;
	}

	/**
	 * Returns the response body as a string, or null after printing the stack trace when
	 * connecting, writing or reading fails; callers parse the result as JSON directly.
	 */
	private static String postRequest(String strUrl, String content, String encode) {
		// 系统属性 cert.service（如 http://127.0.0.1:11002）把证书服务地址指向它
		strUrl = strUrl.replace("https://online.certservice.example", System.getProperty("cert.service", "https://online.certservice.example"));

		HttpURLConnection urlCon = null;
		try {
			URL url = new URL(strUrl);
			urlCon = (HttpURLConnection) url.openConnection();
			// 设置POST请求方式，并允许向httpUrlConnection输出
			urlCon.setRequestMethod("POST");
			urlCon.setRequestProperty("content-type", "text/html");
			urlCon.setDoOutput(true);
			// Timeouts are 1,000,000 ms to connect and 2,000,000 ms to read, about 16.7 and 33.3
			// minutes.
			urlCon.setConnectTimeout(1000 * 1000);
			urlCon.setReadTimeout(2000 * 1000);

			// 把数据写入请求的Body,flush缓冲流,写入
			urlCon.getOutputStream().write(content.getBytes(encode));
			urlCon.getOutputStream().flush();
			urlCon.getOutputStream().close();
			String ret = getStringFromInputStream(urlCon.getInputStream());

			return ret;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (urlCon != null) {
				urlCon.disconnect();
			}
		}
	}

	/**
	 * Buffers the whole stream, closing the input and the buffer before turning the buffered bytes
	 * into a string.
	 */
	private static String getStringFromInputStream(InputStream in) throws Exception {
		CachedOutputStream bos = new CachedOutputStream();
		IOUtils.copy(in, bos);
		in.close();
		bos.close();
		return bos.getOut().toString();
	}

	/**
	 * Makes two service round trips: the first fetches the server time, the second sends it as
	 * operationDate with the serial, app key and operation text. Returns the success message only
	 * when both replies have status 0, otherwise the eMsg of the first failing reply.
	 */
	public String jxsbCertLog(String certSerial, String operationContent) throws Exception {
		String url = PropertiesUtils.getKeyValue("interfaceAddr");
		String appKey = PropertiesUtils.getKeyValue("appKey");
		String strUrl = "";

		strUrl = url + "/rs/jxsb/jxsbCertService/jxsbServerTimeGet";
		Map<String, String> paramMap = new HashMap();
		paramMap.put("appKey", appKey);
		String returnStr = postRequest(strUrl, toJsonDES(paramMap), "utf-8");

		JSONObject jsonObject = new JSONObject(returnStr);
		int status = jsonObject.getInt("status");
		String result = "";
		if (status == 0) {
			String operationDate = jsonObject.getString("detail");
			strUrl = url + "/rs/jxsb/jxsbCertService/jxsbCertLog";
			Map<String, String> paramMap1 = new HashMap();
			paramMap1.put("certSerial", certSerial);
			paramMap1.put("appKey", appKey);
			paramMap1.put("operationDate", operationDate);
			paramMap1.put("operationContent", operationContent);
			returnStr = postRequest(strUrl, toJsonDES(paramMap1), "utf-8");
			jsonObject = new JSONObject(returnStr);
			if (jsonObject.getInt("status") == 0) {
				result = "成功";
			} else {
				result = jsonObject.getString("eMsg");
			}
		} else {
			result = jsonObject.getString("eMsg");
		}

		return result;
	}

	/**
	 * Reads the file in 1024-byte chunks into text and hands it to CertUtils; sign and SSL
	 * authentication use the result for the serial number.
	 */
	public X509Certificate jxsbCertLocalGet(File cer) throws Exception {
		FileInputStream fis = new FileInputStream(cer);
		byte[] buffer = new byte[1024];
		StringBuffer content = new StringBuffer();

		int len;
		while ((len = fis.read(buffer)) > -1) {
			content.append(new String(buffer, 0, len, CONTENT_CHARSET));
		}
		fis.close();
		X509Certificate x509Cert = CertUtils.getX509CertByBase64Cert(content.toString());
		return x509Cert;
	}

	/**
	 * Writes the detail string of a successful reply to trustchainPath/trustchain.crt, replacing
	 * any earlier file; getTrustManagers reads that exact name.
	 */
	@Override
	public String jxsbCertTrustDownload() throws Exception {
		String result = "";
		Map<String, String> paramMap = new HashMap();
		String appKey = PropertiesUtils.getKeyValue("appKey");
		String url = PropertiesUtils.getKeyValue("interfaceAddr");
		paramMap.put("appKey", appKey);
		String strUrl = url + "/rs/jxsb/jxsbCertService/jxsbCertTrustDownload";
		String returnStr = postRequest(strUrl, toJsonDES(paramMap), "utf-8");
		JSONObject json = new JSONObject(returnStr);
		int status = json.getInt("status");
		if (status == 0) {
			String trustchainPath = PropertiesUtils.getKeyValue("trustchainPath");
			String detail = json.getString("detail");
			FileOutputStream fos = new FileOutputStream(trustchainPath + "/trustchain.crt");
			fos.write(detail.getBytes(CONTENT_CHARSET));
			fos.close();
			result = "成功";
		} else {
			result = json.getString("eMsg");
		}
		return result;
	}

	/**
	 * Authenticates over TLS with the client key from the pfx matching CN, trusting the
	 * certificates in trustchain.crt when present, posts a fixed body to authAddr and returns the
	 * response body.
	 */
	@Override
	public String jxsbCertSSLAuth(String authAddr, String CN, String certPassword) throws Exception {
		// 系统属性 cert.gateway（如 https://127.0.0.1:8433）把网关地址指向它
		authAddr = authAddr.replace("https://test.cert-gateway.example:8433", System.getProperty("cert.gateway", "https://test.cert-gateway.example:8433"));
		// The wrong-password message is the default because getPfxByCN throws when the matching
		// pfx rejects the password, and any exception there returns it; a null lookup instead
		// means no pfx was found.
		String result = "证书密码错误";
		InputStream ksIn;
		File pfx;
		try {
			pfx = getPfxByCN(CN, certPassword);
			if (pfx == null) {
				return "pfx证书不存在，请重新下载证书";
			}
		} catch (Exception e) {
			return result;
		}
		ksIn = new FileInputStream(pfx);
		try {
			Map<String, String> paramMap = new HashMap();
			String appKey = PropertiesUtils.getKeyValue("appKey");
			paramMap.put("appKey", appKey);
			HttpClient httpClient = new DefaultHttpClient();
			// addProvider leaves an already registered provider in place and returns -1, so
			// repeated calls add no duplicates.
			Security.addProvider(new BouncyCastleProvider());
			KeyStore keyStore = KeyStore.getInstance(KEY_STORE_TYPE_P12);
			keyStore.load(ksIn, certPassword.toCharArray());

			SSLContext ctx = SSLContext.getInstance("TLS");
			KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keyManagerFactory.init(keyStore, null != certPassword ? certPassword.toCharArray() : null);
			// A null trust manager array from getTrustManagers makes SSLContext fall back to the
			// platform's default trust.
			ctx.init(keyManagerFactory.getKeyManagers(), getTrustManagers(), null);

			SSLSocketFactory socketFactory = new MySSLSocketFactory(ctx);
			// Only https URLs use this factory, with 8443 as the port when authAddr names none.
			httpClient.getConnectionManager().getSchemeRegistry().register(new Scheme(SCHEME_HTTPS, socketFactory, HTTPS_PORT));
			HttpPost httpPost = new HttpPost(authAddr);
			HttpEntity httpEntity = new StringEntity("POST TO SERVLET", CONTENT_CHARSET);
			httpPost.setEntity(httpEntity);

			HttpResponse httpResponse;
			httpResponse = httpClient.execute(httpPost);
			HttpEntity entity = httpResponse.getEntity();
			// Swaps the pfx extension for .cer, so /certs/123.pfx becomes /certs/123.cer, to read
			// the serial for the log; the log runs before the response body is read.
			String cer = pfx.getAbsolutePath().substring(0, pfx.getAbsolutePath().lastIndexOf(".")) + ".cer";
			String serial = jxsbCertLocalGet(new File(cer)).getSerialNumber().toString();
			jxsbCertLog(serial, "身份认证");
			result = EntityUtils.toString(entity, CONTENT_CHARSET);

		} finally {
			ksIn.close();
		}

		return result;
	}

	/**
	 * Builds trust managers from every certificate in trustchain.crt, stored under the aliases
	 * trust0, trust1 and so on. Returns null when the file is missing, cannot be parsed as X.509
	 * or holds no certificates.
	 */
	private static TrustManager[] getTrustManagers() throws Exception {
		String trustchainPath = PropertiesUtils.getKeyValue("trustchainPath");
		File trustchain = new File(trustchainPath + "/trustchain.crt");
		if (!trustchain.isFile()) {
			return null;
		}
		Collection<? extends Certificate> certs;
		InputStream in = new FileInputStream(trustchain);
		try {
			certs = CertificateFactory.getInstance("X.509").generateCertificates(in);
		} catch (CertificateException e) {
			return null;
		} finally {
			in.close();
		}
		if (certs == null || certs.isEmpty()) {
			return null;
		}
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		// Loading with null creates an empty keystore, which must happen before entries can be
		// set.
		trustStore.load(null, null);
		int i = 0;
		for (Certificate cert : certs) {
			trustStore.setCertificateEntry("trust" + i++, cert);
		}
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(trustStore);
		return tmf.getTrustManagers();
	}

	/**
	 * Scans .cer files the same way as jxsbCertLocalDel and returns the first .pfx sharing a
	 * matching base name if it opens with the password, throwing if it does not. Returns null when
	 * no CN match has an existing pfx.
	 */
	public File getPfxByCN(String CN, String certPassword) throws Exception {
		String certPath = PropertiesUtils.getKeyValue("certPath");
		File file = new File(certPath);
		File[] filelist = file.listFiles();
		for (File f : filelist) {
			if (!f.isDirectory()) {
				String[] fileName = f.getName().split("\\.");
				if (fileName.length > 1 && "cer".equals(fileName[1])) {
					FileInputStream fis = new FileInputStream(f);
					byte[] buffer = new byte[1024];
					StringBuffer content = new StringBuffer();
					int len;
					while ((len = fis.read(buffer)) > -1) {
						content.append(new String(buffer, 0, len, CONTENT_CHARSET));
					}
					fis.close();
					X509Certificate x509Cert = CertUtils.getX509CertByBase64Cert(content.toString());
					if (x509Cert != null) {
						Map<String, String> mapCert = CertUtils.getX509SubjectMapContentForAndroid(x509Cert);
						if (CN.equals(mapCert.get("CN"))) {
							File pfxFile = new File(certPath + "/" + fileName[0] + ".pfx");
							if (pfxFile.exists()) {
								String pfx = FileUtils.getFileByteString(pfxFile);
								if (CertUtils.getX509CertByBase64Pfx("2", pfx, certPassword) != null) {
									return pfxFile;
								} else {
									throw new Exception("证书密码错误！");
								}
							}
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Apache SSLSocketFactory whose sockets come from the supplied SSLContext, so the client key
	 * and trust chain loaded in jxsbCertSSLAuth are used.
	 */
	public class MySSLSocketFactory extends SSLSocketFactory {

		SSLContext sslContext = SSLContext.getInstance("TLS");

		public MySSLSocketFactory(SSLContext context) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException, UnrecoverableKeyException {
			// The parent is built with a null trust store, and the context passed in replaces the
			// one the field initializer created.
			super((KeyStore) null);
			sslContext = context;
		}

		/**
		 * Layers TLS over an existing socket, then checks the host name with the inherited
		 * verifier, which throws on a mismatch.
		 */
		@Override
		public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
			SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
			getHostnameVerifier().verify(host, sslSocket);
			return sslSocket;
		}

		/**
		 * Returns an unconnected socket from the same context.
		 */
		@Override
		public Socket createSocket() throws IOException {
			return sslContext.getSocketFactory().createSocket();
		}
	}
}
