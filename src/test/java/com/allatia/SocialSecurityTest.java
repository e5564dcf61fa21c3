/*
 * Drives the social-security query screens under Robolectric, with one test per screen plus the
 * menu, the offline and unreachable-server paths and three client calls that no screen makes. Each
 * test opens a screen while logged in. It then uses the private helpers to click buttons, pick
 * popup rows, set dates or years through the picker dialogs and pull the list, and reads back
 * toasts, row counts and cell texts. Helpers that start work call idle() afterwards, so queued
 * tasks have run before the next assertion. date and year leave that to the query or pull that
 * follows them.
 */
package com.allatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.allatia.activity.*;
import com.allatia.adapter.PersonalPayInfoAdapter;
import com.allatia.adapter.PersonalRetirementMoneyAdapter;
import com.allatia.api.Client;
import com.allatia.model.GRYanglaojingDaiyuData;
import com.allatia.model.GeRenJiaoFeiInfoData;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

public class SocialSecurityTest extends StubServerTest {

	/**
	 * Logs in before the screen is built, so the activity's creation already sees a signed-in
	 * user. setup() takes it through create, start and resume, and idle() lets any load started on
	 * opening finish; the basic-retirement test relies on this for its 20 rows that appear with no
	 * button pressed.
	 */
	private <T extends Activity> T open(Class<T> screen) {
		login();
		T activity = Robolectric.buildActivity(screen).setup().get();
		idle();
		return activity;
	}

	/**
	 * Drains pending work after the click, so a query's reply has reached the list or the toast
	 * before the caller looks.
	 */
	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	/** Opens the popup of the button and picks the row at position. */
	private static void pick(Activity a, int button, int position) {
		click(a, button);
		// The button shows its choices in a popup window whose content is a ListView; the latest
		// popup is the one this click just opened.
		ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// No row view is passed, and the id is set equal to the position, so the list's item
		// listener sees both as the same number, for example 2 and 2.
		list.performItemClick(null, position, position);
		idle();
	}

	/** Touches the field, which opens its picker dialog. */
	private static Dialog touch(Activity a, int field) {
		// A single ACTION_DOWN at the view's origin is enough for the field to open its dialog. No
		// idle follows, so the dialog is read back at once.
		a.findViewById(field).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Sets the date through the field's own picker dialog and confirm button, as a user would,
	 * instead of writing the text. m is 1-based here and shifted for DatePicker, whose months run
	 * 0 to 11, so (2026, 12, 31) becomes updateDate(2026, 11, 31).
	 */
	static void date(Activity a, int field, int y, int m, int d) {
		Dialog dialog = touch(a, field);
		((DatePicker) dialog.findViewById(R.id.datePicker1)).updateDate(y, m - 1, d);
		// The confirm button is what writes the picked value back into the field.
		dialog.findViewById(R.id.view_timepicker_btn_confirm).performClick();
	}

	/**
	 * Works like date, but the dialog holds a single NumberPicker whose value is the year itself,
	 * for example 2025.
	 */
	private static void year(Activity a, int field, int y) {
		Dialog dialog = touch(a, field);
		((NumberPicker) dialog.findViewById(R.id.view_timeyearpicker_year)).setValue(y);
		dialog.findViewById(R.id.view_timepicker_btn_confirm).performClick();
	}

	/**
	 * The refreshable ListView holds its adapter wrapped in a HeaderViewListAdapter. Unwrapping it
	 * means counts cover only the screen's data rows, and it yields the concrete adapter that the
	 * pay and retirement-money tests cast to.
	 */
	static ListAdapter rows(Activity a, int list) {
		return ((HeaderViewListAdapter) ((PullToRefreshListView) a.findViewById(list)).getRefreshableView()
				.getAdapter()).getWrappedAdapter();
	}

	static String cell(Activity a, int list, int row, int id) {
		// Builds the row afresh with no recycled view and no parent, so the text read is what
		// getView sets for that record alone.
		return ((TextView) rows(a, list).getView(row, null, null).findViewById(id)).getText().toString();
	}

	/** Clicks the query button; the rows the list then shows. */
	static int query(Activity a, int button, int list) {
		// A query replaces the list rather than adding to it: after a pull-up grows the pay list
		// to 12, querying again brings it back to 10.
		click(a, button);
		return rows(a, list).getCount();
	}

	/** The user's pull-up at the end of the list; the rows it then shows. */
	@SuppressWarnings("unchecked")
	private static int pullUp(Activity a, int list) throws Exception {
		PullToRefreshListView view = (PullToRefreshListView) a.findViewById(list);
		// The pull gesture itself is not simulated. The list's private pull-up listener is read by
		// reflection from PullToRefreshBase and called directly, as the library does on a pull
		// from the bottom.
		Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		f.setAccessible(true);
		((PullToRefreshBase.OnRefreshListener2<ListView>) f.get(view)).onPullUpToRefresh(view);
		// The next page loads asynchronously. Draining first makes the count include the appended
		// rows, for example 10 becoming 12 on the pay screen.
		idle();
		return rows(a, list).getCount();
	}

	/**
	 * This is the list id most screens share; the rural-urban insurance screen uses a list id of
	 * its own.
	 */
	private static final int LIST = R.id.pull_refr_list;

	@Test
	public void menuOpensEachQuery() {
		Activity menu = open(SocialSecurityQueryActivity.class);
		int[] rows = { R.id.activity_social_security_query_rl_single, R.id.activity_social_security_query_rl_jiao,
				R.id.activity_social_security_query_rl_yang, R.id.activity_social_security_query_rl_yibao_aaccount,
				R.id.activity_social_security_query_rl_yibao_cost };
		Class<?>[] screens = { PersonInsuredInfoActivity.class, PersonalPayInfoActivity.class,
				RetirementAccountInfoActivity.class, PersonalMedicineAccountInfoActivity.class,
				PersonalMedicineCostInfoActivity.class };
		for (int i = 0; i < rows.length; i++) {
			// getNextStartedActivity takes the intent off the shadow's queue, so each iteration
			// compares only the start caused by its own row.
			click(menu, rows[i]);
			assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void personInsuredInfoShowsTheChosenKind() {
		Activity a = open(PersonInsuredInfoActivity.class);
		click(a, R.id.activity_btn_query);
		assertEquals("请选择险种类型！", toast());
		// The popup position selects the kind: position 2 yields one record, whose start date is
		// checked.
		pick(a, R.id.activity_person_insured_btn_insurance_info, 2);
		assertEquals(1, query(a, R.id.activity_btn_query, LIST));
		assertEquals("2005-01-01", cell(a, LIST, 0, R.id.item_activity_person_insured_info_tvcbkssj));
		// Position 7 yields no records; the empty result empties the list and also shows the
		// no-more-information toast.
		pick(a, R.id.activity_person_insured_btn_insurance_info, 7);
		assertEquals(0, query(a, R.id.activity_btn_query, LIST));
		assertEquals("没有更多信息了！", toast());
	}

	@Test
	public void personalPayInfoPagesByPullingUp() throws Exception {
		Activity a = open(PersonalPayInfoActivity.class);
		click(a, R.id.activity_personal_pay_info_btn_query);
		assertEquals("请选择险种类型后在查询！", toast());
		// Popup position 0 gives a first page of 10 records, and the first row's payment type
		// label is checked.
		pick(a, R.id.activity_person_pay_btn_insurance_info, 0);
		assertEquals(10, query(a, R.id.activity_personal_pay_info_btn_query, LIST));
		assertEquals("正常应缴", cell(a, LIST, 0, R.id.item_person_pay_info_tv_jflx));
		// The pull-up appends the remaining 2 rows, making 12, and the last one at index 11
		// carries its own type and arrival labels.
		assertEquals(12, pullUp(a, LIST));
		assertEquals("补缴", cell(a, LIST, 11, R.id.item_person_pay_info_tv_jflx));
		assertEquals("未到账", cell(a, LIST, 11, R.id.item_person_pay_info_tv_dzny));
		// Querying again restarts at the first page, so 12 drops back to 10.
		assertEquals(10, query(a, R.id.activity_personal_pay_info_btn_query, LIST));
		pick(a, R.id.activity_person_pay_btn_insurance_info, 2);
		assertEquals(3, query(a, R.id.activity_personal_pay_info_btn_query, LIST));
		// a row recycled for a record of unlisted codes keeps none of the last record's labels
		GeRenJiaoFeiInfoData odd = new GeRenJiaoFeiInfoData();
		odd.yjlx = "7";
		odd.dzbz = "5";
		// The cast works only because rows() returns the screen's own adapter rather than the
		// header wrapper.
		PersonalPayInfoAdapter pay = (PersonalPayInfoAdapter) rows(a, LIST);
		pay.addData(Collections.singletonList(odd));
		// Kind 2 loaded 3 records at positions 0 to 2, so the added record sits at 3. Passing row
		// 0's view as convertView makes getView reuse a view that already carries real labels.
		View row = pay.getView(3, pay.getView(0, null, null), null);
		assertEquals("", ((TextView) row.findViewById(R.id.item_person_pay_info_tv_jflx)).getText().toString());
		assertEquals("", ((TextView) row.findViewById(R.id.item_person_pay_info_tv_dzny)).getText().toString());
	}

	@Test
	public void retirementAccountNeedsKindAndYear() throws Exception {
		Activity a = open(RetirementAccountInfoActivity.class);
		click(a, R.id.activity_retirement_account_btn_query);
		assertEquals("险种类型不能为空！", toast());
		// The kind is checked before the year: with neither set only the kind's toast shows, and
		// once a kind is picked the year's toast shows.
		pick(a, R.id.activity_retirement_account_btn_insurance_info, 0);
		click(a, R.id.activity_retirement_account_btn_query);
		assertEquals("参保年度不能为空！", toast());
		year(a, R.id.activity_retirement_account_edit_cbnd, 2025);
		assertEquals(10, query(a, R.id.activity_retirement_account_btn_query, LIST));
		assertEquals("2025", cell(a, LIST, 0, R.id.item_activity_retirement_account_info_tv_cbnd));
		pullUp(a, LIST);
		// By the second pull the list holds 11 rows and the toast says there is no more data, so
		// the pulls stop at what the stub holds.
		assertEquals(11, pullUp(a, LIST));
		assertEquals("已无更多数据！", toast());
		assertEquals(10, query(a, R.id.activity_retirement_account_btn_query, LIST));
		// The year picked is what the query sends: with 2024 the first row's yearly total is
		// 19200.
		year(a, R.id.activity_retirement_account_edit_cbnd, 2024);
		click(a, R.id.activity_retirement_account_btn_query);
		assertEquals("19200", cell(a, LIST, 0, R.id.item_activity_retirement_account_info_tv_bnjfze));
	}

	@Test
	public void medicineAccountOfTheChosenYear() {
		Activity a = open(PersonalMedicineAccountInfoActivity.class);
		click(a, R.id.activity_personal_medicine_account_btn_query);
		assertEquals("请输入账户年度!", toast());
		year(a, R.id.activity_person_medicine_account_edit_zhnd, 2025);
		// Each year yields one account row, and querying after a year change replaces it: 2025
		// shows 9570 and 2024 shows 8350, while the count stays 1.
		assertEquals(1, query(a, R.id.activity_personal_medicine_account_btn_query, LIST));
		assertEquals("9570", cell(a, LIST, 0, R.id.item_activity_perosnal_medicine_account_tv_zhye));
		year(a, R.id.activity_person_medicine_account_edit_zhnd, 2024);
		assertEquals(1, query(a, R.id.activity_personal_medicine_account_btn_query, LIST));
		assertEquals("8350", cell(a, LIST, 0, R.id.item_activity_perosnal_medicine_account_tv_zhye));
	}

	@Test
	public void medicineCostByTypeAndDates() throws Exception {
		Activity a = open(PersonalMedicineCostInfoActivity.class);
		click(a, R.id.activity_personal_medicine_cost_btn_query);
		assertEquals("请选择报销类型再查询！", toast());
		pick(a, R.id.activity_personal_medicine_cost_btn_bxlx, 1);
		date(a, R.id.activity_person_medicine_cost_edit_kssj, 2026, 1, 1);
		date(a, R.id.activity_person_medicine_cost_edit_jssj, 2026, 12, 31);
		// Popup position 1 with the whole of 2026 fills a first page of 20 rows; the first row's
		// name and its two payment shares are then checked.
		assertEquals(20, query(a, R.id.activity_personal_medicine_cost_btn_query, LIST));
		assertEquals("普通门诊", cell(a, LIST, 0, R.id.item_activity_perosnal_medicine_cost_tv_jbmc));
		assertEquals("84", cell(a, LIST, 0, R.id.item_activity_perosnal_medicine_cost_tv_sbzf));
		assertEquals("6", cell(a, LIST, 0, R.id.item_activity_perosnal_medicine_cost_tv_bczf));
		// The pull-up adds 2 rows for 22, and the next query restarts at 20.
		assertEquals(22, pullUp(a, LIST));
		assertEquals(20, query(a, R.id.activity_personal_medicine_cost_btn_query, LIST));
		pick(a, R.id.activity_personal_medicine_cost_btn_bxlx, 7);
		date(a, R.id.activity_person_medicine_cost_edit_kssj, 2025, 1, 1);
		// Only the start date moved to 2025-01-01; the end date stays at 2026-12-31 from before,
		// and with type 7 that range holds one record.
		assertEquals(1, query(a, R.id.activity_personal_medicine_cost_btn_query, LIST));
		assertEquals("9600", cell(a, LIST, 0, R.id.item_activity_perosnal_medicine_cost_tv_sbzf));
	}

	@Test
	public void insuredBasicInfoShowsTheUser() {
		Activity a = open(InsuredBasicInfoActivity.class);
		// These fields are filled when the screen opens, with no button pressed.
		assertEquals("张伟", ((TextView) a.findViewById(R.id.activity_people_tvxm)).getText().toString());
		assertEquals("男", ((TextView) a.findViewById(R.id.activity_people_tvxb)).getText().toString());
		assertEquals("2026-11-30", ((TextView) a.findViewById(R.id.activity_people_tvjssj)).getText().toString());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void retirementMoneyOfTheUserInTheDates() throws Exception {
		Activity a = open(PersonalRetirementMoneyActivity.class);
		click(a, R.id.activity_retirement_money_btn_query);
		assertEquals("待遇类别不能为空！", toast());
		pick(a, R.id.activity_person_retirement_btn_insurance_info, 2);
		// Picking popup position 2 also writes that kind's label into the category field, the same
		// label the rows later show.
		assertEquals("工伤", ((TextView) a.findViewById(R.id.activity_person_retirement_edit_insurance_category)).getText().toString());
		date(a, R.id.activity_person_retirement_money_edit_start, 2026, 1, 1);
		date(a, R.id.activity_person_retirement_money_edit_end, 2026, 3, 31);
		// January to March 2026 gives three rows for that kind.
		assertEquals(3, query(a, R.id.activity_retirement_money_btn_query, LIST));
		assertEquals("工伤", cell(a, LIST, 0, R.id.item_activity_perosnal_retirement_money_tv_dylb));
		// a pull reloads the list in place, once, with the dates as they are now
		date(a, R.id.activity_person_retirement_money_edit_start, 2026, 3, 1);
		PullToRefreshListView view = (PullToRefreshListView) a.findViewById(LIST);
		Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
		f.setAccessible(true);
		((PullToRefreshBase.OnRefreshListener<ListView>) f.get(view)).onRefresh(view);
		idle();
		// One row means the three earlier rows were replaced rather than kept, with only March
		// left in range.
		assertEquals(1, rows(a, LIST).getCount());
		GRYanglaojingDaiyuData odd = new GRYanglaojingDaiyuData();
		odd.dylb = "99";
		PersonalRetirementMoneyAdapter money = (PersonalRetirementMoneyAdapter) rows(a, LIST);
		money.addData(Collections.singletonList(odd));
		// Position 1 is the added record after the single reloaded row. Its unlisted code 99 must
		// leave the recycled row's kind label empty.
		View row = money.getView(1, money.getView(0, null, null), null);
		assertEquals("", ((TextView) row.findViewById(R.id.item_activity_perosnal_retirement_money_tv_dylb)).getText().toString());
	}

	@Test
	public void basicRetirementLoadsOnOpenAndSaysWhenTheUserHasNone() throws Exception {
		Activity a = open(BasicRetirementInsuredActivity.class);
		// No button is pressed: these 20 rows were loaded when the screen opened.
		assertEquals(20, rows(a, LIST).getCount());
		assertEquals("2004-01", cell(a, LIST, 0, R.id.item_activity_basic_retirement_insurance_jiaofei_tv_jfkssj));
		// The pull-up appends 2 rows, for 22.
		assertEquals(22, pullUp(a, LIST));
		login("330402199005056789", "654321");
		// A second instance opened for another user runs the same load on opening; that user has
		// no records, so it ends in the no-data toast.
		Robolectric.buildActivity(BasicRetirementInsuredActivity.class).setup();
		idle();
		assertEquals("未查到相关数据", toast());
		// offline, the pull ends at once
		shadowOf((ConnectivityManager) a.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		PullToRefreshListView view = (PullToRefreshListView) a.findViewById(LIST);
		// setRefreshing(false) puts the view into the refreshing state without the scroll
		// animation. The assertion can then pass only if the offline pull-up handler ends that
		// state.
		view.setRefreshing(false);
		pullUp(a, LIST);
		assertFalse(view.isRefreshing());
	}

	@Test
	public void ruralUrbanInsuranceOfAYearWithoutRecordsSaysSo() throws Exception {
		Activity a = open(RuralUrbanInsuranceActivity.class);
		int list = R.id.activity_rural_urban_insurance_jiaofei_pull_refr_list;
		click(a, R.id.activity_rural_urban_btn_query);
		assertEquals("参保年度不能为空！", toast());
		year(a, R.id.activity_rural_urban_insurance_edit_cbnd, 2025);
		assertEquals(20, query(a, R.id.activity_rural_urban_btn_query, list));
		// The 21st row, at index 20, arrived with the pull-up after the first page of 20, and its
		// band label is checked.
		assertEquals(21, pullUp(a, list));
		assertEquals("21档", cell(a, list, 20, R.id.item_activity_rural_urban_insurance_jiaofei_tv_jfdc));
		// a new year, then a pull, starts the list again at page 1
		year(a, R.id.activity_rural_urban_insurance_edit_cbnd, 2025);
		assertEquals(20, pullUp(a, list));
		year(a, R.id.activity_rural_urban_insurance_edit_cbnd, 2023);
		// 2023 has no records: the query empties the list and shows the no-more-information toast.
		assertEquals(0, query(a, R.id.activity_rural_urban_btn_query, list));
		assertEquals("没有更多信息了!", toast());
	}

	/** The date-range screens: the rows paid between the picked dates, by page. */
	@Test
	public void paymentsBetweenThePickedDates() throws Exception {
		Activity a = open(WorkInjuredInsuranceExpenditureActivity.class);
		date(a, R.id.activity_work_injured_edit_start, 2025, 1, 1);
		date(a, R.id.activity_work_injured_edit_end, 2025, 12, 31);
		// The whole of 2025 fills the work-injury screen's first page with 10 rows, and the last
		// one at index 9 is checked.
		assertEquals(10, query(a, R.id.activity_work_injured_btn_query, LIST));
		assertEquals("2025-12-18", cell(a, LIST, 9, R.id.item_activity_work_injured_insurance_expend_tv_zfrq));
		date(a, R.id.activity_work_injured_edit_start, 2025, 1, 1);
		// Setting the start date again, even to the same day, makes the next pull-up reload page
		// 1, so the count stays 10 instead of growing.
		assertEquals(10, pullUp(a, LIST));

		// Built without open(), so no new login() precedes it; it runs under the login from the
		// start of the test.
		a = Robolectric.buildActivity(BirthInsuranceExpenditureActivity.class).setup().get();
		((EditText) a.findViewById(R.id.activity_birth_edit_start)).setText("");
		click(a, R.id.activity_birth_btn_query);
		// Clearing the start field triggers the empty-start check, whose toast also gives the
		// expected date format.
		assertEquals("开始时间不能为空！格式为2014-01-01", toast());
		date(a, R.id.activity_birth_edit_start, 2025, 1, 1);
		date(a, R.id.activity_birth_edit_end, 2026, 12, 31);
		// Birth payments from 2025 through 2026 give 20 rows on page 1, one more after the pull,
		// and 20 again after a new query.
		assertEquals(20, query(a, R.id.activity_birth_btn_query, LIST));
		assertEquals(21, pullUp(a, LIST));
		assertEquals(20, query(a, R.id.activity_birth_btn_query, LIST));

		a = Robolectric.buildActivity(RuralUrbanPaymentActivity.class).setup().get();
		date(a, R.id.activity_rural_urban_edit_start, 2026, 1, 1);
		date(a, R.id.activity_rural_urban_edit_end, 2026, 12, 31);
		// The rural-urban payment screen returns 11 rows for 2026, and the first row's amount is
		// checked.
		assertEquals(11, query(a, R.id.activity_rural_urban_btn_query, LIST));
		assertEquals("235", cell(a, LIST, 0, R.id.item_activity_rural_urban_payment_tv_ffje));
	}

	@Test
	public void unemploymentPayNeedsTheCertificateNumber() throws Exception {
		Activity a = open(UnEmploymentPayActivity.class);
		click(a, R.id.activity_unemploy_payment_btn_query);
		// The certificate number is checked before the dates.
		assertEquals("失业证号不能为空！", toast());
		((EditText) a.findViewById(R.id.activity_unemploy_payment_edit_syzh)).setText("SY2023007");
		date(a, R.id.activity_unemploy_payment_edit_start, 2023, 1, 1);
		// With the number set and a start of 2023-01-01, 3 rows come back. The item ids come from
		// the birth-insurance row layout, which this screen's list also uses.
		assertEquals(3, query(a, R.id.activity_unemploy_payment_btn_query, LIST));
		assertEquals("2023-04", cell(a, LIST, 0, R.id.item_activity_birth_insurance_expend_tv_xsny));
		date(a, R.id.activity_unemploy_payment_edit_start, 2023, 1, 1);
		// Re-setting the start date makes the pull reload from page 1, so the count stays 3.
		assertEquals(3, pullUp(a, LIST));
	}

	@Test
	public void noNetworkAndNoServerShowTheirMessages() {
		Activity a = open(PersonInsuredInfoActivity.class);
		pick(a, R.id.activity_person_insured_btn_insurance_info, 0);
		// Changing this system property sends the client to a loopback port with no listener, and
		// the screen reports the failed request with the client_no_data text.
		System.setProperty("smzj.server", "http://127.0.0.1:1");
		click(a, R.id.activity_btn_query);
		assertEquals(a.getString(R.string.client_no_data), toast());
		shadowOf((ConnectivityManager) a.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		click(a, R.id.activity_btn_query);
		// With no active network the client's network-error text shows instead, even though the
		// unreachable address is still set.
		assertEquals(a.getString(R.string.client_err_net), toast());
	}

	/** The calls no screen makes: other benefits (131), relief for laid-off staff (136), settings (121). */
	@Test
	public void callsWithoutScreenSelectTheUsersRecords() {
		// A plain Activity serves only as the Context that the client calls take; no screen is
		// involved.
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		Client client = new Client();
		// Code 92 with 2026-02-01 to 2026-12-31 selects two records for the user.
		List<?> other = client.getQiTaSheHuiBaoZhangInfo(121, CERTNO, "92", "2026-02-01", "2026-12-31", "1", "20", a).list;
		assertEquals(2, other.size());
		// Code 93 with empty dates yields a null list, not an empty one.
		assertEquals(null, client.getQiTaSheHuiBaoZhangInfo(121, CERTNO, "93", "", "", "1", "20", a).list);
		assertEquals(3, client.getJingJianZhiGongYiZhuInfo(121, CERTNO, "2026-01-01", "2026-12-31", "1", "20", a).list.size());
		// For Setup, only the reply's status code is checked, and it must be 0.
		assertEquals(0, client.Setup(121, 1, 7, a).status.code);
	}
}
