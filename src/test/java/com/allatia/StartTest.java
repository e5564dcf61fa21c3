/*
 * Exercises the app's entry flow under Robolectric. It covers the launcher's splash handing over
 * to the home screen, the update check, the home buttons and their login gate, login and its
 * checks, logout, the card hub's service-password prompt, the password change, settings and a few
 * content pages. It also checks at socket level that every Http helper closes its connection. Home
 * screens are built through home(), which records their controllers so leaveHome() can destroy
 * them after each test. SystemClock.sleep is shadowed to wait in real time, so the splash test
 * polls with real sleeps, and preferences are read through fresh LSharePreference instances.
 */
package com.allatia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.allatia.activity.*;
import com.allatia.api.Http;
import com.allatia.common.GlobalData;
import com.allatia.common.LSharePreference;
import com.allatia.model.HttpStatus;
import com.allatia.view.MyConfirmDialog;
import com.allatia.view.MyDialog;
import com.example.allatia.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

import smzjserver.SmzjServer;

/** The start: splash, home, login, settings and the citizen-card hub, against the stub. */
@Config(shadows = StartTest.RealSleep.class)
public class StartTest extends QueryScreenTest {

	/** SystemClock.sleep waits as on a device (the splash's pause, the home carousel's turns). */
	@Implements(value = SystemClock.class, isInAndroidSdk = false)
	public static class RealSleep extends ShadowPausedSystemClock {
		/**
		 * Makes the calling thread really block for ms milliseconds. This override does not itself
		 * advance the simulated clock.
		 */
		@Implementation
		protected static void sleep(long ms) {
			try {
				Thread.sleep(ms);
			} catch (InterruptedException e) {
				// Sets the interrupt flag again so code above the sleep can still see it.
				Thread.currentThread().interrupt();
			}
		}
	}

	/**
	 * Holds every home controller built in a test, including homes opened only to read a toast, so
	 * each one can be destroyed afterwards.
	 */
	private final List<ActivityController<MainActivity>> homes = new ArrayList<ActivityController<MainActivity>>();

	private MainActivity home(Intent intent) {
		// setup() takes the screen through create, start and resume with the given intent. idle()
		// then lets the update check and any saved-credential login started on opening show their
		// toasts or dialogs.
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, intent).setup();
		homes.add(home);
		idle();
		return home.get();
	}

	private MainActivity home(int netcode) {
		// The netcode extra tells the home screen about the network: the splash passes 2, and with
		// 1 the update check reports that no network is available.
		return home(new Intent().putExtra("netcode", netcode));
	}

	/** Ends the home screens' carousels. */
	@After
	public void leaveHome() {
		for (ActivityController<MainActivity> home : homes) {
			// Destroys homes in creation order, so none keeps working into the next test.
			home.destroy();
		}
	}

	private static GlobalData app() {
		// The application object is a GlobalData, which holds the login state and the user data
		// the tests read.
		return (GlobalData) RuntimeEnvironment.getApplication();
	}

	private static LSharePreference share() {
		// Creates a new helper per call over the application context, so each read sees what
		// earlier calls saved.
		return new LSharePreference(RuntimeEnvironment.getApplication());
	}

	/** The start command of the README: the launcher activity of the manifest, its pause, then the home screen. */
	@Test
	public void launcherReachesTheHomeScreen() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The splash class is loaded by the name in the package manager's launch intent, so the
		// test follows whatever the manifest declares as launcher.
		Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
		Intent next = null;
		// Polls up to 100 rounds of 100 ms, 10 seconds in all, because the splash waits in real
		// time. Each round drains the main looper so a posted start of the next screen can run.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			idle();
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertTrue(splash.isFinishing());
		// The splash has finished itself and handed the home screen netcode 2.
		assertEquals(2, next.getIntExtra("netcode", 0));
		MainActivity home = home(next);
		assertEquals("市民之家", text(home, R.id.title_bar_txt_titlename));
		System.out.println("home screen reached: " + home.getComponentName().getClassName());
	}

	@Test
	public void aNewerVersionIsDownloadedForTheInstallerAndTheSameOneIsUpToDate() throws Exception {
		MainActivity home = home(2);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The stub offers a newer version, so opening the home raises the update dialog with that
		// version in its question.
		assertEquals("市民之家 V1.1.0 是否更新？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent install = shadowOf(home).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// Accepting starts the installer on a downloaded file whose bytes must equal the stub's
		// download file.
		assertArrayEquals(Files.readAllBytes(new File(SmzjServer.DOWNLOADS, "smzj-1.1.0.apk").toPath()),
				Files.readAllBytes(new File(install.getData().getPath()).toPath()));

		// Setting the stub's version entry to the app's own version makes the next home report
		// that it is up to date.
		server.table("version").get(0).getAsJsonObject().addProperty("version", "1.0.0");
		home(2);
		assertEquals("已是最新版本", toast());
		home(1);
		// With netcode 1 the check fails for lack of a network instead.
		assertEquals("当前网络不可用检查更新失败", toast());
	}

	@Test
	public void homeButtonsOpenTheirScreensOrAskForALoginFirst() {
		MainActivity home = home(1);
		int[] free = { R.id.activity_main_service_guaid, R.id.activity_main_intent_deal,
				R.id.activity_main_service_intent, R.id.activity_main_setting };
		String[] freeScreens = { "ServiceGuideActivity", "IntentDealActivity", "ServiceNetMapActivity1", "SettingActivity" };
		for (int i = 0; i < free.length; i++) {
			// These four buttons open their screens without a login; each started intent is
			// compared by its activity's simple class name.
			assertEquals(freeScreens[i], started(click(home, free[i])));
		}
		int[] gated = { R.id.activity_main_phone_card, R.id.activity_main_service_info_query,
				R.id.activity_main_personal_credit, R.id.activity_main_jx_home, R.id.activity_main_lhm };
		// Logged out, each gated button starts nothing and shows a confirm dialog whose OK opens
		// the login screen with flag 3.
		for (int id : gated) {
			assertNull(click(home, id));
			((MyConfirmDialog) ShadowDialog.getLatestDialog()).getOk().performClick();
			Intent login = shadowOf(home).getNextStartedActivity();
			assertEquals("LoginActivity", started(login));
			assertEquals("3", login.getStringExtra("flag"));
		}
		click(home, R.id.activity_main_jx_home);
		MyConfirmDialog dialog = (MyConfirmDialog) ShadowDialog.getLatestDialog();
		// Cancel closes the dialog and starts nothing.
		dialog.getCancle().performClick();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(home).getNextStartedActivity());

		login();
		String[] screens = { "PhoneCardSetviceActivity", "PersonTranslationDetailInfoActivity", "CreditPanelActivity",
				"JiaXingLifeActivity", "LeHuiMinDownLoadActivity" };
		for (int i = 0; i < gated.length; i++) {
			// After login() the same buttons open their screens directly, in the order of gated.
			assertEquals(screens[i], started(click(home, gated[i])));
		}
		assertEquals(View.GONE, home.findViewById(R.id.image_new_geng).getVisibility());
		// 乐惠民 installed, the user logged in without a saved password (once a crash)
		shadowOf(home.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.ctdcn.lehuimin.userclient",
				"com.ctdcn.lehuimin.userclient.activity.LaunchingAppActivity"));
		// Once the external app's launch activity is registered, the button starts that app
		// instead of the download page it opened above. With no saved password, no psw extra is
		// sent.
		Intent lhm = click(home, R.id.activity_main_lhm);
		assertEquals("com.ctdcn.lehuimin.userclient", lhm.getComponent().getPackageName());
		assertNull(lhm.getStringExtra("psw"));
	}

	@Test
	public void savedCredentialsLogInOnStartAndBackAsksBeforeExiting() {
		share().saveStringValueToSharePreference("key_cardno", CERTNO);
		share().saveStringValueToSharePreference("key_password", "000000");
		// A saved card number with a wrong password is tried on opening and refused, leaving the
		// app logged out.
		home(1);
		assertEquals("身份证号或服务密码错误", toast());
		assertFalse(app().isLogin());
		share().saveStringValueToSharePreference("key_password", PWD);
		// With the right password saved, the next home logs in on its own.
		MainActivity home = home(1);
		assertEquals("张伟", app().getUserDatainfo().realname);

		// Back goes through onKeyDown, which asks before exiting. Confirming kills the process,
		// finishes the home and clears the login.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出市民之家?", shadowOf(exit).getMessage().toString());
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(home.isFinishing());
		assertFalse(app().isLogin());
	}

	/** Types the ID number and the password and taps 登录 a second after the last tap. */
	private static Intent submit(Activity login, String certno, String pwd) {
		EditText card = (EditText) login.findViewById(R.id.activity_login_edit_card_number);
		// Focus is put on the card field first, as a user typing there would have it.
		shadowOf(login).setCurrentFocus(card);
		card.setText(certno);
		((EditText) login.findViewById(R.id.activity_login_edit_card_password)).setText(pwd);
		// The clock moves a full second, so this tap is never within a second of the one before
		// and counts.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		// Returns the activity the tap started, or null when it started none.
		return click(login, R.id.activity_login_btn_commit);
	}

	@Test
	public void loginChecksTheFormThenTheServerAndGoesWhereItsFlagSays() {
		LoginActivity login = start(LoginActivity.class, new Intent().putExtra("flag", "1"));
		assertEquals("ForgetServicePasswordActivity", started(click(login, R.id.activity_login_forget_psw)));
		String[][] forms = { { "", "" }, { CERTNO, "" }, { CERTNO, "12345" }, { CERTNO, "000000" } };
		String[] refusals = { "社保号不能为空!", "服务密码不能为空!", "服务密码应该为6位!", "身份证号或服务密码错误" };
		// The forms are refused in order: an empty ID, an empty password, a five-digit password
		// and a wrong password, each with its own message.
		for (int i = 0; i < forms.length; i++) {
			submit(login, forms[i][0], forms[i][1]);
			assertEquals(refusals[i], toast());
		}
		// a second tap within a second counts once
		((EditText) login.findViewById(R.id.activity_login_edit_card_password)).setText(PWD);
		// Only 500 ms have passed since the last submit's tap, so this tap with the right password
		// is ignored and no login happens.
		ShadowSystemClock.advanceBy(Duration.ofMillis(500));
		click(login, R.id.activity_login_btn_commit);
		assertFalse(app().isLogin());

		// With flag 1 a successful login goes on to the settings screen, finishes the login screen
		// and saves the password.
		assertEquals("SettingActivity", started(submit(login, CERTNO, PWD)));
		assertEquals("登录成功!", toast());
		assertTrue(login.isFinishing());
		assertEquals(PWD, share().getStringValueByKey("key_password"));

		// 记住密码 off, from the home screen's prompt
		share().removeSharePreferences("key_password");
		login = start(LoginActivity.class, new Intent().putExtra("flag", "3"));
		// With flag 3 and the remember-password toggle clicked, a login starts nothing, just
		// finishes, and saves no password.
		click(login, R.id.activity_login_btn_save_password);
		assertNull(submit(login, CERTNO, PWD));
		assertTrue(login.isFinishing());
		assertNull(share().getStringValueByKey("key_password"));

		ForgetServicePasswordActivity forget = start(ForgetServicePasswordActivity.class);
		// The forgot-password screen's OK leads to the home screen, and its back button finishes
		// it.
		assertEquals("MainActivity", started(click(forget, R.id.activity_forget_service_password_ok)));
		forget = start(ForgetServicePasswordActivity.class);
		click(forget, R.id.title_bar_btn_back);
		assertTrue(forget.isFinishing());

		// a reply without the user is refused (once taken for a login, then a crash)
		server.on("user.do", 201, body -> null);
		login = start(LoginActivity.class, new Intent().putExtra("flag", "1"));
		// From here the stub answers user.do through this handler. The login must then start
		// nothing, show the client's network-error text and stay open.
		assertNull(submit(login, CERTNO, PWD));
		assertEquals(login.getString(R.string.client_err_net), toast());
		assertFalse(login.isFinishing());
	}

	/** Answers the call's request on a socket of its own: whether the call then closes the connection (within 2 s). */
	private static boolean closesItsConnection(Function<String, HttpStatus> call) throws Exception {
		// Port 0 lets the system pick a free port, so the call's URL reaches this listener alone.
		try (ServerSocket listener = new ServerSocket(0)) {
			String url = "http://127.0.0.1:" + listener.getLocalPort() + "/smzj/user.do";
			// The call runs on its own thread because it blocks until the reply, while this thread
			// plays the server.
			new Thread(() -> call.apply(url)).start();
			try (Socket s = listener.accept()) {
				// Every read below waits at most 2 s. A timeout means the client kept the
				// connection open, which yields false.
				s.setSoTimeout(2000);
				BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
				// Reads request lines up to the blank line that ends the headers.
				while (!in.readLine().isEmpty()) {
				}
				// A complete reply with Content-Length 2 and the body {} lets the client finish
				// reading without waiting for a close.
				s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\n{}".getBytes());
				// Reads to end of stream, which also skips any request body, such as the {} a post
				// sends. -1 arrives only once the client has closed its side.
				while (in.read() != -1) {
				}
				return true;
			} catch (SocketTimeoutException e) {
				return false;
			}
		}
	}

	@Test
	public void eachRequestClosesItsConnection() throws Exception {
		// One lambda per Http overload that takes a URL, covering posts and gets with and without
		// parameters. The assertion message gives the index of any call that leaves its connection
		// open.
		List<Function<String, HttpStatus>> calls = Arrays.asList(url -> Http.doPost(url, "{}", false),
				url -> Http.doPost(url, false), url -> Http.doGet(url, false), url -> Http.doGet(url, new HashMap(), false),
				url -> Http.doGet(url, null, null, "UTF-8", false), url -> Http.doPost(url, null, null, "UTF-8", false));
		for (int i = 0; i < calls.size(); i++) {
			assertTrue("call " + i, closesItsConnection(calls.get(i)));
		}
	}

	@Test
	public void settingsShowTheUserTheVersionHelpAndShareAndLogOut() {
		SettingActivity settings = start(SettingActivity.class);
		// Logged out, the user panel is hidden and the login button opens the login screen with
		// flag 1.
		assertEquals(View.GONE, settings.findViewById(R.id.lla).getVisibility());
		assertEquals("1", click(settings, R.id.activity_setting_login).getStringExtra("flag"));
		assertEquals("当前版本为 V1.0.0", text(settings, R.id.tv_version));
		// The version button reports the current version in a toast.
		click(settings, R.id.banben_new);
		assertEquals("当前处于 V1.0.0", toast());
		assertEquals("AboutAllaTiaActivity", started(click(settings, R.id.activity_setting_about_smzj)));
		assertEquals("当前版本为：V1.0.0", text(start(AboutAllaTiaActivity.class), R.id.verson_text));
		assertEquals("CaoZuoSMActivity", started(click(settings, R.id.caozuo_shuoming)));
		click(start(CaoZuoSMActivity.class), R.id.czsm_btn08);
		// The help button opens an alert whose text view holds that topic's help text.
		TextView help = (TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.toast_textview);
		assertTrue(help.getText().toString().startsWith("市民卡模块"));
		Intent chooser = click(settings, R.id.activity_setting_about_tjhy);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Sharing goes through a chooser that wraps a send intent carrying a subject and a text
		// ending in the share link.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("嘉兴市民之家", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" http://share.example/smzj"));

		login();
		share().saveStringValueToSharePreference("key_password", PWD);
		settings = start(SettingActivity.class);
		assertEquals("姓名   ： 张伟", text(settings, R.id.tv_setting_name));
		// Logged in with a saved password, settings show the name. Logging out starts the login
		// screen with flag 2, clears the login and removes the saved password.
		Intent logout = click(settings, R.id.activity_setting_exit);
		assertEquals("2", logout.getStringExtra("flag"));
		assertFalse(app().isLogin());
		assertNull(share().getStringValueByKey("key_password"));
	}

	@Test
	public void cardServicesAskTheServicePasswordThenOpenEachTile() {
		login();
		PhoneCardSetviceActivity card = start(PhoneCardSetviceActivity.class);
		GridView grid = (GridView) card.findViewById(R.id.activity_service_guide_gridView);
		// Opening the hub raises the password dialog at once, and a wrong password keeps it open
		// and shows the error toast.
		MyDialog dialog = (MyDialog) ShadowDialog.getLatestDialog();
		dialog.getEdit().setText("000000");
		dialog.getOk().performClick();
		idle();
		assertEquals("服务密码错误", toast());
		// cancelled, a tile asks again (once each opened without it)
		dialog.getCancle().performClick();
		grid.performItemClick(null, 0, 0);
		// After cancel, a tile starts nothing and brings the dialog back.
		assertNull(shadowOf(card).getNextStartedActivity());
		dialog = (MyDialog) ShadowDialog.getLatestDialog();
		dialog.getEdit().setText(PWD);
		dialog.getOk().performClick();
		idle();
		assertEquals("验证通过！", toast());
		// The right password closes the dialog; from then on, tiles open directly.
		assertFalse(dialog.isShowing());

		String[] screens = { "PersonCenterActivity", "OnlineAccountCostDetailActivity", "ServiceThirdFuWuCenterIntentActivity",
				"ChangePasswordActivity", "ShowActivity", "ContractMerchantAcitivity", "LossCardAcitvity" };
		for (int i = 0; i < screens.length; i++) {
			// Tiles 0 to 6 map to the screens in order, and tile 2 also passes twtype 3.
			grid.performItemClick(null, i, i);
			Intent intent = shadowOf(card).getNextStartedActivity();
			assertEquals(screens[i], started(intent));
			if (i == 2) {
				assertEquals("3", intent.getStringExtra("twtype"));
			}
		}
	}

	/** Sets the three fields of the password change and taps 确认修改. */
	private static Intent change(Activity a, String old, String pwd, String again) {
		((EditText) a.findViewById(R.id.ed_change_onepass)).setText(old);
		((EditText) a.findViewById(R.id.ed_change_newpass)).setText(pwd);
		((EditText) a.findViewById(R.id.ed_change_new2pass)).setText(again);
		return click(a, R.id.change_pass_commit);
	}

	@Test
	public void aNewServicePasswordLogsTheUserOutAndTheNextLoginNeedsIt() {
		// This login with flag 3 leaves the user logged in for the change that follows.
		submit(start(LoginActivity.class, new Intent().putExtra("flag", "3")), CERTNO, PWD);
		ChangePasswordActivity menu = start(ChangePasswordActivity.class);
		click(menu, R.id.jychangepsw);
		// One menu entry is not yet available and only shows a toast; the other opens the change
		// form.
		assertEquals("功能尚未开放，敬请期待亲...", toast());
		assertEquals("ChangeLossActivity", started(click(menu, R.id.changepassword)));

		ChangeLossActivity a = start(ChangeLossActivity.class);
		// 返回 with no field focused (once a crash)
		click(a, R.id.title_bar_btn_back);
		assertTrue(a.isFinishing());
		a = start(ChangeLossActivity.class);
		String[][] forms = { { "12345", "111111", "111111" }, { PWD, PWD, PWD }, { PWD, "111111", "222222" },
				{ "000000", "111111", "111111" } };
		String[] refusals = { "原始密码应为六位！！", "新密码和原始密码一致请正确填写！！！", "两次输入密码不一致请重新输入！", "原服务密码错误" };
		// Each form is refused with its own message and the user stays logged in: an old password
		// of five digits, a new one equal to the old, a confirmation that differs, and a wrong old
		// password.
		for (int i = 0; i < forms.length; i++) {
			change(a, forms[i][0], forms[i][1], forms[i][2]);
			assertEquals(refusals[i], toast());
			assertTrue(app().isLogin());
		}
		// the new password changed after the two matched (once sent unconfirmed)
		((EditText) a.findViewById(R.id.ed_change_onepass)).setText(PWD);
		((EditText) a.findViewById(R.id.ed_change_newpass)).setText("333333");
		// The confirmation field still holds 111111 from the last form, so the new 333333 does not
		// match and the change is refused.
		click(a, R.id.change_pass_commit);
		assertEquals("两次输入密码不一致请重新输入！", toast());
		assertTrue(app().isLogin());
		// A valid change logs the user out and starts the login screen with flag 2.
		Intent again = change(a, PWD, "111111", "111111");
		assertFalse(app().isLogin());
		assertEquals("2", again.getStringExtra("flag"));

		LoginActivity login = start(LoginActivity.class, again);
		// That login screen opens with the card number already filled in; the old password is now
		// refused and the new one accepted.
		assertEquals(CERTNO, text(login, R.id.activity_login_edit_card_number));
		submit(login, CERTNO, PWD);
		assertEquals("身份证号或服务密码错误", toast());
		submit(login, CERTNO, "111111");
		assertEquals("登录成功!", toast());
	}

	@Test
	public void cityPagesAndTheProfileFormShowTheirContent() {
		WorkGuideActivity life = start(JiaXingLifeActivity.class);
		assertEquals("嘉兴之家", text(life, R.id.title_bar_txt_titlename));
		// The life page is a WorkGuideActivity whose web view loads the URL from a string
		// resource.
		assertEquals(life.getString(R.string.jiaxing_life_url),
				shadowOf((WebView) life.findViewById(R.id.webview_lczn)).getLastLoadedUrl());
		WorkGuideActivity lhm = start(LeHuiMinDownLoadActivity.class);
		// The download page uses the same class and loads its own URL resource.
		assertEquals(lhm.getString(R.string.lehuimin_url),
				shadowOf((WebView) lhm.findViewById(R.id.webview_lczn)).getLastLoadedUrl());

		ModifyPersonalInfoActivity form = start(ModifyPersonalInfoActivity.class);
		// The profile form lists 7 fields, and saving finishes it.
		assertEquals(7, rows((ListView) form.findViewById(R.id.activity_modify_person_info_lv)).getCount());
		click(form, R.id.activity_modify_person_info_btn_save);
		assertTrue(form.isFinishing());
	}
}
