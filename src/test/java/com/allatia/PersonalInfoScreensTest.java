/*
 * Checks the personal-information screens reached from the query grid for the first or second stub
 * user. It covers household record and photo, marriages and allowances, car violations between two
 * picked dates, blood donations from a start date, and utility bills by contract number and type.
 * Lists are checked through their wrapped adapters, and pulls call the screen's onRefresh
 * directly. Touching a date field restarts paging, so the next pull reloads page 1. The utility
 * screen keeps the contract numbers it queried and offers them to the next screen instance, newest
 * first.
 */
package com.allatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.allatia.activity.CarInfoActivity;
import com.allatia.activity.CivilAffairsInfoQueryActivity;
import com.allatia.activity.DonateBloodActivity;
import com.allatia.activity.MaritalStatusActivity;
import com.allatia.activity.PersonTranslationDetailInfoActivity;
import com.allatia.activity.PoliceDepartmentActivity;
import com.allatia.activity.PublicUtilityFeeActivity;
import com.allatia.activity.ResidentEnjoyInfoActivity;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PersonalInfoScreensTest extends QueryScreenTest {

	@Test
	public void theQueryGridOpensEachQuery() {
		login();
		PersonTranslationDetailInfoActivity menu = start(PersonTranslationDetailInfoActivity.class);
		GridView grid = (GridView) menu.findViewById(R.id.activity_service_guide_gridView);
		// The grid must hold exactly these eight tiles in this order, and tapping index i must
		// start screens[i].
		String[] screens = { "SocialSecurityQueryActivity", "FundInfoActivity", "CourtCasePersonInfoQueryActivity",
				"PoliceDepartmentActivity", "CivilAffairsInfoQueryActivity", "CarInfoActivity", "DonateBloodActivity",
				"PublicUtilityFeeActivity" };
		assertEquals(screens.length, grid.getAdapter().getCount());
		for (int i = 0; i < screens.length; i++) {
			grid.performItemClick(null, i, i);
			// Each intent is consumed here, so every loop step sees only the screen its own tap
			// started.
			assertEquals(screens[i], started(shadowOf(menu).getNextStartedActivity()));
		}
	}

	@Test
	public void policeShowsTheHouseholdRecordAndPhoto() {
		loginSecond();
		PoliceDepartmentActivity police = start(PoliceDepartmentActivity.class);
		assertEquals("李娜", text(police, R.id.activity_police_department_info_tvxm));
		assertEquals("女", text(police, R.id.activity_police_department_info_tvxb));
		// A missing education value shows as empty text, not as a placeholder.
		assertEquals("", text(police, R.id.activity_police_department_info_tvwhcd));
		// 社区 "[]": the sub-district alone
		assertEquals("新城街道", text(police, R.id.activity_police_department_info_tvjdsq));
		// The photo counts as shown once the ImageView has any drawable.
		assertNotNull(((ImageView) police.findViewById(R.id.activity_police_department_info_ivimg)).getDrawable());
	}

	@Test
	public void civilMenuLeadsToMarriagesAndAllowances() {
		loginSecond();
		CivilAffairsInfoQueryActivity menu = start(CivilAffairsInfoQueryActivity.class);
		assertEquals("MaritalStatusActivity",
				started(click(menu, R.id.activity_civil_affairs_rl_person_marray_info)));
		assertEquals("ResidentEnjoyInfoActivity", started(click(menu, R.id.activity_civil_affairs_rl_resident_enjoy)));

		MaritalStatusActivity marriages = start(MaritalStatusActivity.class);
		assertEquals(2, rows(marriages).getCount());
		assertEquals("离婚登记", cell(rows(marriages), 0, R.id.item_activity_marital_status_info_tvdjlx));
		// The certificate number in the row is the second user's own, CERTNO2.
		assertEquals(CERTNO2, cell(rows(marriages), 0, R.id.item_activity_marital_status_info_tvsfzh));

		ResidentEnjoyInfoActivity allowances = start(ResidentEnjoyInfoActivity.class);
		ListAdapter rows = rows(allowances);
		assertEquals(10, rows.getCount());
		assertEquals("城市低保", cell(rows, 0, R.id.item_activity_resident_enjoy_info_tvdblx));
		// The headcount cell is read with an id from the marital status item layout, which the
		// allowance row evidently reuses.
		assertEquals("2", cell(rows, 0, R.id.item_activity_marital_status_info_tvxsdyrs));
		assertEquals("2026-07-01", cell(rows, 0, R.id.item_activity_resident_enjoy_info_tvdjsj));
		pullUp(allowances);
		assertEquals(12, rows.getCount());
		// offline, a pull ends at once
		shadowOf((ConnectivityManager) allowances.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		PullToRefreshListView view = (PullToRefreshListView) allowances.findViewById(R.id.pull_refr_list);
		// Clearing the refreshing state first means the check below sees only what the offline
		// pull leaves behind.
		view.setRefreshing(false);
		pullUp(allowances);
		assertFalse(view.isRefreshing());
	}

	@Test
	public void userWithoutAllowanceSeesTheNoRecordView() {
		login();
		ResidentEnjoyInfoActivity allowances = start(ResidentEnjoyInfoActivity.class);
		// The first user has no allowance records, so the no-record view is shown instead of rows.
		assertEquals(View.VISIBLE, allowances.findViewById(R.id.activity_matrial_no_record).getVisibility());
	}

	@Test
	public void carViolationsAreQueriedBetweenThePickedDates() {
		login();
		CarInfoActivity car = start(CarInfoActivity.class);
		// The list stays empty until a query. The default dates give 10 violations, and a pull
		// adds 2.
		assertEquals(0, rows(car).getCount());
		click(car, R.id.activity_auto_car_btn_query);
		assertEquals(10, rows(car).getCount());
		assertEquals("浙FD5678", cell(rows(car), 0, R.id.item_activity_auto_car_info_tvcarno));
		assertEquals("", cell(rows(car), 0, R.id.item_activity_auto_car_info_tvfdjh));
		pullUp(car);
		assertEquals(12, rows(car).getCount());

		TextView end = (TextView) car.findViewById(R.id.activity_auto_car_edit_end);
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN on the end date field opens the date dialog.
		end.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		((DatePicker) picker.findViewById(R.id.datePicker1)).updateDate(2025, 11, 31);
		// DatePicker months count from zero, so updateDate(2025, 11, 31) shows as 2025-12-31 after
		// the confirm button.
		picker.findViewById(R.id.view_timepicker_btn_confirm).performClick();
		assertEquals("2025-12-31", end.getText().toString());
		click(car, R.id.activity_auto_car_btn_query);
		// The earlier end date leaves 6 violations, the first dated 2025-11-09.
		assertEquals(6, rows(car).getCount());
		assertEquals("2025-11-09", cell(rows(car), 0, R.id.item_activity_auto_car_info_tvwgsj));
	}

	@Test
	public void bloodDonationsAreQueriedFromTheStartDate() {
		login();
		DonateBloodActivity blood = start(DonateBloodActivity.class);
		((TextView) blood.findViewById(R.id.activity_donate_blood_edit_start)).setText("2025-06-01");
		// From 2025-06-01 there are 8 donations, and the last row, index 7, is the donation of
		// 2025-07-15.
		click(blood, R.id.activity_donate_blood_btn_query);
		ListAdapter rows = rows(blood);
		assertEquals(8, rows.getCount());
		assertEquals("2025-07-15", cell(rows, 7, R.id.item_activity_donate_blood_info_tvzjxusj));
		assertEquals("机采血小板", cell(rows, 7, R.id.item_activity_donate_blood_info_tvlnxxzl));
		// a touch on a date field starts the list over, so a pull loads page 1 once
		touch(blood, R.id.activity_donate_blood_edit_start);
		pullUp(blood);
		assertEquals(8, rows.getCount());
	}

	@Test
	public void utilityBillsFollowTheContractNumberTypeAndHistory() {
		login();
		PublicUtilityFeeActivity fee = start(PublicUtilityFeeActivity.class);
		// Querying with the contract field empty only toasts and loads nothing.
		click(fee, R.id.activity_public_utility_btn_query);
		assertEquals("合同号不能为空！！", toast());
		AutoCompleteTextView contract = (AutoCompleteTextView) fee.findViewById(R.id.auto);
		contract.setText("2100318");
		click(fee, R.id.activity_public_utility_btn_query);
		ListAdapter rows = rows(fee);
		assertEquals(10, rows.getCount());
		// After a query the list can only be pulled from its end.
		assertEquals(Mode.PULL_FROM_END, ((PullToRefreshListView) fee.findViewById(R.id.pull_refr_list)).getMode());
		assertEquals(CERTNO, cell(rows, 0, R.id.item_activity_public_utility_info_tvsfzh));
		// Row 2 has no ID number and shows empty text.
		assertEquals("", cell(rows, 2, R.id.item_activity_public_utility_info_tvsfzh));
		touch(fee, R.id.activity_public_utility_edit_end);
		// The touch on the end date restarts paging, so the pull reloads page 1 and the count
		// stays at 10.
		pullUp(fee);
		assertEquals(10, rows.getCount());

		click(fee, R.id.activity_public_utility_btn_cxlx);
		ListView types = (ListView) shadowOf(fee.getApplication()).getLatestPopupWindow().getContentView();
		// Type position 1 is 电. Contract 2100318 has no electricity bills and toasts
		// client_no_data, while 5307721 has 6.
		types.performItemClick(null, 1, 1);
		assertEquals("电", text(fee, R.id.activity_public_utility_edit_type));
		click(fee, R.id.activity_public_utility_btn_query);
		assertEquals(fee.getString(R.string.client_no_data), toast());
		contract.setText("5307721");
		click(fee, R.id.activity_public_utility_btn_query);
		assertEquals(6, rows.getCount());
		// another type picked: a pull lists that type alone
		contract.setText("2100318");
		click(fee, R.id.activity_public_utility_btn_cxlx);
		// Type 0 is picked again without pressing query, and the pull alone lists that type's 10
		// bills for 2100318.
		types.performItemClick(null, 0, 0);
		pullUp(fee);
		assertEquals(10, rows.getCount());
		contract.setText("210031899");
		click(fee, R.id.activity_public_utility_btn_query);

		// A fresh screen offers the queried numbers newest first: 210031899, then 5307721, then
		// 2100318.
		AutoCompleteTextView next = (AutoCompleteTextView) start(PublicUtilityFeeActivity.class).findViewById(R.id.auto);
		assertEquals("210031899", next.getAdapter().getItem(0));
		assertEquals("5307721", next.getAdapter().getItem(1));
		assertEquals("2100318", next.getAdapter().getItem(2));
	}

	private static void touch(Activity screen, int field) {
		// Only an ACTION_DOWN at (0, 0) is sent, with no matching ACTION_UP.
		long now = SystemClock.uptimeMillis();
		screen.findViewById(field).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}
}
