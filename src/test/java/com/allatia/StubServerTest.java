/*
 * Each test gets its own SmzjServer. The server's address is in the system property smzj.server
 * from startServer until stopServer. In between, login stores a user in the application's
 * GlobalData, start opens a screen and runs what it queued, and text and toast read what it shows.
 */
package com.allatia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.allatia.api.Client;
import com.allatia.common.GlobalData;
import com.allatia.model.ResultData;
import com.allatia.model.UserData;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import smzjserver.SmzjServer;

/**
 * Base of the tests that run the app against the stub server: a fresh server on a free port of
 * 127.0.0.1 for each test, the app pointed at it, and AsyncTasks run on the calling thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerTest {
	public static final String CERTNO = "330402198001011234";
	public static final String PWD = "123456";

	protected SmzjServer server;

	@Before
	public void startServer() throws Exception {
		server = new SmzjServer();
		// Port 0 lets the server pick a free port, and start returns the address that the property
		// then holds until stopServer clears it.
		System.setProperty("smzj.server", server.start(0));
		// AsyncTask background work then runs inline on the calling thread, so only the results it
		// posts to the main looper are left for idle() to run.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopServer() {
		server.stop();
		System.clearProperty("smzj.server");
	}

	/** Logs the first user in as the app does: Client.Login, then GlobalData. */
	protected static UserData login() {
		return login(CERTNO, PWD);
	}

	protected static UserData login(String certno, String pwd) {
		// Login needs a Context, and this throwaway activity also gives the Application that is
		// cast to GlobalData below.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ResultData result = new Client().Login(certno, pwd, activity);
		// The server's status text becomes the failure message, and any code other than 0 fails
		// the test before the result list is read.
		assertEquals(result.status.text, 0, result.status.code);
		UserData user = (UserData) result.list.get(0);
		((GlobalData) activity.getApplication()).setUserDatainfo(user);
		return user;
	}

	protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		// setup() only creates and resumes the screen; idle() then runs what it posted, such as
		// AsyncTask results, so its views are filled on return.
		idle();
		return activity;
	}

	protected static <T extends Activity> T start(Class<T> screen) {
		return start(screen, null);
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
