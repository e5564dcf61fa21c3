/*
 * Robolectric tests of the citizen-card screens, each logging in through the shared test base and
 * driving an activity against the server the base starts. They cover the profile and balance
 * display, the one-time loss report, paged transaction and merchant lists, and the activities web
 * page. Helpers for list rows, date pickers and queries are borrowed statically from
 * SocialSecurityTest.
 */
package com.allatia;

import static com.allatia.SocialSecurityTest.cell;
import static com.allatia.SocialSecurityTest.date;
import static com.allatia.SocialSecurityTest.query;
import static com.allatia.SocialSecurityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.allatia.activity.*;
import com.allatia.model.IntentAddressData;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The citizen-card (市民卡) services against the stub. */
public class CardServiceTest extends StubServerTest {

	@Test
	public void personCenterShowsTheProfileAndTheBalancesInYuan() {
		// no user yet (once a crash in the balance query)
		Activity a = start(PersonCenterActivity.class);
		// Before any login the name field stays empty rather than the screen failing.
		assertEquals("", text(a, R.id.activity_person_center_tvname));
		login();
		a = start(PersonCenterActivity.class);
		assertEquals("张伟", text(a, R.id.activity_person_center_tvname));
		// the address itself (once with 未知 after it)
		assertEquals("嘉兴市南湖区中山路1号", text(a, R.id.activity_person_center_tvdwdz));
		// Balances come out in yuan with two decimals between ￥ and 元.
		assertEquals("￥20.00元", text(a, R.id.activity_yajin_remain));
		assertEquals("￥119.30元", text(a, R.id.activity_online_remain));
		assertEquals("￥12688.00元", text(a, R.id.activity_bank_remain));
		assertEquals("TJ3304000001", text(a, R.id.activity_offline_account));

		// a card without accounts
		login("330402199005056789", "654321");
		// The second user's card has no online account, so its number shows 未知 and its balance
		// stays blank.
		a = start(PersonCenterActivity.class);
		assertEquals("未知", text(a, R.id.activity_online_account));
		assertEquals("", text(a, R.id.activity_online_remain));
	}

	/** Confirms the loss report on the screen's dialog. */
	private static void report(Activity a) {
		// The positive button of the latest AlertDialog confirms; idle then runs the queued
		// request's callback.
		a.findViewById(R.id.btn_losscard).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void aCardIsReportedLostOnceThenTheServerRefuses() {
		login();
		Activity a = start(LossCardAcitvity.class);
		report(a);
		assertTrue(a.isFinishing());
		// The next started intent is built into the success activity to check its message.
		Activity done = Robolectric.buildActivity(LossSuccessActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		assertTrue(text(done, R.id.tv_loss_success).contains("进行了预挂失操作"));
		done.findViewById(R.id.btn_known).performClick();
		assertTrue(done.isFinishing());

		// A second report on the same card is refused by the server: a toast, and the screen
		// neither closes nor moves on.
		a = start(LossCardAcitvity.class);
		report(a);
		assertEquals("您的市民卡已预挂失，请勿重复办理", toast());
		assertFalse(a.isFinishing());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void onlineAccountShowsTheTransactionsBetweenThePickedDatesByPage() {
		login();
		OnlineAccountCostDetailActivity a = start(OnlineAccountCostDetailActivity.class);
		int list = R.id.pull_refr_list;
		assertEquals("￥119.30元", text(a, R.id.tv_smk_zhanghuye));
		date(a, R.id.activity_cost_edit_start, 2026, 1, 1);
		date(a, R.id.activity_cost_edit_end, 2026, 12, 31);
		// The dates span a year; the first page holds 20 rows, and a pull-up adds the remaining 2
		// for 22.
		assertEquals(20, query(a, R.id.activity_cost_btn_query, list));
		assertEquals("南湖药房", cell(a, list, 0, R.id.item_cost_tvaddress));
		assertEquals("余额:119.30", cell(a, list, 0, R.id.item_cost_remain));
		PullToRefreshListView view = (PullToRefreshListView) a.findViewById(list);
		a.onRefresh(view);
		idle();
		assertEquals(22, rows(a, list).getCount());
		assertEquals("2026-01-18", cell(a, list, 20, R.id.item_cost_tvtime));
		assertEquals("-15.50", cell(a, list, 20, R.id.item_cost_translate_money));
		// Once all rows are loaded, another pull only shows the no-more toast.
		a.onRefresh(view);
		idle();
		assertEquals("没有更多内容了!", toast());

		date(a, R.id.activity_cost_edit_start, 2025, 1, 1);
		date(a, R.id.activity_cost_edit_end, 2025, 12, 31);
		// The earlier year holds 3 transactions, which fit on one page.
		assertEquals(3, query(a, R.id.activity_cost_btn_query, list));
		// a short amount (once "-00.50"), and a top-up
		assertEquals("-0.50", cell(a, list, 1, R.id.item_cost_translate_money));
		assertEquals("100.00", cell(a, list, 2, R.id.item_cost_translate_money));

		// a pull without network ends (once it kept spinning)
		shadowOf((ConnectivityManager) a.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// setRefreshing(false) enters the refreshing state without scrolling; with no active
		// network the pull must end it at once, checked without idling.
		view.setRefreshing(false);
		a.onRefresh(view);
		assertFalse(view.isRefreshing());
	}

	@Test
	public void merchantsComeAPageAtATimeWithTheirPicturesAndATapShowsOne() {
		ContractMerchantAcitivity a = start(ContractMerchantAcitivity.class);
		PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.pull_refr_listshow);
		assertEquals("当前为第1页，共24条数据，共2页", text(a, R.id.activity_tv_service_titleshow));
		assertEquals(20, rows(a, R.id.pull_refr_listshow).getCount());
		// getView on row 1 starts the picture load; idle lets it finish before the drawable is
		// checked.
		View row = rows(a, R.id.pull_refr_listshow).getView(1, null, null);
		idle();
		assertEquals("联系电话：0573-82201011", ((TextView) row.findViewById(R.id.item_contract_list_show_tv_telno)).getText().toString());
		assertNotNull(((ImageView) row.findViewById(R.id.item_contract_list_show_image)).getDrawable());

		// the last page (once never shown), then a pull past it (once a crash)
		a.onRefresh(list);
		idle();
		// 24 merchants at 20 per page make 2 pages, so the pull loads page 2 and the count reaches
		// 24.
		assertEquals("当前为第2页，共24条数据，共2页", text(a, R.id.activity_tv_service_titleshow));
		assertEquals(24, rows(a, R.id.pull_refr_listshow).getCount());
		// A pull past the last page leaves the title on page 2.
		a.onRefresh(list);
		idle();
		assertEquals("没有更多内容了!", toast());
		assertEquals("当前为第2页，共24条数据，共2页", text(a, R.id.activity_tv_service_titleshow));

		// Row 21 sits on the second page; the tap opens the picture screen with that merchant's
		// address data.
		list.getRefreshableView().performItemClick(null, 21, 0);
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(NetWorkBitMapActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("秀洲理发店", ((IntentAddressData) intent.getSerializableExtra("address")).wdmc);
	}

	@Test
	public void cardActivitiesShowTheirPageOfTheCitySite() {
		ShowActivity a = start(ShowActivity.class);
		assertEquals("市民卡活动", text(a, R.id.title_bar_txt_titlename));
		// The web view must have loaded the URL from the show_url string resource.
		assertEquals(a.getString(R.string.show_url), shadowOf((WebView) a.findViewById(R.id.webview_lczn)).getLastLoadedUrl());
	}
}
