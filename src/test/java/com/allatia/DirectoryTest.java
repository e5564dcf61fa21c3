/*
 * Drives the service guide grid and the drug, treatment-item and designated-hospital directory
 * screens under Robolectric, checking titles, row counts and row texts against the data served by
 * StubServerTest. The static helpers at the bottom do the work: screen builds a directory and
 * gives its keyword field the focus, search and pick fill the field or tap a popup row, rows and
 * row read the list past its header and footer, and pullUp scrolls to the end and replays a drag.
 * Every helper that starts a load ends with idle, so the assertion right after it sees the updated
 * list. Filters on one screen stack: each pick or search narrows what the previous ones left.
 */
package com.allatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.allatia.activity.DingDianHospitalQueryActivity;
import com.allatia.activity.GoverTianActivity;
import com.allatia.activity.MedicalInsuranceDirectoryActivity;
import com.allatia.activity.MedicineInsurenceYaoPinDirectoryActivity;
import com.allatia.activity.ServiceGuideActivity;
import com.allatia.activity.WorkGuideActivity;
import com.allatia.activity.ZhenLiaoProjectDirectoryActivity;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The service guide and the medical directories (104, 105, 108 on yb.do). */
public class DirectoryTest extends StubServerTest {
	/**
	 * Toast text shown when a search or a pull brings back nothing more; the hospital search and
	 * the paging test both expect it.
	 */
	static final String NO_MORE = "没有更多内容了!";

	@Test
	public void serviceGuideOpensThePagesAndTheThreeDirectories() {
		ServiceGuideActivity guide = Robolectric.buildActivity(ServiceGuideActivity.class).setup().get();
		GridView grid = (GridView) guide.findViewById(R.id.activity_service_guide_gridView);
		// Grid positions 0, 2 and then 1 are tapped. The position doubles as the row id. opened()
		// checks that each tap started the expected class and then builds that screen from the
		// intent.
		grid.performItemClick(null, 0, 0);
		assertEquals("办事流程指南", title(opened(guide, WorkGuideActivity.class)));
		grid.performItemClick(null, 2, 2);
		GoverTianActivity gover = opened(guide, GoverTianActivity.class);
		assertEquals("政府信息公开", title(gover));
		// The shadow records the last URL the WebView was asked to load, which must be the
		// gover_info_url string resource.
		assertEquals(gover.getString(R.string.gover_info_url),
				shadowOf((WebView) gover.findViewById(R.id.webview_lczn)).getLastLoadedUrl());

		grid.performItemClick(null, 1, 1);
		MedicalInsuranceDirectoryActivity dir = opened(guide, MedicalInsuranceDirectoryActivity.class);
		// opened consumes the next started intent, so each check has to follow its own click
		// before the next click queues another intent.
		dir.findViewById(R.id.activity_medical_insurance_directory_rl_protect).performClick();
		assertEquals("医保药品目录", title(opened(dir, MedicineInsurenceYaoPinDirectoryActivity.class)));
		dir.findViewById(R.id.activity_medical_insurance_directory_rl_cure).performClick();
		assertEquals("诊疗目录", title(opened(dir, ZhenLiaoProjectDirectoryActivity.class)));
		dir.findViewById(R.id.activity_medical_insurance_directory_rl_hospital).performClick();
		assertEquals("医保两定查询", title(opened(dir, DingDianHospitalQueryActivity.class)));
	}

	@Test
	public void drugsByKeywordAndCategory() {
		Activity a = screen(MedicineInsurenceYaoPinDirectoryActivity.class, R.id.activity_yaopin_edit_key);
		PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.pull_refr_list);
		// The keyword 胶囊 gives 11 drugs, the first being 阿莫西林胶囊. Category position 2 (乙自费0%)
		// narrows these to 2 rows, and position 0 brings all 11 back.
		search(a, R.id.activity_yaopin_edit_key, "胶囊", R.id.activity_yaopin_btn_search);
		shows(list, 11, 0, R.id.item_activity_yaopin_tvypmc, "阿莫西林胶囊");
		assertEquals("保险类别：甲类", row(list, 0, R.id.item_activity_yaopin_tvbxlx));
		assertEquals("规格：0.25g×24粒", row(list, 0, R.id.item_activity_yaopin_tvgg));

		pick(a, R.id.activity_medicine_insurance_btn_info, 2);
		assertEquals("乙自费0%", text(a, R.id.activity_medicine_insurance_yaopin_directory_category));
		shows(list, 2, 1, R.id.item_activity_yaopin_tvypmc, "雷尼替丁胶囊");
		pick(a, R.id.activity_medicine_insurance_btn_info, 0);
		assertEquals(11, rows(list));
	}

	@Test
	public void treatmentItemsByFeeTypeCategoryAndKeyword() {
		Activity a = screen(ZhenLiaoProjectDirectoryActivity.class, R.id.activity_project_edit_key);
		PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.pull_refr_list);
		// Fee type position 3 (化验费) leaves 5 rows, insurance category 1 then leaves 2, and the
		// keyword 肝 leaves the single item 肝功能检查.
		pick(a, R.id.activity_zhenliao_project_btn_info_shoufei, 3);
		assertEquals("化验费", text(a, R.id.activity_zhenliao_project_shoufei));
		shows(list, 5, 4, R.id.item_activity_zheliao_tvsflb, "收费类别：化验费");
		pick(a, R.id.activity_zhenliao_project_btn_info, 1);
		shows(list, 2, 1, R.id.item_activity_zhenliao_tvfenlei, "保险类别：甲类");
		search(a, R.id.activity_project_edit_key, "肝", R.id.activity_project_btn_search);
		shows(list, 1, 0, R.id.item_activity_zhenliao_tvzxmc, "肝功能检查");
	}

	@Test
	public void hospitalsByGradeDistrictAndKeyword() {
		Activity a = screen(DingDianHospitalQueryActivity.class, R.id.ed_liangding);
		PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.pull_refr_list2);
		// Grade 1 gives 6 hospitals. District 1 (南湖区) leaves 2, 中医 leaves one, and 眼科 leaves none
		// and toasts NO_MORE.
		pick(a, R.id.activity_dingdian_btn_info, 1);
		assertEquals(6, rows(list));
		pick(a, R.id.activity_dingdian_btn_info2, 1);
		assertEquals("南湖区", text(a, R.id.ed_dingdian_diqu));
		assertEquals(2, rows(list));
		search(a, R.id.ed_liangding, "中医", R.id.btn_liangding_search);
		shows(list, 1, 0, R.id.tv_liangding_name, "南湖区中医院");
		assertEquals("等级：三级", row(list, 0, R.id.tv_liangding_jibie));
		assertEquals("区域：南湖区", row(list, 0, R.id.tv_liangding_diqu));
		search(a, R.id.ed_liangding, "眼科", R.id.btn_liangding_search);
		// rows() reports 0 both when the adapter is still null and when it holds no rows.
		assertEquals(0, rows(list));
		assertEquals(NO_MORE, toast());
	}

	@Test
	public void pullingUpLoadsTheNextPageUntilTheLast() {
		Activity drugs = screen(MedicineInsurenceYaoPinDirectoryActivity.class, R.id.activity_yaopin_edit_key);
		PullToRefreshListView list = (PullToRefreshListView) drugs.findViewById(R.id.pull_refr_list);
		// A search with an empty keyword lists everything 20 at a time: 20, then 40, then the last
		// 5 for 45. A fourth pull leaves 45 and toasts NO_MORE.
		drugs.findViewById(R.id.activity_yaopin_btn_search).performClick();
		idle();
		assertEquals(20, rows(list));
		pullUp(list);
		assertEquals(40, rows(list));
		pullUp(list);
		assertEquals(45, rows(list));
		pullUp(list);
		assertEquals(45, rows(list));
		assertEquals(NO_MORE, toast());

		Activity items = screen(ZhenLiaoProjectDirectoryActivity.class, R.id.activity_project_edit_key);
		list = (PullToRefreshListView) items.findViewById(R.id.pull_refr_list);
		// The treatment-item list reaches the same total of 45 after its first page and two pulls.
		items.findViewById(R.id.activity_project_btn_search).performClick();
		idle();
		pullUp(list);
		pullUp(list);
		assertEquals(45, rows(list));

		// a grade picked without a search yet: pages of 50
		Activity hospitals = screen(DingDianHospitalQueryActivity.class, R.id.ed_liangding);
		list = (PullToRefreshListView) hospitals.findViewById(R.id.pull_refr_list2);
		// Picking a grade loads without any search being made first. The list grows from 50 to 60
		// on a pull.
		pick(hospitals, R.id.activity_dingdian_btn_info, 3);
		assertEquals(50, rows(list));
		pullUp(list);
		assertEquals(60, rows(list));
	}

	@Test
	public void withoutNetworkEachScreenSaysSo() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes every screen see no connection, both for the search and for
		// the pull.
		shadowOf(cm).setActiveNetworkInfo(null);
		String netError = RuntimeEnvironment.getApplication().getString(R.string.client_err_net);
		String dialogNetError = RuntimeEnvironment.getApplication().getString(R.string.dialog_net_error);
		// Each row holds the keyword field, search button and list ids of one screen. The rows
		// match classes and onPull by index.
		int[][] screens = { { R.id.activity_yaopin_edit_key, R.id.activity_yaopin_btn_search, R.id.pull_refr_list },
				{ R.id.activity_project_edit_key, R.id.activity_project_btn_search, R.id.pull_refr_list },
				{ R.id.ed_liangding, R.id.btn_liangding_search, R.id.pull_refr_list2 } };
		Class<?>[] classes = { MedicineInsurenceYaoPinDirectoryActivity.class, ZhenLiaoProjectDirectoryActivity.class,
				DingDianHospitalQueryActivity.class };
		// The search always toasts client_err_net. The pull toasts dialog_net_error on the drug
		// and hospital screens but client_err_net on the treatment-item screen.
		String[] onPull = { dialogNetError, netError, dialogNetError };
		for (int i = 0; i < 3; i++) {
			// asSubclass narrows Class<?> so the generic screen helper accepts it.
			Activity a = screen(classes[i].asSubclass(Activity.class), screens[i][0]);
			search(a, screens[i][0], "胶囊", screens[i][1]);
			assertEquals(netError, toast());
			// Clearing the recorded toasts means the check after the pull cannot pass on the
			// search's toast.
			ShadowToast.reset();
			PullToRefreshListView list = (PullToRefreshListView) a.findViewById(screens[i][2]);
			pullUp(list);
			assertEquals(onPull[i], toast());
			// the pull ends (it once stayed stuck refreshing)
			assertFalse(list.isRefreshing());
		}
	}

	@Test
	public void theButtonsWorkWithNothingFocused() {
		// each once threw on the missing focus
		Activity drugs = Robolectric.buildActivity(MedicineInsurenceYaoPinDirectoryActivity.class).setup().get();
		// These screens are built directly instead of through screen(), so no view has the focus.
		// The picks and searches must still filter as usual, for example drug category 1 plus 胶囊
		// gives 2 rows.
		Activity items = Robolectric.buildActivity(ZhenLiaoProjectDirectoryActivity.class).setup().get();
		Activity hospitals = Robolectric.buildActivity(DingDianHospitalQueryActivity.class).setup().get();
		pick(drugs, R.id.activity_medicine_insurance_btn_info, 1);
		search(drugs, R.id.activity_yaopin_edit_key, "胶囊", R.id.activity_yaopin_btn_search);
		assertEquals(2, rows((PullToRefreshListView) drugs.findViewById(R.id.pull_refr_list)));
		pick(items, R.id.activity_zhenliao_project_btn_info_shoufei, 3);
		pick(items, R.id.activity_zhenliao_project_btn_info, 1);
		search(items, R.id.activity_project_edit_key, "肝", R.id.activity_project_btn_search);
		pick(hospitals, R.id.activity_dingdian_btn_info, 1);
		pick(hospitals, R.id.activity_dingdian_btn_info2, 1);
		search(hospitals, R.id.ed_liangding, "中医", R.id.btn_liangding_search);
		for (Activity a : new Activity[] { drugs, items, hospitals }) {
			// The title bar back button must finish each of the three screens.
			a.findViewById(R.id.title_bar_btn_back).performClick();
			assertTrue(a.isFinishing());
		}
	}

	/** A directory screen; on a device its first layout puts the focus on the keyword field. */
	static <T extends Activity> T screen(Class<T> cls, int keyField) {
		T a = Robolectric.buildActivity(cls).setup().get();
		// setCurrentFocus makes getCurrentFocus return the keyword field, as the first layout on a
		// device would.
		shadowOf(a).setCurrentFocus(a.findViewById(keyField));
		return a;
	}

	static <T extends Activity> T opened(Activity from, Class<T> cls) {
		// getNextStartedActivity removes the intent from the shadow's queue. If nothing was
		// started it returns null, and the getComponent call below then throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		// The screen is built from the same intent, so any extras it carries reach the new screen.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static String title(Activity a) {
		return text(a, R.id.title_bar_txt_titlename);
	}

	static void search(Activity a, int keyField, String key, int button) {
		((EditText) a.findViewById(keyField)).setText(key);
		a.findViewById(button).performClick();
		// idle lets the search's result reach the list before the caller asserts on it.
		idle();
	}

	/** Opens the popup of the button and taps its row at position. */
	static void pick(Activity a, int button, int position) {
		a.findViewById(button).performClick();
		// The popup opened by the button is taken to be the latest popup window, and its content
		// view must be a ListView or the cast fails.
		ListView popup = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		popup.performItemClick(null, position, position);
		idle();
	}

	static int rows(PullToRefreshListView list) {
		ListView lv = list.getRefreshableView();
		// getCount includes the pull-to-refresh header and footer views, so they are subtracted.
		// For example, a count of 13 with one header and one footer gives 11 rows.
		return lv.getAdapter() == null ? 0 : lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	/** The list holds n rows, and the view id of row i shows text. */
	static void shows(PullToRefreshListView list, int n, int i, int id, String text) {
		assertEquals(n, rows(list));
		assertEquals(text, row(list, i, id));
	}

	static String row(PullToRefreshListView list, int position, int id) {
		ListView lv = list.getRefreshableView();
		// The adapter must be a HeaderViewListAdapter. getView builds a fresh row from the wrapped
		// adapter, so the row need not be on screen.
		return ((TextView) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getView(position, null, lv)
				.findViewById(id)).getText().toString();
	}

	/** Scrolls to the end of the list and drags it up as a finger would. */
	static void pullUp(PullToRefreshListView list) {
		ListView lv = list.getRefreshableView();
		// Selecting the second-to-last entry (0 when there are fewer than two) brings the end of
		// the list on screen before the drag.
		lv.setSelection(Math.max(0, lv.getCount() - 2));
		idle();
		// All the events share t as their down time and event time.
		long t = SystemClock.uptimeMillis();
		// Each pair is an action and a distance above the list's bottom edge, since y is the
		// height minus that distance. The finger goes down 10 px up, moves through 30 and 40 to
		// 250, and lifts at 250, travelling 240 px upward.
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 30 },
				{ MotionEvent.ACTION_MOVE, 40 }, { MotionEvent.ACTION_MOVE, 250 }, { MotionEvent.ACTION_UP, 250 } }) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, list.getHeight() - e[1], 0));
		}
		// idle lets the load started by the release finish before rows are counted.
		idle();
	}
}
