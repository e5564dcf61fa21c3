/*
 * Shows a map centred on the device's position, or on a fixed fallback point, and lets the user
 * search places by keyword, pick one as a destination by tapping its marker, and plan a bus or
 * driving route to it. Searches, route plans and reverse geocoding are sent to the map library and
 * answered through this activity's listener methods: OnGetPoiResult rebuilds the markers,
 * onDrivingResult installs DrivingOverlay, and onTransitResult lists up to three plans in a popup
 * and adds a BusOverlay. Several views and the start and end points sit in static fields so that
 * the static OverItemT can reach them. Route planning needs mStart, set in initView, and mEnd, set
 * by a marker tap; flag chooses transit or driving.
 */
package com.allatia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.allatia.adapter.ToastAdapter;
import com.example.allatia.R;
import com.tianditu.android.maps.GeoPoint;
import com.tianditu.android.maps.ItemizedOverlay;
import com.tianditu.android.maps.MapController;
import com.tianditu.android.maps.MapView;
import com.tianditu.android.maps.MyLocationOverlay;
import com.tianditu.android.maps.OnGetPoiResultListener;
import com.tianditu.android.maps.Overlay;
import com.tianditu.android.maps.Overlay.Snappable;
import com.tianditu.android.maps.OverlayItem;
import com.tianditu.android.maps.PoiInfo;
import com.tianditu.android.maps.PoiSearch;
import com.tianditu.android.maps.PoiSearch.ProvinceInfo;
import com.tianditu.android.maps.Projection;
import com.tianditu.android.maps.TBusRoute;
import com.tianditu.android.maps.TDrivingRoute;
import com.tianditu.android.maps.TDrivingRouteResult;
import com.tianditu.android.maps.TGeoAddress;
import com.tianditu.android.maps.TGeoDecode;
import com.tianditu.android.maps.TTransitLine;
import com.tianditu.android.maps.TTransitResult;
import com.tianditu.android.maps.TTransitSegmentInfo;
import com.tianditu.android.maps.TTransitSegmentLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the click listener for its buttons and as the listener for the four
 * asynchronous result kinds, so every reply lands in a method of this class.
 */
public class ServiceNetMapActivity1 extends Activity implements OnClickListener,TBusRoute.OnTransitResultListener,OnGetPoiResultListener,TDrivingRoute.OnDrivingResultListener,TGeoDecode.OnGeoResultListener{
	private MapController mController ;					//控制地图缩放比例
	/**
	 * Static so the static OverItemT and LocationOverlay can reach it; it refers to the map of the
	 * most recently created instance.
	 */
	private static MapView mapView;						//地图view
	private PoiSearch poi;								//搜索目的地
	private  static EditText editDestination;						//目的地输入框
	private static TextView tvMyAddress;						//我的位置输入框
	private Button btnSearch,btnGhlx,btnCar,btnTransit;									//搜索按钮，路径规划，驾车模式，公交模式
	private static Context mCon; //上下文 
	/**
	 * Built once in initView and reused; each driving result replaces only the result it draws.
	 */
	private static DrivingOverlay mDrivingOverlay = null;//驾车路线覆盖物
	private TBusRoute busRoute;
	private LocationOverlay myLocation; //我的位置
	private TextView tvMap;  //更多详细信息
    public static  View mPopView= null;	    //弹出泡泡
	private PopupWindow mPopupWindow;     
	/**
	 * Set only in initView, from the first fix or the fallback point, and used as the origin for
	 * both planners; later location updates do not change it.
	 */
	private static GeoPoint mStart = null;        //开始坐标
	/**
	 * Null until a marker is tapped in OverItemT.onTap; both planning branches refuse to start
	 * while it is null.
	 */
	private static GeoPoint mEnd = null;          //目标坐标
	/**
	 * Waypoints handed to the driving planner and drawn by DrivingOverlay.
	 */
	private ArrayList<GeoPoint> mPoints = new ArrayList<GeoPoint>();     //定义途经点 
	/**
	 * True selects transit, false selects driving; it starts as transit and is switched by the two
	 * mode buttons.
	 */
	private boolean flag = true;  //标记，判断进行哪种模式的搜索（公交、驾车）
	/**
	 * Flat list of display lines for every listed transit plan, sent whole to BusinfoActivity.
	 */
	ArrayList<String> data;
	/**
	 * One line name per listed plan, in the same order as the popup rows, so a row position
	 * indexes it directly.
	 */
	List<String>  list;
	ListView toast;                 //公交方案列表
	InputMethodManager inputMethodManager;
	 public static TextView mText;					//设置pop中的textview
	 @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_service_net_map_mode);
	     	// mCon and inputMethodManager must be set before initView and before any click,
	     	// because searching, route callbacks and keyboard hiding use them.
	     	mCon = this;
	     	inputMethodManager = (InputMethodManager) this    
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			initView();
	    }
	 
	 @Override
	 public boolean onTouchEvent(MotionEvent event) {    
	    // Only touches that no child view consumed reach here; on touch-down the keyboard is
	    // hidden.
	    if (event.getAction() == MotionEvent.ACTION_DOWN) {    
	        // hideSoftInputFromWindow needs a window token, so the keyboard is hidden only while
	        // some view has focus and a token.
	        if (getCurrentFocus() != null     
	            && getCurrentFocus().getWindowToken() != null) { 
	            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()    
	                    .getWindowToken(),    
	            		InputMethodManager.HIDE_NOT_ALWAYS);    
	        } 
	    }    
	     return super.onTouchEvent(event);
	}

	 /** The location updates and the my-location tracking that initView starts end with the screen. */
	 @Override
	 protected void onDestroy() {
		 ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(myLocation);
		 myLocation.disableMyLocation();
		 super.onDestroy();
	 }
	 
	 /**
	  * The most recent transit result; onTransitResult and BusOverlay.initBus both write it, and
	  * BusOverlay.drawBusLine reads it on every frame.
	  */
	 private TTransitResult mResult = null;              //公交规划数据
	 
	 /**
	  * Order matters here: views are found first, then the driving overlay and listeners, then the
	  * map's zoom, then the location overlay and updates, then the start marker, and the bubble
	  * view is added to the map last.
	  */
	 private void initView(){
		 //初始化控件
		    Button btnBack;											//返回键
			TextView tvTitle; 										//标题 
			btnBack =(Button)findViewById(R.id.title_bar_btn_back);
			tvTitle =(TextView)findViewById(R.id.title_bar_txt_titlename);
			tvTitle.setText("地图");
			mapView = (MapView)findViewById(R.id.activity_service_net_mapview);
			tvMap = (TextView)findViewById(R.id.activity_service_net_tv_more_info);
			editDestination = (EditText)findViewById(R.id.activity_service_net_map_mode_edit_destination);
			btnSearch = (Button)findViewById(R.id.activity_service_net_map_mode_btn_search);
			btnCar = (Button)findViewById(R.id.activity_service_net_map_mode_btn_car);
			btnTransit = (Button)findViewById(R.id.activity_service_net_map_mode_btn_transit);
			tvMyAddress = (TextView)findViewById(R.id.activity_service_net_map_mode_edit_start);
			btnGhlx = (Button)findViewById(R.id.activity_service_net_map_btn_ghlx);
			mDrivingOverlay = new DrivingOverlay(ServiceNetMapActivity1.this);              //驾车路况
			
			//地理反编码
			TGeoDecode decode = new TGeoDecode(this);   
	        //监听
			btnBack.setOnClickListener(this);
			tvMap.setOnClickListener(this);
			btnSearch.setOnClickListener(this);
			btnCar.setOnClickListener(this);
			btnTransit.setOnClickListener(this);
			btnGhlx.setOnClickListener(this);
			
	  		// Cleared so the start marker's title is empty; OverItemT.onTap shows tvMyAddress in
	  		// the bubble for an empty title, so the decoded address appears once it has arrived.
	  		tvMyAddress.setText("");
			mapView.setBuiltInZoomControls(false);  						 //是否添加内置缩放控件
			mapView.setLogoPos(0);                    //调整Logo
			mController = mapView.getController(); 
			mController.setZoom(15);
			
			//显示我的位置
			List<Overlay> list = mapView.getOverlays();
			myLocation = new LocationOverlay(this ,mapView);
			// Location updates are removed and tracking is switched off in onDestroy.
			myLocation.enableMyLocation();
			list.add(myLocation);
			LocationManager m_locationManager;
			m_locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		    //网络定位可用时请求位置更新
			if(m_locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
				m_locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
		                1000, 0, myLocation); 
		    }
			// getMyLocation gives null when there is no fix yet, which selects the fallback branch
			// below.
			mStart = myLocation.getMyLocation();
			if(mStart!=null){		
				decode.search(mStart);
				Drawable marker=getResources().getDrawable(R.drawable.poi_xml);
				// Each OverItemT built here holds a single item at index 0, the start position.
				OverItemT io  =new OverItemT(marker, getApplicationContext());//用OverItemT函数复写onTap方法
				OverlayItem item = new OverlayItem(mStart,tvMyAddress.getText().toString(),Integer.toString(0));//从原点mStart,创建一个覆盖物item
				io.addItem(item);						      //overlay添加 覆盖物item
				item.getMarker(4);  //获取focused状态的marker
				mController.animateTo(mStart);
				// populate() has to run after every addItem so the overlay picks up size() and
				// createItem().
				io.Populate();
				list.add(io);
				mapView.postInvalidate();	
			}else{
				//无法定位时使用默认坐标
				mStart = new GeoPoint(30763080, 120755840);
				decode.search(mStart);
				Drawable marker=getResources().getDrawable(R.drawable.poi_xml);
				OverItemT io  =new OverItemT(marker, getApplicationContext());//用OverItemT函数复写onTap方法
				OverlayItem item = new OverlayItem(mStart,tvMyAddress.getText().toString(),Integer.toString(0));//从原点mStart,创建一个覆盖物item
				io.addItem(item);						      //overlay添加 覆盖物item
				item.getMarker(4);  //获取focused状态的marker
				mController.animateTo(mStart); 
				io.Populate();
				list.add(io);
				mapView.postInvalidate();
			}
			
			// The bubble is inflated once and added to the map hidden; OverItemT.onTap moves it to
			// the tapped point and shows it, and a tap on the map hides it again.
			mPopView = super.getLayoutInflater().inflate(R.layout.popview, null); // 弹出出现气泡的标志
			mText = (TextView) mPopView.findViewById(R.id.text);
			mapView.addView(mPopView,new MapView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null,
					51));
			mPopView.setVisibility(View.GONE);
			System.out.println("mstart:"+mStart);
	 }
	 
	 @Override
	public void onClick(View v) {
		 switch (v.getId()) {    
		 	case R.id.activity_service_net_map_mode_btn_search:             //搜索目的地
		 		// An empty query only shows a hint; the keyboard is hidden only when a view has
		 		// focus, since the token comes from it.
		 		if(editDestination.getText()!=null&&!editDestination.getText().toString().equals("")){
		 			if (getCurrentFocus() != null)
		 				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()  
		 	                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);  
		 	        
		 			String searchcondition = editDestination.getText().toString();
		 			// A new PoiSearch is made for each query, and its results arrive in
		 			// OnGetPoiResult.
		 			poi = new PoiSearch(mCon,this,mapView);
		 			poi.search("156330400",searchcondition);
		 		}else{
		 			Toast.makeText(getApplicationContext(), "请输入您要查的地点", Toast.LENGTH_SHORT).show();
		 		}
		 		break;
		 	case R.id.activity_service_net_map_mode_btn_transit:            //切换公交模式
		 		flag = true;
		 		// Switching mode clears the destination text, but mEnd keeps the last tapped
		 		// point, so planning still works without a new tap.
		 		editDestination.setText("");
		 		btnTransit.setBackgroundResource(R.drawable.shape_online_choosed);
		 		btnCar.setBackgroundResource(R.drawable.shape_offline_normal);
		 		btnTransit.setTextColor(this.getResources().getColor(R.color.checkcolor));
		 		btnCar.setTextColor(this.getResources().getColor(R.color.normalcolor));
		 		break;
		 	case R.id.activity_service_net_map_mode_btn_car:                //点击，切换成自驾模式
		 		flag = false;
		 		editDestination.setText("");
		 		btnTransit.setBackgroundResource(R.drawable.shape_online_normal);
		 		btnCar.setBackgroundResource(R.drawable.shape_offline_chosed);
		 		btnTransit.setTextColor(this.getResources().getColor(R.color.normalcolor));
		 		btnCar.setTextColor(this.getResources().getColor(R.color.checkcolor));
		 		break;
		 	case R.id.activity_service_net_map_btn_ghlx:                    //路径规划	 
		 		// Both branches plan from mStart to mEnd; the transit reply goes to
		 		// onTransitResult and the driving reply to onDrivingResult.
		 		if(flag){
		 			System.out.println("公交路线");
		 			if(mEnd == null){
		 				Toast.makeText(this, "请选择目的地后再规划！", Toast.LENGTH_SHORT).show();
		 			}
		 			//公交规划
		 			else{
		 				busRoute = new TBusRoute(this);
		 				busRoute.startRoute(mStart,mEnd,1);
		 				
		 			}
		 		}else{ 
		 			//驾车规划
		 			System.out.println("驾车路线");
		 			if(mEnd == null){
		 				Toast.makeText(this, "请选择目的地后再规划！", Toast.LENGTH_SHORT).show();
		 			}
		 			else{  		
		 				TDrivingRoute route = new TDrivingRoute(this); 				
		 				route.startRoute(mStart, mEnd , mPoints, 0);
		 			}	
		 		}
		 	break;
		 	case R.id.activity_service_net_tv_more_info:            //更多详细信息
		 		// This screen closes and the detail screen opens in its place.
		 		finish(); 
		 		Intent intent1 = new Intent(ServiceNetMapActivity1.this,ServiceNetWorkActivity02.class);
		 		startActivity(intent1);
		 		
		 		break;
		 	case R.id.title_bar_btn_back://返回
				finish();
		break;
	
		}
	}
	 
	 
	 @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			//停止地图动画
			mapView.getController().stopAnimation(false);
			// Starts as true, so the back key and the delete key on an empty destination box both
			// report the key as consumed.
			boolean ret = true;
			if(keyCode == KeyEvent.KEYCODE_BACK){
				finish();
		    }else if(keyCode == KeyEvent.KEYCODE_DEL&&editDestination.getText().toString().equals("")){
 				ret= true;
 			}else{
 				ret = super.onKeyDown(keyCode, event);
 			}
			return ret;
		}

		// 搜索结果
		@Override
		public void OnGetPoiResult(ArrayList<PoiInfo> poiInfo,
				ArrayList<ProvinceInfo> cityInfo, String keyword, int error) {

			// There are three outcomes: places found become markers, no places but matching cities
			// gives a toast naming them, and nothing gives a no-results toast.
			if (null != poiInfo && 0 != poiInfo.size()) {
				List<Overlay> list = mapView.getOverlays();
				// Clearing removes every overlay, including the location overlay, the start marker
				// and any route overlay, so only the new result markers stay.
				list.clear();
				Drawable marker=getResources().getDrawable(R.drawable.poi_xml);
				OverItemT io  =new OverItemT(marker, getApplicationContext());//用OverItemT函数复写onTap方法
				   
				// Each title is the place name plus the lines serving it; a place named A with
				// lines L1 and L2 gets "A,经过该站的公交:L1,L2,", and its snippet is its index as text.
				for (int i = 0; i < poiInfo.size(); i++) {
					PoiInfo p = poiInfo.get(i);
					String strBusTemp = "";
					int nBus = p.mBusLine.size();			
					if (nBus > 0) {
						strBusTemp = ",经过该站的公交:";
					}
					for (int j = 0; j < nBus; j++) {
						strBusTemp += p.mBusLine.get(j).getName() + ",";				
					}
					OverlayItem item = new OverlayItem(p.mPoint,p.mStrName+strBusTemp, Integer.toString(i));
					io.addItem(item);		   
					item.getMarker(4);
				}
				// The map moves to the first result only; the others may lie off screen.
				GeoPoint center = poiInfo.get(0).mPoint;
				mapView.getController().animateTo(center);   
				io.Populate();
				list.add(io);
				mapView.postInvalidate();
			} else if (null != cityInfo && 0 != cityInfo.size()) {
				String strInfo = "在";
				for (int i = 0; i < cityInfo.size(); i++) {
					PoiSearch.CityInfo c = cityInfo.get(i);
					strInfo += c.mStrName + ",";
				}
				strInfo += "找到结果";
				Log.v("sdk", strInfo);
				Toast.makeText(getApplicationContext(), strInfo, Toast.LENGTH_SHORT).show();
			} else {
				String strInfo = "没有找到结果";
				Log.v("sdk", strInfo);
				Toast.makeText(getApplicationContext(), strInfo, Toast.LENGTH_SHORT).show();
			}
		}

		//驾车路线搜索
		@Override
		public void onDrivingResult(TDrivingRouteResult result, int errCode) {
			// Any non-zero code counts as a failure and leaves the current overlays unchanged.
			if (errCode != 0) {
				Toast.makeText(this, "规划出错！", Toast.LENGTH_SHORT).show();
			} else {
				mDrivingOverlay.setDrivingResult(result);//	result：驾车结果
				GeoPoint center = result.getCenterPoint();                   
				mapView.getController().animateTo(center);    //中心地图移动到center位置
				
				// Removing before adding keeps a single copy of the overlay in the list and puts
				// it on top; the earlier clear in OnGetPoiResult may already have taken it out.
				if (mDrivingOverlay != null) {      
					mapView.getOverlays().remove(mDrivingOverlay);   
				}
				mapView.getOverlays().add(mDrivingOverlay);            //地图添加mDrivingOverlay
				mapView.postInvalidate();
				String strInfo = "";
				int nCount = result.getSegmentCount();                //获取线段（路段）的数量
				for (int i = 0; i < nCount; i++) {
				strInfo += "描述：" + result.getSegDescription(i);       //第i个线段描述
				strInfo += "起点坐标" + result.getStartPoint(i);         //第i个线段起点
				strInfo += "街道名称" + result.getStreetName(i);          //第i个线段的街道
				}
			
			}
		}
		//反地理编码
		@Override
		public void onGeoDecodeResult(TGeoAddress addr, int errCode) {
			if (errCode != 0) {
				tvMyAddress.setText("没有找到对应的位置");
			} else {
				tvMyAddress.setText(addr.getFullName());
			}
		}
		
//以下为公交路线规划
		@Override
		public void onTransitResult(TTransitResult transitResult, int errCode) {
			 // A null result or one with no lines is only printed; nothing on screen changes.
			 if (null == transitResult || 0 == transitResult.getTransitLines().size()){
				 System.out.println("result的值："+transitResult);
			 }else{
				  mResult = transitResult;
				  data = new ArrayList<String>();
				  list = new ArrayList<String>();
				  //最多列出前三个方案
				  for(int i=0;i<3 && i<mResult.getTransitLines().size();i++){
					  TTransitLine line = mResult.getTransitLines().get(i);
					  data.add("");
					  data.add("方案" + (i+1));
					  data.add(line.getName());
					  list.add(line.getName());
					  data.add("线路里程："+line.getLength()+"米");
					  data.add("线路用时："+line.getCostTime()+"分");
					  ArrayList<TTransitSegmentInfo> segInfos;
					  segInfos = line.getSegmentInfo();
					  for(int j=0;j<segInfos.size();j++){
						  TTransitSegmentInfo segInfo = segInfos.get(j);
						  data.add("");
						  String str =  "路段" + (j+1);
						  // Segment type 1 is treated as walking, 2 as bus, 3 as subway, and any
						  // other as a transfer inside a station.
						  if(segInfo.getType() == 1){
							  str +=  "（步行）";
							  data.add(str);
							  // An empty end name means the walk ends at the destination.
							  if(segInfo.getEnd().getName().equals("")){
								  data.add("当前位置步行至目的地。");
							  }else{
								  data.add("从当前位置步行到达"+segInfo.getEnd().getName()+"。");
							  }
							  ArrayList<TTransitSegmentLine> segLines = segInfo.getSegmentLine();
							  for(int k=0;k<segInfo.getSegmentLine().size();k++){
								  TTransitSegmentLine segLine = segLines.get(k);
								  data.add("本段全程共"+segLine.getLength()+"米。");
							  }
						  }else if(segInfo.getType() == 2){
							  str +=  "（公交）";
							  data.add(str);
							
							  data.add(segInfo.getStart().getName()+"上车，"+segInfo.getEnd().getName()+"下车;");
							  ArrayList<TTransitSegmentLine> segLines =segInfo.getSegmentLine();
							  // For bus segments only the first line piece is read, so the segment
							  // needs at least one.
							  for(int k=0; k < 1 ;k++){
								  TTransitSegmentLine segLine = segLines.get(k);
								  data.add("乘坐"+segLine.getDirection()+"方向;");
								  data.add("经过"+segLine.getStationCount()+"站，本段全程共"+segLine.getLength()+"米。");
							  }
						  }else if(segInfo.getType() == 3){
							  str +=  "（地铁）";
							  data.add(str);
							  data.add(segInfo.getStart().getName()+"上车，"+segInfo.getEnd().getName()+"下车;");
							  ArrayList<TTransitSegmentLine> segLines = segInfo.getSegmentLine();
							  for(int k = 0;k < segInfo.getSegmentLine().size();k++){
								  TTransitSegmentLine segLine = segLines.get(k);
								  data.add("乘坐"+segLine.getDirection()+"方向;");
								  data.add("经过"+segLine.getStationCount()+"站，本段全程共"+segLine.getLength()+"米。");
							  }
						  
						  }else{
							  str +=  "(站内换乘)";
						  }
					  }
				  }
				
				// The popup rows come from list, one per plan; data holds the full text that the
				// detail screen receives.
				ToastAdapter adapter = new ToastAdapter(list,getApplicationContext());
				busToast(adapter );
				// Each successful result adds another BusOverlay, always showing plan 0; earlier
				// ones stay until OnGetPoiResult clears the overlays.
				BusOverlay busOverlay = new BusOverlay(this);
				busOverlay.initBus(mCon, mResult, 0);                                //0,选中的方案
				mapView.getOverlays().add(busOverlay);
				      
			 }
		}
		
		/**
		 * Shows the plan names in a full-width popup at the bottom of the window, anchored to the
		 * planning button.
		 */
		public void busToast(ToastAdapter toastAdapter){
			toast = new ListView(this);
			toast.setDivider(null);
			toast.setDividerHeight(0);				
			toast.setAdapter(toastAdapter) ;
			mPopupWindow = new PopupWindow(toast, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			mPopupWindow.setOutsideTouchable(true);
			// PopupWindow dismisses on outside touches only when it has a background, so an empty
			// bitmap drawable is set.
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			mPopupWindow.setFocusable(true);
			mPopupWindow.showAtLocation(btnGhlx, Gravity.BOTTOM, 0, 0);
			mPopupWindow.isShowing();
			
			toast.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The row position indexes both list and the plan numbering in data, because
					// both were filled in the same order.
					String  str = list.get(position);
					Intent mIntent = new Intent(ServiceNetMapActivity1.this,BusinfoActivity.class);
					Bundle mBundle = new Bundle();
					mBundle.putStringArrayList("data",data);  
					mIntent.putExtras(mBundle); 
					mIntent.putExtra("str", str);
					mIntent.putExtra("position", position);
					startActivity(mIntent);
					
				}	
			});
		}
		
		 //公交覆盖物	
		class BusOverlay extends Overlay{
			/**
			 * Plan index that drawBusLine reads from the shared mResult.
			 */
			private int mSelected;
			private Paint  mPaint = null;
			private Drawable mDrawableStart = null;     //绘制起点,终点
			private Drawable mDrawableEnd = null;
			private Drawable mDrawableBus = null;  //公交换乘
			private ArrayList<Point> m_fBusResultPoints = null;     //存储Point坐标
					
			public BusOverlay(Context con){
				mPaint = new Paint();
				m_fBusResultPoints = new ArrayList<Point>();
			}
			public void initBus(Context con,TTransitResult result,int selected){
				// Writes the activity's mResult, not a field of this overlay; drawing always reads
				// that shared value.
				mResult =  result;
				
				// The null checks load each icon only once per overlay.
				if(mDrawableStart == null){
					mDrawableStart = con.getResources().getDrawable(R.drawable.icon_route_start);
				}	
				if(mDrawableEnd == null){
					mDrawableEnd = con.getResources().getDrawable(R.drawable.icon_route_end);
				}
				if(mDrawableBus == null){
					mDrawableBus = con.getResources().getDrawable(R.drawable.icon_busroute_change_bus);
				}
			}
			
			/*
			 * 绘制
			 * */
			@Override
			public void draw(Canvas canvas, MapView mapView, boolean shadow) {
				// The shadow pass is skipped so the route is drawn once per frame.
				if(!shadow){
					 mPaint.setAntiAlias(true);                 //防锯齿
					 mPaint.setStrokeWidth(5);
					 mPaint.setStyle(Style.STROKE); 
					 drawBusLine(canvas, mapView);
				}
			}
			/*
			 * 画公交路线*/
			
			public void drawBusLine(Canvas canvas, MapView mapView) {
				// Each segment gets its own path, colour and draw call, and the path is reset
				// afterwards so segments do not join.
				m_fBusResultPoints.clear();
				Path busPath = new Path();
				ArrayList<TTransitLine> lines = mResult.getTransitLines();
				
				ArrayList<TTransitSegmentInfo> segs = lines.get(mSelected).getSegmentInfo();
				for(int line = 0;line < segs.size(); line++){
					// Only the first line piece of each segment supplies the shape, and the moveTo
					// below needs at least one point.
					ArrayList<GeoPoint> points =  segs.get(line).getSegmentLine().get(0).getShapePoints();
					m_fBusResultPoints = LatlonsToCoordinate(mapView.getProjection(), points);
					
					int size = m_fBusResultPoints.size();
				    
				    busPath.moveTo(m_fBusResultPoints.get(0).x, m_fBusResultPoints.get(0).y);//起点
				    for(int i = 0;i < size;++i){
				    	Point p = m_fBusResultPoints.get(i);
				    	busPath.lineTo(p.x,p.y);
				    }
				    
				    busPath.setLastPoint(m_fBusResultPoints.get(size-1).x, m_fBusResultPoints.get(size-1).y);
				    // Walking segments are drawn in a semi-transparent dark red and all other
				    // segments in a semi-transparent light blue.
				    if(segs.get(line).getType() == 1)
					{
						//步行路段
						mPaint.setARGB(178, 120, 5, 3);
					}
					else
					{
						mPaint.setARGB(204, 0, 174, 255);
					}
				    canvas.drawPath(busPath, mPaint);
				    
				    busPath.reset();
				    
					//换乘
					GeoPoint endPoint = segs.get(line).getEnd().getPoint();
					GeoPoint startPoint = segs.get(line).getStart().getPoint();
					
					// The transfer icon is centred on the segment's start point. It is drawn only
					// for bus segments after the first. For example, a 40×40 icon at (200,300)
					// gets bounds 180,280 to 220,320.
					Point transfer = mapView.getProjection().toPixels(startPoint, null);
					
					int w = mDrawableBus.getIntrinsicWidth();
					int h = mDrawableBus.getIntrinsicHeight();
					if(line != 0 )
					if(segs.get(line).getType() == 2)
					{
						mDrawableBus.setBounds(transfer.x - w / 2, transfer.y - h/2,transfer.x + w / 2, transfer.y + h/2);
						mDrawableBus.draw(canvas);
					}
				 
				}
				
				//起点和终点坐标
			    int lineIndex = 0;
			    // The start and end icons always come from plan 0, from the start of its first
			    // segment and the end of its last.
			    int stepIndex = lines.get(lineIndex).getSegmentInfo().size()-1;
				GeoPoint startPoint = lines.get(lineIndex).getSegmentInfo().get(lineIndex).getStart().getPoint();
				GeoPoint endPoint = lines.get(lineIndex).getSegmentInfo().get(stepIndex).getEnd().getPoint();
				//画起点
				Point start = mapView.getProjection().toPixels(startPoint, null);
				
				int w = mDrawableStart.getIntrinsicWidth();
		        int h = mDrawableStart.getIntrinsicHeight();
		        int offsetY = 8;
		        // The icon's bottom sits offsetY pixels below the point, horizontally centred; a
		        // 30×40 icon at (100,200) gets bounds 85,168 to 115,208.
		        mDrawableStart.setBounds(start.x- w/2, start.y-h+offsetY, start.x + w/2,start.y+offsetY);
		        mDrawableStart.draw(canvas);
		     
				//画终点
		     
				Point end = mapView.getProjection().toPixels(endPoint, null);
				w = mDrawableEnd.getIntrinsicWidth();
				h = mDrawableEnd.getIntrinsicHeight();
				mDrawableEnd.setBounds(end.x- w/2, end.y-h+offsetY, end.x + w/2,end.y+offsetY);
				mDrawableEnd.draw(canvas);
			}
			/*
			 * 坐标转换
			 * */	
		      
		    private ArrayList<Point> LatlonsToCoordinate(Projection proj,
				ArrayList<GeoPoint> latlons) {                                                    //proj 投影地图
		    	// Returns a new list of screen points in the same order as the input.
		    	ArrayList<Point> fl = new ArrayList<Point>();
				for (int i = 0; i < latlons.size(); i++) {
					GeoPoint gPoint = latlons.get(i);
					Point point = proj.toPixels(gPoint,null );                   //转屏幕坐标
					fl.add(point);
				}
				return fl;
		     }
		}
		
		//驾车覆盖物
	  class DrivingOverlay extends Overlay{
			
			private TDrivingRouteResult mResult = null;
			private Drawable mDrawableStart = null;
			private Drawable mDrawableEnd = null;
			private Drawable mDrawableMid = null;
			
			public DrivingOverlay(Context con){
				if(mDrawableStart == null){
					mDrawableStart = con.getResources().getDrawable(R.drawable.icon_route_start);
				}
					
				if(mDrawableEnd == null){
					mDrawableEnd = con.getResources().getDrawable(R.drawable.icon_route_end);
				}
			}
			void setDrivingResult(TDrivingRouteResult result) {
				mResult = result;
			}

			@Override
			public void draw(Canvas canvas, MapView mapView, boolean shadow) {
				super.draw(canvas, mapView, shadow);
				// Nothing is drawn until onDrivingResult has supplied a result.
				if (null == mResult) {
					return;
				}
				ArrayList<GeoPoint> points = mResult.getShapePoints();
				Point[] pointScr = convertPoints(mapView.getProjection(), points);

				// Only the colour is left unset, so the route uses Paint's default black.
				Paint paintRoad = new Paint();
			    paintRoad.setAntiAlias(true);                 //防锯齿
			    paintRoad.setStrokeWidth(5);
			    paintRoad.setStyle(Paint.Style.STROKE);
				Path pathRoad = new Path();
				pathRoad.moveTo(pointScr[0].x, pointScr[0].y);
				for (int i = 1; i < pointScr.length; i++) {
					pathRoad.lineTo(pointScr[i].x, pointScr[i].y);
				}
				canvas.drawPath(pathRoad, paintRoad);
				pathRoad.reset();

				for (int i = 0; i < mResult.getSegmentCount(); i++) {
				}
               
				int w = mDrawableStart.getIntrinsicWidth();
		        int h = mDrawableStart.getIntrinsicHeight();
		        // Icons are bottom-centred on the point; a 20×30 icon at (50,80) gets bounds 40,50
		        // to 60,80.
		        mDrawableStart.setBounds(pointScr[0].x- w/2, pointScr[0].y-h, pointScr[0].x + w/2,pointScr[0].y);
		        mDrawableStart.draw(canvas);
		        
		        Point end = pointScr[pointScr.length-1];
		         w = mDrawableEnd.getIntrinsicWidth();
		         h = mDrawableEnd.getIntrinsicHeight();
		        mDrawableEnd.setBounds(end.x- w/2, end.y-h, end.x + w/2,end.y);
		        mDrawableEnd.draw(canvas);
		        	
				for (int i = 0; i < mPoints.size(); i++) {            // 途经点

					 Point midPoint = mapView.getProjection().toPixels(mPoints.get(i), null);
					 w = mDrawableMid.getIntrinsicWidth();
				     h = mDrawableMid.getIntrinsicHeight();
				     mDrawableMid.setBounds(midPoint.x- w/2, midPoint.y-h, midPoint.x + w/2,midPoint.y);
				     mDrawableMid.draw(canvas);
				}

			}

			private Point[] convertPoints(Projection prj, ArrayList<GeoPoint> points) {
				// One screen point per shape point, in order; the path and icon code above expect
				// at least one.
				Point[] ptsRet = new Point[points.size()];
				for (int i = 0; i < ptsRet.length; i++) {
					ptsRet[i] = prj.toPixels(points.get(i), null);            //map 投影
				}
				return ptsRet;
			}
		}
	
	/**
	 * Receives the updates requested in initView and keeps the map centred on the latest fix.
	 */
	public class LocationOverlay extends MyLocationOverlay {
		public LocationOverlay(Context context, MapView mapView) {
			super(context, mapView);
		}

		@Override
		protected boolean dispatchTap() {
			return true;
		}

		@Override
		public void onLocationChanged(Location location) {
			super.onLocationChanged(location);
			if (null != location) {
				String strLog = String.format("您当前的位置:\r\n纬度:%f\r\n经度:%f", location.getLatitude(),location.getLongitude());
				System.out.println("strLog:"+strLog);
			}
			// Centres on the overlay's own fix rather than the location passed in, and skips
			// centring while that fix is null.
			GeoPoint geoPoint = myLocation.getMyLocation();
			if (null != geoPoint) {
				ServiceNetMapActivity1.mapView.getController().animateTo(geoPoint);		
			}

		}

	}
	
	
  // 绘制自己的覆盖物	
	public class MyOverlay extends Overlay{
		private Context mCon = null;
		private OverlayItem mItem = null;//手指点击地图时，概括一个点
		private  Paint mPaint = null;
		public MyOverlay(Context con) {
			mCon = con;
			mPaint = new Paint();
			
		}
		
		//手指点击地图时，回调方法，OverlayItem类
		@Override
		public boolean onTap(GeoPoint point, MapView mapView) {
			  // The title is "Tap" and the snippet is the tapped point as text, which draw shows
			  // above the icon.
			  mItem = new OverlayItem(point, "Tap", point.toString());
			 GeoPoint mpoint = mItem.getPoint();//返回item表示的地图点
			System.out.println("mpont的值是："+mpoint);
		    // Sets the same shared destination that both route planners read.
		    ServiceNetMapActivity1.mEnd = mpoint;//存储点击坐标，进行公交规划
			mapView.postInvalidate();
			return true;
		}

		
		//绘制覆盖物
		@Override
		public void draw(Canvas canvas, MapView mapView, boolean shadow) {
			super.draw(canvas, mapView, shadow);
			if(mItem!=null){
				mPaint.setColor(Color.RED);
				Drawable d = mCon.getResources().getDrawable(R.drawable.bg_map_end);	
				Point point = mapView.getProjection().toPixels(mItem.getPoint(), null);
				// The icon is bottom-centred on the tapped point.
				d.setBounds(point.x- d.getIntrinsicWidth()/2, 
						       point.y- d.getIntrinsicHeight(), 
						       point.x + d.getIntrinsicWidth()/2,
						       point.y );
				d.draw(canvas);
				Rect bdRect= new Rect();
				mPaint.getTextBounds(mItem.getSnippet(), 
						0,
						mItem.getSnippet().length()-1,
						bdRect);
				// The text is centred horizontally, with its baseline at the icon's top edge.
				canvas.drawText(mItem.getSnippet(),
						point.x-bdRect.width()/2, 
						point.y-d.getIntrinsicHeight(),
						mPaint);
			}
		}
	}
	
	//类OverItemT继承于ItemizedOverlay<OverlayItem> ，ItemizedOverlay类继承于Overlay，手指点击地图某个点时，在此处显示气泡
	static class OverItemT extends ItemizedOverlay<OverlayItem> implements Snappable{
		private List<OverlayItem> GeoList = new ArrayList<OverlayItem>();
	    /**
	     * Static, so every new OverItemT replaces it, and addItem gives items the marker of the
	     * most recently built overlay.
	     */
	    private static Drawable mMaker = null;//标注物，加入到itemOverlay图层
		private Context mContext;
		
		public OverItemT(Drawable marker, Context context) {
			// boundCenterBottom sets the drawable's bounds so its bottom centre sits on the item's
			// point.
			super(mMaker=boundCenterBottom(marker));  //marker以底部中心对准参考点
			mContext = context;
			
			
		}

		@Override
		protected OverlayItem createItem(int i) {
			return GeoList.get(i);
		}

		@Override
		public int size() {
			return GeoList.size();//create item的数值
		}

		public void addItem(OverlayItem item){  //传递item 参数
			item.setMarker(mMaker);//设置项目的标注物
			GeoList.add(item);      //item 添加到 GeoList
		}
		
		@Override
		public void draw(android.graphics.Canvas canvas, MapView mapView, 
			     boolean shadow)
		{
			super.draw(canvas, mapView, shadow);
		}
		
		@Override
		protected boolean onTap(int i) {
			OverlayItem overlayItem = GeoList.get(i);
			// Tapping the start marker also sets mEnd, to the start point.
			mEnd = overlayItem.getPoint();//存储点击坐标，进行路径规划
			mapView.updateViewLayout(mPopView, new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,   
					ViewGroup.LayoutParams.WRAP_CONTENT, mEnd, 81));    
			mPopView.setVisibility(View.VISIBLE);//点击覆盖物，出现气泡，并显示标题
			// An empty title marks the start marker, whose bubble shows the decoded address
			// instead.
			if(GeoList.get(i).getTitle().equals("")){
				mText.setText(tvMyAddress.getText());
			}else{
				mText.setText(GeoList.get(i).getTitle());
			}
			
			// The destination box always gets the tapped title, so the start marker empties it.
			editDestination.setText(GeoList.get(i).getTitle());
			
			return true;
		}
		
		/**
		 * populate() is protected in ItemizedOverlay, so this public wrapper lets the activity
		 * call it after adding items.
		 */
		public void Populate(){
			populate();
		}
	
		//点击其他空白位置，气泡不可见
		@Override
		public boolean onTap(GeoPoint point, MapView mapView) {
			// Hiding comes before the super call, so when that call handles a marker tap through
			// onTap(int) the bubble ends up shown again.
			mPopView.setVisibility(View.GONE);  
			return super.onTap(point, ServiceNetMapActivity1.mapView);
			
		}	
	}
	 
	 
	 
}
