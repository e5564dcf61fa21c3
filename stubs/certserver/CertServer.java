/*
 * An in-memory RSA authority, made in the constructor, signs every certificate here. The plain
 * HTTP service decrypts each DES/CBC body and dispatches on the last path segment through answer.
 * It replies with JSON escaped to ASCII. The HTTPS gateway accepts only client certificates that
 * chain to that authority and echoes the subject. start must run before service and gateway hold
 * addresses or stop can be called.
 */
package certserver;

import com.beldelix.utils.DesEncryptWithIv;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import smzjserver.SmzjServer;

/**
 * Stand-in for the two servers com.beldelix.certificate.CertificateUtilImpl talks to, which can't be
 * had: the certificate service (https://online.certservice.example/eppnet/rs/jxsb/jxsbCertService/...)
 * and the SSL gateway (https://test.cert-gateway.example:8433/tseal/ssltestutf8.jsp). It keeps a
 * small certificate authority of its own. The service decrypts each body with the DES/CBC of
 * DesEncryptWithIv and answers {status, detail | eMsg}: a download checks the card number and service
 * password against the smzj stub's users and issues a new key and certificate (the user's name as CN)
 * as base64 PKCS#12 under the certificate password sent; the trust chain is the authority's
 * certificate; log entries are kept in {@link #log}. The gateway speaks HTTPS with a certificate of
 * that authority for 127.0.0.1, requires a client certificate the authority issued and answers the
 * POST with the authenticated subject.
 *
 * Run alone (with the smzj stub's users): mvn -q compile exec:java -Dexec.mainClass=certserver.CertServer -Dexec.args="11002 8433"
 */
public class CertServer {
	/** CertificateUtilImpl.toJsonDES's key and IV. */
	static final String KEY = "YOUR_KEY", IV = "YOUR_IV8";
	static final X500Name AUTHORITY = new X500NameBuilder(BCStyle.INSTANCE).addRDN(BCStyle.CN, "市民卡证书测试根证书").build();
	static final String PATH = "/eppnet/rs/jxsb/jxsbCertService/";

	final JsonArray users;
	final KeyPair authorityKeys = keys();
	final X509Certificate authority;
	/** The entries sent to jxsbCertLog, as sent. */
	public final List<JsonObject> log = new ArrayList<JsonObject>();
	private final SecureRandom random = new SecureRandom();
	private HttpServer http;
	private HttpsServer https;
	/** The base addresses once started: the settings cert.service and cert.gateway. */
	public String service, gateway;

	/** users: the smzj stub's table "users" (cardno, pwd, realname). */
	public CertServer(JsonArray users) throws Exception {
		this.users = users;
		authority = issue(AUTHORITY, authorityKeys.getPublic(), null);
	}

	/** Starts both on 127.0.0.1 at the given ports (0 for free ones). */
	public void start(int servicePort, int gatewayPort) throws Exception {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", servicePort), 0);
		http.createContext(PATH, this::service);
		http.start();
		service = "http://127.0.0.1:" + http.getAddress().getPort();

		KeyPair keys = keys();
		X509Certificate cert = issue(new X500Name("CN=127.0.0.1"), keys.getPublic(), new GeneralNames(new GeneralName[] {
				new GeneralName(GeneralName.iPAddress, "127.0.0.1"), new GeneralName(GeneralName.dNSName, "localhost") }));
		char[] pass = "gateway".toCharArray();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(null, null);
		ks.setKeyEntry("gateway", keys.getPrivate(), pass, new Certificate[] { cert, authority });
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, pass);
		KeyStore trust = KeyStore.getInstance("PKCS12");
		trust.load(null, null);
		trust.setCertificateEntry("authority", authority);
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(trust);
		final SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
		https = HttpsServer.create(new InetSocketAddress("127.0.0.1", gatewayPort), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl) {
			public void configure(HttpsParameters params) {
				SSLParameters p = ssl.getDefaultSSLParameters();
				p.setNeedClientAuth(true);
				params.setSSLParameters(p);
			}
		});
		https.createContext("/tseal/ssltestutf8.jsp", this::gateway);
		https.start();
		gateway = "https://127.0.0.1:" + https.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		https.stop(0);
	}

	private void service(HttpExchange ex) throws IOException {
		JsonObject reply = new JsonObject();
		try {
			Cipher cipher = Cipher.getInstance(DesEncryptWithIv.TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes("UTF-8"))),
					new IvParameterSpec(IV.getBytes("UTF-8")));
			String plain = new String(cipher.doFinal(Base64.getDecoder().decode(ex.getRequestBody().readAllBytes())), StandardCharsets.UTF_8);
			reply.addProperty("detail", answer(ex.getRequestURI().getPath().substring(PATH.length()), JsonParser.parseString(plain).getAsJsonObject()));
			reply.addProperty("status", 0);
		} catch (SmzjServer.Refusal r) {
			reply.addProperty("status", 1);
			reply.addProperty("eMsg", r.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			reply.addProperty("status", 2);
			reply.addProperty("eMsg", "服务器错误：" + e);
		}
		// the app reads the reply in the platform's charset: send it as ASCII, other characters escaped
		StringBuilder text = new StringBuilder();
		for (char c : reply.toString().toCharArray()) {
			text.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
		}
		send(ex, "application/json", text.toString());
	}

	synchronized String answer(String op, JsonObject body) throws Exception {
		if ("jxsbCertDownload".equals(op)) {
			String cardNo = SmzjServer.text(body, "cardNo");
			for (JsonElement e : users) {
				JsonObject user = e.getAsJsonObject();
				if (SmzjServer.text(user, "cardno").equals(cardNo) && SmzjServer.text(user, "pwd").equals(SmzjServer.text(body, "servicePwd"))) {
					return pfx(SmzjServer.text(user, "realname"), cardNo, SmzjServer.text(body, "certPwd").toCharArray());
				}
			}
			throw new SmzjServer.Refusal(1, "市民卡号或服务密码错误");
		} else if ("jxsbCertTrustDownload".equals(op)) {
			return "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder().encodeToString(authority.getEncoded())
					+ "\n-----END CERTIFICATE-----\n";
		} else if ("jxsbServerTimeGet".equals(op)) {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		} else if ("jxsbCertLog".equals(op)) {
			log.add(body);
			return "";
		}
		throw new SmzjServer.Refusal(1, "未知的请求：" + op);
	}

	/** A new key and its certificate for CN name, as base64 PKCS#12 under password. */
	private String pfx(String name, String alias, char[] password) throws Exception {
		KeyPair keys = keys();
		X509Certificate cert = issue(new X500NameBuilder(BCStyle.INSTANCE).addRDN(BCStyle.CN, name).build(), keys.getPublic(), null);
		KeyStore ks = KeyStore.getInstance("PKCS12", new BouncyCastleProvider());
		ks.load(null, null);
		ks.setKeyEntry(alias, keys.getPrivate(), password, new Certificate[] { cert, authority });
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ks.store(out, password);
		return Base64.getMimeEncoder().encodeToString(out.toByteArray());
	}

	/** A certificate for subject signed by the authority: the authority's own when subject is AUTHORITY. */
	private X509Certificate issue(X500Name subject, PublicKey key, GeneralNames altNames) throws Exception {
		Date now = new Date();
		X509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(AUTHORITY, new BigInteger(63, random),
				new Date(now.getTime() - 86400000L), new Date(now.getTime() + 3650 * 86400000L), subject, key);
		b.addExtension(Extension.basicConstraints, true, new BasicConstraints(subject == AUTHORITY));
		if (altNames != null) {
			b.addExtension(Extension.subjectAlternativeName, false, altNames);
		}
		return new JcaX509CertificateConverter().getCertificate(b.build(new JcaContentSignerBuilder("SHA256withRSA").build(authorityKeys.getPrivate())));
	}

	private static KeyPair keys() {
		try {
			KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
			g.initialize(2048);
			return g.generateKeyPair();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private void gateway(HttpExchange ex) throws IOException {
		ex.getRequestBody().readAllBytes();
		send(ex, "text/plain; charset=UTF-8", "身份认证成功：" + ((HttpsExchange) ex).getSSLSession().getPeerPrincipal().getName());
	}

	private static void send(HttpExchange ex, String type, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}

	public static void main(String[] args) throws Exception {
		CertServer s = new CertServer(new SmzjServer().table("users"));
		s.start(args.length > 0 ? Integer.parseInt(args[0]) : 11002, args.length > 1 ? Integer.parseInt(args[1]) : 8433);
		System.out.println("certificate service at " + s.service + PATH + ", gateway at " + s.gateway
				+ "\nsettings: -Dcert.service=" + s.service + " -Dcert.gateway=" + s.gateway);
	}
}
