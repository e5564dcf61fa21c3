/*
 * Robolectric tests of the credit screens for the logged-in user: the score panel and its needle
 * animation, the record menu with its info, good-record and bad-record screens, and the gate that
 * asks for the service password before opening them. Data comes from tables on the shared test
 * server, which a test may edit before logging in.
 */
package com.allatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.allatia.activity.BadDataRecordActivity;
import com.allatia.activity.CreditInstructionActivity;
import com.allatia.activity.CreditPanelActivity;
import com.allatia.activity.CreditRecordActivity;
import com.allatia.activity.GoodRecordActivity;
import com.allatia.activity.PersonalCreditActivity;
import com.allatia.activity.PersonalCreditInfoActivity;
import com.allatia.view.MyDialog;
import com.example.allatia.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class CreditScreensTest extends QueryScreenTest {

	@Test
	public void panelShowsTheScoreAndTurnsTheNeedleToItsBand() throws Exception {
		login();
		CreditPanelActivity panel = start(CreditPanelActivity.class);
		TextView score = (TextView) panel.findViewById(R.id.activity_credit_panel_tv_degreeID);
		// The score is shown as a float, and 720 falls in the band coloured color_qdsx.
		assertEquals("720.0", score.getText().toString());
		assertEquals(panel.getResources().getColor(R.color.color_qdsx), score.getCurrentTextColor());
		ImageView needle = (ImageView) panel.findViewById(R.id.activity_credit_panel_img_needle);
		// The needle animation is not set at once, so this polls up to 200 × 10 ms = 2 s with idle
		// between.
		for (int i = 0; i < 200 && needle.getAnimation() == null; i++) {
			Thread.sleep(10);
			idle();
		}
		// The RotateAnimation keeps its end angle in the private mToDegrees field, read below by
		// reflection.
		Animation turn = needle.getAnimation();
		// 600–750 runs from 54° to 108°: 720 is 54 + 120 × 0.36
		assertEquals(97.2f, (Float) ReflectionHelpers.getField(turn, "mToDegrees"), 0.01f);
		assertEquals("CreditRecordActivity", started(click(panel, R.id.activity_credit_panel_tv_person_record)));
	}

	@Test
	public void panelWithoutAScoreShowsUnknown() {
		// Removing xyfs from the first credit row before login leaves the panel without a score.
		server.table("credit").get(0).getAsJsonObject().remove("xyfs");
		login();
		assertEquals("未知", text(start(CreditPanelActivity.class), R.id.activity_credit_panel_tv_degreeID));
	}

	@Test
	public void recordMenuOpensTheThreeRecordScreens() {
		login();
		CreditRecordActivity menu = start(CreditRecordActivity.class);
		assertEquals("PersonalCreditInfoActivity",
				started(click(menu, R.id.activity_credit_record_btn_person_record)));
		assertEquals("GoodRecordActivity", started(click(menu, R.id.activity_credit_record_btn_good_record)));
		assertEquals("BadDataRecordActivity", started(click(menu, R.id.activity_credit_record_btn_bad_record)));
	}

	@Test
	public void infoShowsTheUsersCreditRecordAndPhoto() {
		login();
		PersonalCreditInfoActivity info = start(PersonalCreditInfoActivity.class);
		assertEquals("张伟", text(info, R.id.activity_personal_credit_info_tvxm));
		assertEquals(CERTNO, text(info, R.id.activity_personal_credit_info_tvsfzh));
		assertEquals("1980-01-01", text(info, R.id.activity_personal_credit_info_tvbgsj));
		assertEquals("720", text(info, R.id.activity_personal_credit_info_tvxyfs));
		TextView grade = (TextView) info.findViewById(R.id.activity_personal_credit_info_tvxydj);
		// Grade text and colour match the panel's band for 720.
		assertEquals("轻度失信", grade.getText().toString());
		assertEquals(info.getResources().getColor(R.color.color_qdsx), grade.getCurrentTextColor());
		ImageView photo = (ImageView) info.findViewById(R.id.activity_personal_credit_info_img_photo);
		// The photo is decoded into a 30-pixel-wide bitmap.
		assertEquals(30, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void goodRecordsListTheUsersBonusRecords() {
		login();
		GoodRecordActivity good = start(GoodRecordActivity.class);
		ListView list = (ListView) good.findViewById(R.id.list_good_jilu);
		// rows reads the adapter of a plain ListView too; both bonus records appear.
		assertEquals(2, rows(list).getCount());
		assertEquals("嘉兴市卫生健康委员会", cell(rows(list), 0, R.id.tv_fabu_danwei));
		assertEquals("无偿献血表彰", cell(rows(list), 0, R.id.tv_fabu_shiji));
	}

	@Test
	public void badRecordsShowOnlyTheKindsTheUserHas() {
		login();
		BadDataRecordActivity bad = start(BadDataRecordActivity.class);
		// Sections 01 and 03 are shown and 02 and the fund detail hidden, matching the kinds this
		// user has.
		assertEquals(View.VISIBLE, bad.findViewById(R.id.linear_info_bad01).getVisibility());
		assertEquals(View.GONE, bad.findViewById(R.id.linear_info_bad02).getVisibility());
		assertEquals(View.VISIBLE, bad.findViewById(R.id.linear_info_bad03).getVisibility());
		assertEquals(View.GONE, bad.findViewById(R.id.bad_activity_fund_detail_llbad).getVisibility());
		ListView arrears = (ListView) bad.findViewById(R.id.listv_sxjl_three);
		assertEquals(2, rows(arrears).getCount());
		// The arrears list has two rows, the first a water-fee debt.
		assertEquals("水费", cell(rows(arrears), 0, R.id.three_qflx));
	}

	@Test
	public void creditGateAsksForTheServicePasswordOnce() {
		login();
		PersonalCreditActivity gate = start(PersonalCreditActivity.class);
		// The gate opens its password dialog on start; ShadowDialog hands back that same MyDialog.
		MyDialog dialog = (MyDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// OK with an empty field toasts a prompt straight away, before any idle.
		dialog.getOk().performClick();
		assertEquals("请输入服务密码！", toast());
		dialog.getEdit().setText("000000");
		// A wrong password is checked through the server; the dialog stays open for another try.
		dialog.getOk().performClick();
		idle();
		assertEquals("服务密码错误", toast());
		assertTrue(dialog.isShowing());
		dialog.getEdit().setText(PWD);
		// The right password closes the dialog, after which the three buttons open their screens.
		dialog.getOk().performClick();
		idle();
		assertEquals("验证通过！", toast());
		assertFalse(dialog.isShowing());

		assertEquals("PersonalCreditInfoActivity", started(click(gate, R.id.activity_personal_credit_btn_info)));
		assertEquals("CreditRecordActivity", started(click(gate, R.id.activity_personal_credit_btn_record)));
		assertEquals("CreditInstructionActivity",
				started(click(gate, R.id.activity_personal_credit_btn_instruction)));
		// The dialog stays closed after passing, so it asks only once per screen.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		CreditInstructionActivity instruction = start(CreditInstructionActivity.class);
		assertEquals("5、更多咨询，请致电热线967225", text(instruction, R.id.activity_credit_istruction_tv5));
	}
}
