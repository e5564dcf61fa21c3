package com.allatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import com.allatia.api.Client;
import com.allatia.model.ResultData;
import com.allatia.model.UserData;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginClientTest extends StubServerTest {

	@Test
	public void rightPasswordGivesTheUsersProfile() {
		UserData user = login();
		assertEquals("张伟", user.realname);
		assertEquals("3304000001", user.cardno);
		assertEquals(CERTNO, user.certno);
	}

	@Test
	public void wrongPasswordIsRefusedWithTheServersText() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ResultData result = new Client().Login(CERTNO, "000000", activity);
		assertNotEquals(0, result.status.code);
		assertEquals("身份证号或服务密码错误", result.status.text);
	}
}
