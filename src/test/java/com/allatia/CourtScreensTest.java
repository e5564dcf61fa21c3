/*
 * Robolectric tests of the court-case screens: the menu's five entries, the two screens that just
 * load a web page, and the criminal, civil and enforcement lists filled from the test server for
 * the first or second user. Lists page by pull-up, and each list must stop refreshing and toast
 * the network error when there is no connection.
 */
package com.allatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.allatia.activity.CourtCasePersonInfoQueryActivity;
import com.allatia.activity.FyPjxtActivity;
import com.allatia.activity.MinShiAnJianInfoActivity;
import com.allatia.activity.SxbzxrActivity;
import com.allatia.activity.XingShiAnJianDangShiRenInfoActivity;
import com.allatia.activity.ZhiXingAnJianActivity;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

public class CourtScreensTest extends QueryScreenTest {

	@Test
	public void courtMenuOpensEachQueryAndTheSitesPages() {
		login();
		CourtCasePersonInfoQueryActivity menu = start(CourtCasePersonInfoQueryActivity.class);
		// started reduces each started intent to the activity name.
		assertEquals("XingShiAnJianDangShiRenInfoActivity", started(click(menu, R.id.activity_court_case_btn_xingshi)));
		assertEquals("MinShiAnJianInfoActivity", started(click(menu, R.id.activity_court_case_btn_minshi)));
		assertEquals("ZhiXingAnJianActivity", started(click(menu, R.id.activity_court_case_btn_zhixing)));
		assertEquals("SxbzxrActivity", started(click(menu, R.id.activity_court_case_btn_sxbzxr)));
		assertEquals("FyPjxtActivity", started(click(menu, R.id.activity_court_case_btn_pjxt)));
		SxbzxrActivity sx = start(SxbzxrActivity.class);
		assertEquals("失信被执行人查询", text(sx, R.id.title_bar_txt_titlename));
		// Both web screens load a URL kept as a string resource into the same webview id.
		assertEquals(sx.getString(R.string.sxbzxr_url),
				shadowOf((WebView) sx.findViewById(R.id.webview_lczn)).getLastLoadedUrl());
		FyPjxtActivity pj = start(FyPjxtActivity.class);
		assertEquals(pj.getString(R.string.fypjxt_url),
				shadowOf((WebView) pj.findViewById(R.id.webview_lczn)).getLastLoadedUrl());
	}

	@Test
	public void criminalCasesPageByPullingUpUntilNoneAreLeft() {
		login();
		XingShiAnJianDangShiRenInfoActivity cases = start(XingShiAnJianDangShiRenInfoActivity.class);
		ListAdapter rows = rows(cases);
		// First page of 20 rows; one pull-up brings the 21st, the last.
		assertEquals(20, rows.getCount());
		assertEquals("(2025)浙0402刑初100号", cell(rows, 0, R.id.activity_xingshi_tvah));
		// 刑期 1 年 2 个月; an empty 法定免刑事由 ("[]") shows blank
		assertEquals("1", cell(rows, 0, R.id.activity_xingshi_tvxqn));
		assertEquals("2", cell(rows, 0, R.id.activity_xingshi_tvxqy));
		assertEquals("", cell(rows, 0, R.id.activity_xingshi_tvfdmsss));
		pullUp(cases);
		assertEquals(21, rows.getCount());
		// Another pull with nothing left toasts instead of adding rows; this toast ends in a
		// full-width ！, unlike the card screens.
		pullUp(cases);
		assertEquals("没有更多内容了！", toast());
	}

	@Test
	public void userWithoutCriminalCasesSeesTheNoRecordView() {
		loginSecond();
		XingShiAnJianDangShiRenInfoActivity cases = start(XingShiAnJianDangShiRenInfoActivity.class);
		// With no criminal cases the body is hidden and the no-record view shown instead.
		assertEquals(View.GONE, cases.findViewById(R.id.ll_body).getVisibility());
		assertEquals(View.VISIBLE, cases.findViewById(R.id.activity_xingshi_no_record).getVisibility());
	}

	@Test
	public void civilCasesListTheUsersCases() {
		loginSecond();
		MinShiAnJianInfoActivity cases = start(MinShiAnJianInfoActivity.class);
		ListAdapter rows = rows(cases);
		assertEquals(2, rows.getCount());
		// The second user has two civil cases, listed with party name and phone.
		assertEquals("李娜", cell(rows, 0, R.id.item_activity_minshi_tvxm));
		assertEquals("13800000002", cell(rows, 0, R.id.activity_xingshi_tvlxdh));
	}

	@Test
	public void enforcementCasesListTheUsersCases() {
		login();
		ZhiXingAnJianActivity cases = start(ZhiXingAnJianActivity.class);
		ListAdapter rows = rows(cases);
		assertEquals(20, rows.getCount());
		assertEquals("(2026)浙0402执3000号", cell(rows, 0, R.id.item_activity_zhixing_tvah));
		assertEquals("终结本次执行", cell(rows, 0, R.id.item_activity_zhixing_tvxxjafs));
		// The party's ID column shows the logged-in user's certificate number; an absent phone
		// shows blank.
		assertEquals(CERTNO, cell(rows, 0, R.id.item_activity_zhixing_tvdsryxzj));
		assertEquals("", cell(rows, 0, R.id.item_activity_zhixing_tvdsrlxdh));
	}

	@Test
	public void withoutUserDataTheCaseListsStayEmpty() {
		// Without login there is no user data, so each list starts empty.
		assertEquals(0, rows(start(XingShiAnJianDangShiRenInfoActivity.class)).getCount());
		assertEquals(0, rows(start(MinShiAnJianInfoActivity.class)).getCount());
		assertEquals(0, rows(start(ZhiXingAnJianActivity.class)).getCount());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aPullWithoutNetworkEnds() {
		login();
		Activity[] screens = { start(XingShiAnJianDangShiRenInfoActivity.class), start(MinShiAnJianInfoActivity.class),
				start(ZhiXingAnJianActivity.class) };
		// Connectivity is one system service, so removing the network on the first screen applies
		// to all three.
		shadowOf((ConnectivityManager) screens[0].getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		for (Activity screen : screens) {
			PullToRefreshListView view = (PullToRefreshListView) screen.findViewById(R.id.pull_refr_list);
			// setRefreshing(false) puts the list into the refreshing state without scrolling, so
			// the pull below must clear it.
			view.setRefreshing(false);
			// The activity itself is the refresh listener; pullUp drives it directly.
			pullUp((PullToRefreshBase.OnRefreshListener<ListView>) screen);
			assertEquals(screen.getString(R.string.client_err_net), toast());
			// The class name labels which screen left the list refreshing.
			assertFalse(screen.getLocalClassName(), view.isRefreshing());
		}
	}
}
