/*
 * Robolectric tests of the certificate screens, run with a CertServer started per test and
 * published to the app through the cert.service and cert.gateway system properties. Work on these
 * screens runs on worker threads, so clickAndWait polls until a toast appears. downloaded()
 * prepares a certificate and trust chain for the later screens, and each screen is tried with a
 * wrong then the right certificate password.
 */
package com.allatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.allatia.activity.BaseActivity;
import com.allatia.activity.SettingActivity;
import com.allatia.certificate.activity.*;
import com.example.allatia.R;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import certserver.CertServer;

/** The certificate screens against the certificate service and gateway stand-ins. */
public class CertificateTest extends QueryScreenTest {
	/**
	 * Card number and certificate password of the first user; PWD and CERTNO come from the base
	 * classes.
	 */
	static final String CARD = "3304000001", CERT_PWD = "certpw";

	private CertServer certs;

	@Before
	public void startCertServer() throws Exception {
		// The cert server reads the same users table as the main test server, so card and service
		// password agree.
		certs = new CertServer(server.table("users"));
		certs.start(0, 0);
		System.setProperty("cert.service", certs.service);
		System.setProperty("cert.gateway", certs.gateway);
	}

	@After
	public void stopCertServer() {
		certs.stop();
		// Cleared so later tests in the JVM don't reach a stopped server.
		System.clearProperty("cert.service");
		System.clearProperty("cert.gateway");
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Clicks a button whose job runs on a worker thread, waits (bounded) for its result to be posted and runs it: its toast. */
	private static Intent clickAndWait(Activity screen, int id) throws InterruptedException {
		int toasts = ShadowToast.shownToastCount();
		screen.findViewById(id).performClick();
		idle();
		// Waits up to 600 × 50 ms = 30 s for a new toast, and returns after that even without one,
		// so the following assertions fail instead of hanging.
		for (int i = 0; i < 600 && ShadowToast.shownToastCount() == toasts; i++) {
			Thread.sleep(50);
			idle();
		}
		return shadowOf(screen).getNextStartedActivity();
	}

	/** Tries a wrong certificate password (the screen shows failed), then the right one: the screen it opens then. */
	private static Intent wrongThenRight(Activity screen, int password, int ok, String failed) throws InterruptedException {
		type(screen, password, "wrongpw");
		// A wrong password toasts the failure and starts no screen.
		assertNull(clickAndWait(screen, ok));
		assertEquals(failed, toast());
		type(screen, password, CERT_PWD);
		return clickAndWait(screen, ok);
	}

	/** The first user's certificate and the trust chain, downloaded as the download screen sets things up. */
	private BaseActivity downloaded() throws Exception {
		CertDownLoadActivity screen = start(CertDownLoadActivity.class);
		// Calls the screen's certificate helper directly, skipping the form and dialog; both calls
		// report 成功.
		assertEquals("成功", screen.certificateUtilImpl.jxsbCertDownload(CARD, PWD, CERT_PWD));
		assertEquals("成功", screen.certificateUtilImpl.jxsbCertTrustDownload());
		return screen;
	}

	@Test
	public void downloadGetsTheCertificateThenTheTrustChainThenOpensTheGateway() throws Exception {
		CertDownLoadActivity screen = start(CertDownLoadActivity.class);
		type(screen, R.id.citiCardNumberVal, CARD);
		type(screen, R.id.passWordVal, PWD);
		type(screen, R.id.cardPassWordVal, CERT_PWD);
		click(screen, R.id.downloadOkClick);
		assertEquals("证书下载成功！", toast());
		assertEquals(Arrays.asList("张伟"), screen.certificateUtilImpl.jxsbCertLocalGet());
		// The downloaded bundle is saved under certDownLoad in the app's files, named by card
		// number.
		assertTrue(new File(screen.getFilesDir(), "certDownLoad/" + CARD + ".pfx").isFile());
		// The dialog shown after download offers the trust-chain download; its button runs it,
		// then the gateway screen opens.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_trust_btn_chain).performClick();
		idle();
		assertEquals("信任链下载成功！", toast());
		assertEquals("CertSSL_AuthActivity", started(shadowOf(screen).getNextStartedActivity()));

		// a wrong service password fails, though a certificate is already there
		type(screen, R.id.passWordVal, "654321");
		click(screen, R.id.downloadOkClick);
		assertEquals("您输入的市民卡号或服务密码有问题，没能生成证书，请检查！", toast());
	}

	@Test
	public void gatewayAuthenticatesWithTheCertificateThenOpensLogin() throws Exception {
		BaseActivity certificates = downloaded();
		CertSSL_AuthActivity screen = start(CertSSL_AuthActivity.class);
		assertEquals("张伟", text(screen, R.id.certDefaultSelectValue));
		Intent login = wrongThenRight(screen, R.id.ssl_cardPassWordVal, R.id.sslOkClick, "证书验证失败！");
		assertEquals("LoginActivity", started(login));
		// The login is started with flag 4, and success also stores havaCertificate under
		// isHavecertificate in the shared preferences.
		assertEquals("4", login.getStringExtra("flag"));
		assertEquals("havaCertificate", BaseActivity.share.getStringValueByKey("isHavecertificate"));

		// the chosen certificate deleted meanwhile: the check fails
		screen = start(CertSSL_AuthActivity.class);
		// Deleting through another screen's helper after this screen has listed the certificate
		// makes the check fail.
		certificates.certificateUtilImpl.jxsbCertLocalDel("张伟", CERT_PWD);
		type(screen, R.id.ssl_cardPassWordVal, CERT_PWD);
		assertNull(clickAndWait(screen, R.id.sslOkClick));
		assertEquals("证书验证失败！", toast());
	}

	@Test
	public void signThenVerifyTheMessageThenOpensLogin() throws Exception {
		downloaded();
		// The message to sign comes in through the originalMess extra.
		CertSignActivity sign = start(CertSignActivity.class, new Intent().putExtra("originalMess", "我的留言"));
		type(sign, R.id.activity_cert_sign_edit_card, CARD);
		Intent check = wrongThenRight(sign, R.id.activity_cert_sign_edit_psw, R.id.activity_cert_sign_btn_ok, "证书签名失败！");
		assertEquals("证书签名成功！", toast());
		// another message fails the signature
		CertCheckSignActivity verify = start(CertCheckSignActivity.class, new Intent(check).putExtra("originalMess", "别的留言"));
		// The check screen above gets a copy of the signing result intent with originalMess
		// replaced, so the signature no longer matches its text.
		type(verify, R.id.activity_cert_check_sign_edit_card, CARD);
		assertNull(clickAndWait(verify, R.id.activity_cert_check_sign_btn_ok));
		assertEquals("证书验签失败！", toast());

		// The unmodified intent verifies and opens login with flag 4.
		verify = start(CertCheckSignActivity.class, check);
		type(verify, R.id.activity_cert_check_sign_edit_card, CARD);
		Intent login = clickAndWait(verify, R.id.activity_cert_check_sign_btn_ok);
		assertEquals("证书验签成功！", toast());
		assertEquals("LoginActivity", started(login));
		assertEquals("4", login.getStringExtra("flag"));
	}

	@Test
	public void settingsDeletesTheCertificateWithItsPassword() throws Exception {
		BaseActivity certificates = downloaded();
		// Set by hand so settings shows the delete entry.
		BaseActivity.share.saveStringValueToSharePreference("isHavecertificate", "havaCertificate");
		SettingActivity settings = start(SettingActivity.class);
		assertEquals(View.VISIBLE, settings.findViewById(R.id.activity_setting_about_sczs).getVisibility());
		assertEquals("CertDeleteActivity", started(click(settings, R.id.activity_setting_about_sczs)));

		CertDeleteActivity screen = start(CertDeleteActivity.class);
		assertEquals("张伟", text(screen, R.id.certDefaultSelectValue));
		// After the wrong then right password, deletion returns to settings, finishes the screen,
		// clears the preference and empties the local list.
		assertEquals("SettingActivity", started(wrongThenRight(screen, R.id.delete_cardPassWordVal, R.id.deleteOkClick, "证书删除失败！")));
		assertEquals("证书删除成功！", toast());
		assertTrue(screen.isFinishing());
		assertNull(BaseActivity.share.getStringValueByKey("isHavecertificate"));
		assertEquals(Arrays.asList(), certificates.certificateUtilImpl.jxsbCertLocalGet());
	}
}
