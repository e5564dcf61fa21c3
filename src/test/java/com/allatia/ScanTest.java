/*
 * Checks the scan flow and the social-security proof screen. scan() stands in for a camera read:
 * it types the code's text into the capture screen's result field, presses OK, and builds the
 * result screen from the intent that follows. A full code names the person and ID number in the
 * anti-forgery notice, while a code with fewer fields shows a warning. The proof screen's
 * membership in GlobalData's activityList is read by reflection across a recreate and a back
 * press.
 */
package com.allatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.allatia.activity.IntentDealActivity;
import com.allatia.activity.RichScanResultAcivity;
import com.allatia.activity.SecurityProofDetailActivity;
import com.allatia.activity.StartActivity;
import com.allatia.common.GlobalData;
import com.example.allatia.R;
import com.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

public class ScanTest extends StubServerTest {

	/** Types the code's text into the scanner opened by {@code intent} and opens the result screen. */
	private static Activity scan(Intent intent, String text) {
		// The intent must target CaptureActivity, or the scan never started.
		assertEquals(CaptureActivity.class.getName(), intent.getComponent().getClassName());
		Activity capture = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
		((EditText) capture.findViewById(R.id.capture_edit_result)).setText(text);
		capture.findViewById(R.id.capture_btn_ok).performClick();
		Intent result = shadowOf(capture).getNextStartedActivity();
		return Robolectric.buildActivity(RichScanResultAcivity.class, result).setup().get();
	}

	@Test
	public void aProofsCodeFromTheOnlineServicesTileTellsWhoseProofItIs() {
		IntentDealActivity deal = Robolectric.buildActivity(IntentDealActivity.class).setup().get();
		GridView grid = (GridView) deal.findViewById(R.id.activity_service_guide_gridView1);
		// Tile 0, as the adapter builds it, must read 扫一扫, and that same view is passed to the
		// click.
		View tile = grid.getAdapter().getView(0, null, grid);
		assertEquals("扫一扫", ((TextView) tile.findViewById(R.id.item_activity_service_guide_tv)).getText().toString());
		grid.performItemClick(tile, 0, 0);
		// The code text holds name, sex, ID number and employer, and the notice repeats the name
		// and ID number.
		Activity result = scan(shadowOf(deal).getNextStartedActivity(), "参保人姓名张伟,性别男,公民身份号码330402198001011234,参保单位嘉兴市某公司");
		assertEquals("您看到的是  张伟  330402198001011234 的社保证明，请仔细甄别，注意防伪！",
				((TextView) result.findViewById(R.id.saosao_info)).getText().toString());
	}

	@Test
	public void aShortCodeFromTheScanScreenShowsTheWarning() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		assertEquals("扫一扫只能用做社保证明及事务报表类专用识别，不能作为其他用途。",
				((TextView) start.findViewById(R.id.activity_start)).getText().toString());
		start.findViewById(R.id.btn_qr).performClick();
		// Pressing the scan button finishes the start screen while it opens the scanner.
		assertTrue(start.isFinishing());
		// A code with only name and sex gets the warning instead of a notice.
		Activity result = scan(shadowOf(start).getNextStartedActivity(), "参保人姓名张伟,性别男");
		assertEquals("温馨提示：您的社保信息二维码有误请重新扫描！！！",
				((TextView) result.findViewById(R.id.tv_scan_check)).getText().toString());
	}

	@Test
	public void theProofShowsItsNotesAndThePrintButton() throws Exception {
		ActivityController<SecurityProofDetailActivity> screen = Robolectric.buildActivity(SecurityProofDetailActivity.class).setup();
		Activity old = screen.get();
		// activityList is not public, so it is read reflectively, with the application passed as
		// the holding object.
		Field open = GlobalData.class.getDeclaredField("activityList");
		open.setAccessible(true);
		// recreated (once the old screen stayed in the list of open screens)
		Activity proof = screen.recreate().get();
		// After recreate, the instance that was replaced must no longer be listed.
		assertFalse(((List<?>) open.get(proof.getApplication())).contains(old));
		assertEquals("社保证明", ((TextView) proof.findViewById(R.id.title_bar_txt_titlename)).getText().toString());
		assertEquals("2、特别提示：地税到账数据会有一个月的延迟。",
				((TextView) proof.findViewById(R.id.activity_security_proof_detail_tv_des2)).getText().toString());
		assertEquals(View.VISIBLE, proof.findViewById(R.id.title_btn_print).getVisibility());
		proof.findViewById(R.id.title_bar_btn_back).performClick();
		assertTrue(proof.isFinishing());
		// Back finishes the proof screen and also removes it from the list.
		assertFalse(((List<?>) open.get(proof.getApplication())).contains(proof));
	}
}
