/*
 * Checks the service-outlet map and outlet lists. The map tests search places, tap markers, and
 * plan bus and car routes, asserting on overlays, popups and the pixel at the map's centre.
 * Location tests feed fixes through the shadow LocationManager and check the start field,
 * recentring and the removal of listeners on destroy. The list tests walk outlet groups and kinds,
 * page outlets 20 at a time up to the last page, and open an outlet's detail map. Most steps end
 * with idle so that loads and map work finish before the asserts.
 */
package com.allatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.allatia.activity.BusinfoActivity;
import com.allatia.activity.NetWorkBitMapActivity;
import com.allatia.activity.ServiceNetMapActivity1;
import com.allatia.activity.ServiceNetWorkActivity02;
import com.allatia.activity.ServiceThirdFuWuCenterIntentActivity;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tianditu.android.maps.GeoPoint;
import com.tianditu.android.maps.ItemizedOverlay;
import com.tianditu.android.maps.MapView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The service-outlet map (through the map SDK stand-in) and the outlet lists (against the stub). */
public class ServiceOutletTest extends StubServerTest {
	/**
	 * Coordinates are in millionths of a degree, as the fix at 30.761000, 120.747000 later matched
	 * with GeoPoint(30761000, 120747000) shows. Searching 南湖 centres the map here, and its marker
	 * is tapped here.
	 */
	static final GeoPoint NANHU = new GeoPoint(30753000, 120765000);

	private static ServiceNetMapActivity1 map() {
		// idle after setup lets the screen's startup work finish before any test reads the map.
		ServiceNetMapActivity1 a = Robolectric.buildActivity(ServiceNetMapActivity1.class).setup().get();
		idle();
		return a;
	}

	private static MapView mapView(Activity a, int id) {
		MapView map = (MapView) a.findViewById(id);
		// A zero width would mean the map has no layout, and every pixel check on it would be
		// meaningless.
		assertTrue(map.getWidth() > 0);
		return map;
	}

	/** The pixel of the map at the point, which must be the middle of the map. */
	private static void assertCentredOn(MapView map, GeoPoint p) {
		Point px = map.getProjection().toPixels(p, null);
		// The centre is half the size by integer division, for example 240 for a width of 480.
		assertEquals(map.getWidth() / 2, px.x);
		assertEquals(map.getHeight() / 2, px.y);
	}

	/** Types the keyword into the destination field (it has the focus) and searches. */
	private static void search(ServiceNetMapActivity1 a, String keyword) {
		EditText destination = (EditText) a.findViewById(R.id.activity_service_net_map_mode_edit_destination);
		// The focus is set by hand because the search reads the focused field.
		shadowOf(a).setCurrentFocus(destination);
		destination.setText(keyword);
		a.findViewById(R.id.activity_service_net_map_mode_btn_search).performClick();
		idle();
	}

	/** Taps the map on the marker standing on the point. */
	private static void tap(MapView map, GeoPoint p) {
		Point px = map.getProjection().toPixels(p, null);
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			// DOWN then UP at the same spot, 8 px above the point's pixel, with zero times.
			map.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, px.x, px.y - 8, 0));
		}
	}

	private static ListView latestPopupList() {
		View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// The popup holds either the list itself or a layout that contains it under
		// pop_toast_window.
		return content instanceof ListView ? (ListView) content : (ListView) content.findViewById(R.id.pop_toast_window);
	}

	@Test
	public void theStartIsTheKnownFixElseTheDefaultPointNamedAfterTheNearestPlace() {
		// With no fix, the start field shows the default point's name.
		assertEquals("嘉兴市嘉兴火车站", text(map(), R.id.activity_service_net_map_mode_edit_start));

		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// An enabled network provider and a fix near NANHU before the screen is built name the
		// start 嘉兴市南湖.
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		shadowOf(lm).simulateLocation(location(30.753100, 120.764900));
		ActivityController<ServiceNetMapActivity1> screen = Robolectric.buildActivity(ServiceNetMapActivity1.class).setup();
		idle();
		ServiceNetMapActivity1 a = screen.get();
		assertEquals("嘉兴市南湖", text(a, R.id.activity_service_net_map_mode_edit_start));
		// a later fix moves the map there
		shadowOf(lm).simulateLocation(location(30.761000, 120.747000));
		idle();
		assertCentredOn(mapView(a, R.id.activity_service_net_mapview), new GeoPoint(30761000, 120747000));
		// closing the screen ends its location updates (they once outlived it)
		screen.pause().stop().destroy();
		assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
	}

	private static Location location(double lat, double lon) {
		Location l = new Location(LocationManager.NETWORK_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lon);
		return l;
	}

	@Test
	public void aSearchMarksItsPlacesAndATapOnOneMakesItTheDestination() {
		ServiceNetMapActivity1 a = map();
		MapView map = mapView(a, R.id.activity_service_net_mapview);
		search(a, "嘉兴");
		// 嘉兴 gives one overlay holding 5 markers.
		assertEquals(1, map.getOverlays().size());
		assertEquals(5, ((ItemizedOverlay<?>) map.getOverlays().get(0)).size());

		search(a, "南湖");
		// A search with a single result centres the map on that place.
		assertCentredOn(map, NANHU);
		tap(map, NANHU);
		// The tapped marker's name and bus lines fill the destination field and also the popup,
		// which the screen exposes through its static mPopView and mText.
		assertEquals("南湖,经过该站的公交:1路,3路,", text(a, R.id.activity_service_net_map_mode_edit_destination));
		assertEquals(View.VISIBLE, ServiceNetMapActivity1.mPopView.getVisibility());
		assertEquals("南湖,经过该站的公交:1路,3路,", ServiceNetMapActivity1.mText.getText().toString());
	}

	@Test
	public void aSearchWithoutAKeywordOrOutsideTheCityOrWithoutResultsSaysSo() {
		ServiceNetMapActivity1 a = map();
		search(a, "");
		assertEquals("请输入您要查的地点", toast());
		search(a, "西湖");
		assertEquals("在杭州市,找到结果", toast());
		search(a, "机场");
		assertEquals("没有找到结果", toast());
	}

	@Test
	public void aBusRouteListsItsPlansAndEachPlanOpensInDetail() {
		ServiceNetMapActivity1 a = map();
		search(a, "月河");
		tap(mapView(a, R.id.activity_service_net_mapview), new GeoPoint(30761000, 120747000));
		// With a destination tapped, the route button lists the bus plans in a popup. There are 2
		// plans, and the second is 2路.
		a.findViewById(R.id.activity_service_net_map_btn_ghlx).performClick();
		idle();
		ListView plans = latestPopupList();
		assertEquals(2, plans.getCount());
		assertEquals("2路", plans.getAdapter().getItem(1));

		// the last of two plans (BusinfoActivity once showed nothing for it), then the first
		plans.performItemClick(null, 1, 1);
		String second = busInfo(shadowOf(a).getNextStartedActivity());
		// The detail text is \r\n-separated and starts with the plan number, then its line. Plan 2
		// rides toward 嘉兴学院 for one stop.
		assertTrue(second, second.startsWith("方案2\r\n2路\r\n"));
		assertTrue(second, second.contains("乘坐嘉兴学院方向;\r\n经过1站"));
		plans.performItemClick(null, 0, 0);
		String first = busInfo(shadowOf(a).getNextStartedActivity());
		// The first plan's text holds only plan 1 and never mentions 方案2.
		assertTrue(first, first.contains("方案1\r\n1路\r\n") && first.contains("乘坐南湖方向;") && !first.contains("方案2"));
	}

	private static String busInfo(Intent intent) {
		return text(Robolectric.buildActivity(BusinfoActivity.class, intent).setup().get(), R.id.tv_businfo_timesline);
	}

	@Test
	public void aCarRouteGoesFromTheStartToTheDestination() {
		ServiceNetMapActivity1 a = map();
		Button car = (Button) a.findViewById(R.id.activity_service_net_map_mode_btn_car);
		car.performClick();
		// Once clicked, the car mode button takes the checkcolor colour.
		assertEquals(a.getResources().getColor(R.color.checkcolor), car.getCurrentTextColor());
		MapView map = mapView(a, R.id.activity_service_net_mapview);
		search(a, "南湖");
		tap(map, NANHU);
		a.findViewById(R.id.activity_service_net_map_btn_ghlx).performClick();
		idle();
		// The driving route is the last overlay added.
		assertEquals("DrivingOverlay", map.getOverlays().get(map.getOverlays().size() - 1).getClass().getSimpleName());
		// The map centres on the midpoint of the two route ends, for example latitude (30763080 +
		// 30753000) / 2 = 30758040.
		assertCentredOn(map, new GeoPoint((30763080 + 30753000) / 2, (120755840 + 120765000) / 2));
	}

	@Test
	public void theMapAndTheListSwitchToEachOther() {
		ServiceNetMapActivity1 a = map();
		a.findViewById(R.id.activity_service_net_tv_more_info).performClick();
		// Each side finishes itself as it starts the other, so the two screens never stack.
		assertTrue(a.isFinishing());
		assertEquals(ServiceNetWorkActivity02.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		ServiceNetWorkActivity02 list = Robolectric.buildActivity(ServiceNetWorkActivity02.class).setup().get();
		list.findViewById(R.id.activity_service_network_mode02).performClick();
		assertTrue(list.isFinishing());
		assertEquals(ServiceNetMapActivity1.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aGroupShowsItsKindsAndAKindOpensItsOutlets() {
		// a kind without its type (once the whole list was lost)
		server.table("outlet_kinds").get(3).getAsJsonObject().remove("type");
		ServiceNetWorkActivity02 a = Robolectric.buildActivity(ServiceNetWorkActivity02.class).setup().get();
		idle();
		ListView groups = (ListView) a.findViewById(R.id.service_list_fnodes);
		assertEquals(2, groups.getCount());
		View row = groups.getAdapter().getView(1, null, groups);
		// idle after getView lets the row's icon load before the drawable check.
		idle();
		assertEquals("社保医保服务", ((TextView) row.findViewById(R.id.item_service_network_textv)).getText().toString());
		assertNotNull(((ImageView) row.findViewById(R.id.item_service_network_image)).getDrawable());

		groups.performItemClick(null, 1, 1);
		idle();
		ListView kinds = latestPopupList();
		// Group 1 has 2 kinds. Kind 1 starts the outlet list with twtype "5" and its name.
		assertEquals(2, kinds.getCount());
		kinds.performItemClick(null, 1, 1);
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals("5", intent.getStringExtra("twtype"));
		assertEquals("医保定点药店", intent.getStringExtra("name"));
	}

	private static ServiceThirdFuWuCenterIntentActivity outlets(String twtype, String name) {
		// The outlet screen takes its kind from the twtype extra and its title from the name
		// extra.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceThirdFuWuCenterIntentActivity.class)
				.putExtra("twtype", twtype).putExtra("name", name);
		ServiceThirdFuWuCenterIntentActivity a = Robolectric.buildActivity(ServiceThirdFuWuCenterIntentActivity.class, intent).setup().get();
		idle();
		return a;
	}

	private static int rows(ListView list) {
		// The list's header and footer views are subtracted so only outlet rows count.
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	@Test
	public void outletsComeAPageAtATimeUpToTheLastPage() {
		ServiceThirdFuWuCenterIntentActivity a = outlets("2", "银行代办网点");
		PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.pull_refr_list);
		assertEquals("银行代办网点服务网点", text(a, R.id.title_bar_txt_titlename));
		// 23 outlets at 20 a page make 2 pages, and the header reports page, total and page count.
		assertEquals("当前为第1页，共23条数据，共2页", text(a, R.id.activity_tv_service_title));
		assertEquals(20, rows(list.getRefreshableView()));

		// the last page (once never shown), then a pull past it (once a crash)
		a.onRefresh(list);
		// The first pull shows page 2 with all 23 rows. The second finds nothing further, toasts,
		// and leaves both header and rows unchanged.
		idle();
		assertEquals("当前为第2页，共23条数据，共2页", text(a, R.id.activity_tv_service_title));
		assertEquals(23, rows(list.getRefreshableView()));
		a.onRefresh(list);
		idle();
		assertEquals("没有更多内容了!", toast());
		assertEquals("当前为第2页，共23条数据，共2页", text(a, R.id.activity_tv_service_title));
		assertEquals(23, rows(list.getRefreshableView()));

		// a pull without network ends (it once stayed stuck refreshing)
		shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Clearing the refreshing state first means the check below sees only the offline pull's
		// result.
		list.setRefreshing(false);
		a.onRefresh(list);
		assertFalse(list.isRefreshing());
	}

	@Test
	public void anOutletShowsItsAddressPhonePictureAndPlace() {
		ServiceThirdFuWuCenterIntentActivity a = outlets("4", "社保经办大厅");
		((PullToRefreshListView) a.findViewById(R.id.pull_refr_list)).getRefreshableView().performItemClick(null, 1, 0);
		// List position 1 opens the outlet's detail screen.
		NetWorkBitMapActivity b = Robolectric.buildActivity(NetWorkBitMapActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		idle();
		assertEquals("嘉兴市社会保险事业管理服务中心", text(b, R.id.title_bar_txt_titlename));
		assertEquals("地址：嘉兴市南湖区东升路220号", text(b, R.id.activity_bitmap_network_tv_address));
		assertEquals("联系电话：0573-82141190", text(b, R.id.activity_bitmap_network_tv_telno));
		assertNotNull(((ImageView) b.findViewById(R.id.activity_bitmap_network_iv_image)).getDrawable());
		MapView map = mapView(b, R.id.main_mapview);
		// The marker view's horizontal centre and bottom edge must meet the map centre, so its tip
		// stands on the outlet's place.
		View marker = map.getChildAt(0);
		assertEquals(map.getWidth() / 2, (marker.getLeft() + marker.getRight()) / 2);
		assertEquals(map.getHeight() / 2, marker.getBottom());
	}
}
