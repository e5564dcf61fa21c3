/*
 * Checks the housing-fund screens for a logged-in user through the QueryScreenTest helpers. The
 * menu buttons start the account and loan screens, and the account shows the second user's values,
 * with 未知 for the unit account. Loans page from 20 to 21 rows, and a loan opens its detail screen.
 * The detail's repayment link passes the application number on as the sqbh extra, and that list
 * pages from 20 to 24 rows.
 */
package com.allatia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;

import com.allatia.activity.FundDaiKuanDetailInfoActivity;
import com.allatia.activity.FundDaiKuanInfoActivity;
import com.allatia.activity.FundDetailInfoActivity;
import com.allatia.activity.FundHuanKuanInfoActivity;
import com.allatia.activity.FundInfoActivity;
import com.example.allatia.R;

import org.junit.Test;

public class FundScreensTest extends QueryScreenTest {

	@Test
	public void fundMenuOpensTheAccountAndTheLoans() {
		login();
		FundInfoActivity menu = start(FundInfoActivity.class);
		// started reduces the intent that click returned to its short class name.
		assertEquals("FundDetailInfoActivity", started(click(menu, R.id.activity_fund_info_btn_fund)));
		assertEquals("FundDaiKuanInfoActivity", started(click(menu, R.id.activity_fund_info_btn_dkxx)));
	}

	@Test
	public void accountShowsTheUsersFundWithAnUnknownUnitAccount() {
		loginSecond();
		FundDetailInfoActivity fund = start(FundDetailInfoActivity.class);
		assertEquals("0107654321", text(fund, R.id.activity_fund_detail_tvgjjzh));
		assertEquals("封存", text(fund, R.id.activity_fund_detail_tvjfzt));
		assertEquals("未知", text(fund, R.id.activity_fund_detail_tvdwzh));
		assertEquals("18450.00", text(fund, R.id.activity_fund_detail_tvgrye));
	}

	@Test
	public void loansOfTheUserLeadToTheirDetailAndRepayments() {
		login();
		FundDaiKuanInfoActivity loans = start(FundDaiKuanInfoActivity.class);
		assertEquals(20, rows(loans).getCount());
		assertEquals("申请编号：DK20240101", cell(rows(loans), 0, R.id.item_activity_dhk_info_sqbh));
		pullUp(loans);
		assertEquals(21, rows(loans).getCount());

		// List position 1 opens DK20240101, the loan in adapter row 0, so list positions run one
		// ahead of the adapter rows.
		list(loans).performItemClick(null, 1, 0);
		FundDaiKuanDetailInfoActivity detail = start(FundDaiKuanDetailInfoActivity.class,
				shadowOf(loans).getNextStartedActivity());
		assertEquals("DK20240101", text(detail, R.id.item_activity_daikuan_tvsqbh));
		assertEquals("", text(detail, R.id.item_activity_daikuan_tvpoxm));
		assertEquals("中国工商银行嘉兴分行", text(detail, R.id.item_activity_daikuan_tvdkyh));

		Intent repayments = click(detail, R.id.item_activity_fund_tv_huankuan);
		assertEquals("DK20240101", repayments.getStringExtra("sqbh"));
		FundHuanKuanInfoActivity paid = start(FundHuanKuanInfoActivity.class, repayments);
		// The adapter reference is kept across the pull. Its count rising from 20 to 24 shows that
		// the next page is appended to the same adapter.
		ListAdapter rows = rows(paid);
		assertEquals(20, rows.getCount());
		assertEquals("2026-11-20", cell(rows, 0, R.id.item_activity_huankaun_tvhkrq));
		pullUp(paid);
		assertEquals(24, rows.getCount());
	}
}
