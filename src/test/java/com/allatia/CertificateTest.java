package com.allatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.beldelix.certificate.CertificateUtilImpl;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import certserver.CertServer;

/** The certificate jobs through CertificateUtilImpl, as the certificate screens call it, against the stubs. */
public class CertificateTest extends StubServerTest {
	static final String CARD = "3304000001", GATEWAY = "https://test.cert-gateway.example:8433/tseal/ssltestutf8.jsp";

	private CertServer certs;

	@Before
	public void startCertServer() throws Exception {
		certs = new CertServer(server.table("users"));
		certs.start(0, 0);
		System.setProperty("cert.service", certs.service);
		System.setProperty("cert.gateway", certs.gateway);
	}

	@After
	public void stopCertServer() {
		certs.stop();
		System.clearProperty("cert.service");
		System.clearProperty("cert.gateway");
	}

	@Test
	public void downloadAuthenticateSignVerifyAndDelete() throws Exception {
		String dir = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath();
		CertificateUtilImpl util = new CertificateUtilImpl(dir);
		util.setControlProperties(dir + "/certDownLoad", dir + "/certDownLoad", "https://online.certservice.example/eppnet", "YOUR_APP_KEY");

		assertEquals("证书密码小于6位", util.jxsbCertDownload(CARD, PWD, "12345"));
		assertEquals("市民卡号或服务密码错误", util.jxsbCertDownload(CARD, "654321", "certpw"));
		assertEquals("成功", util.jxsbCertDownload(CARD, PWD, "certpw"));
		assertEquals(Arrays.asList("张伟"), util.jxsbCertLocalGet());
		assertEquals("成功", util.jxsbCertTrustDownload());

		assertEquals("证书密码错误", util.jxsbCertSSLAuth(GATEWAY, "张伟", "wrongpw"));
		String auth = util.jxsbCertSSLAuth(GATEWAY, "张伟", "certpw");
		assertTrue(auth, auth.contains("CN=张伟"));

		try {
			util.jxsbCertSign(CARD, "我的留言", "wrongpw");
			fail();
		} catch (Exception e) {
			// the screen shows 证书签名失败！
		}
		String signed = util.jxsbCertSign(CARD, "我的留言", "certpw");
		assertEquals("成功", util.jxsbCertSignVerify(CARD, "我的留言", signed));
		assertEquals("失败", util.jxsbCertSignVerify(CARD, "别的留言", signed));
		List<String> logged = new ArrayList<String>();
		for (JsonObject entry : certs.log) {
			logged.add(entry.get("operationContent").getAsString());
		}
		assertEquals(Arrays.asList("身份认证", "签名", "验签"), logged);

		assertEquals("证书密码错误", util.jxsbCertLocalDel("张伟", "wrongpw"));
		assertEquals("成功", util.jxsbCertLocalDel("张伟", "certpw"));
		assertEquals(Arrays.asList(), util.jxsbCertLocalGet());
	}
}
