/*
 * Builds the detail screen for one service outlet from the serializable extra "address". It fills
 * the title and text rows, starts a background image load, centres the map on the outlet and pins
 * a marker there. Every field is read directly from the extra, so the caller must always put it on
 * the intent.
 */
package com.allatia.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.allatia.common.ImageLoader;
import com.allatia.model.IntentAddressData;
import com.example.allatia.R;
import com.tianditu.android.maps.GeoPoint;
import com.tianditu.android.maps.MapView;

/**
 * 网点详情：所选网点（extra "address"）的名称、地址、电话、图片和它在地图上的位置
 */
public class NetWorkBitMapActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bitmap_network);
		globalData.addActivity(this);
		// The cast and field reads assume the extra exists and is this type; a missing extra makes
		// getSerializableExtra return null and the next line throws NullPointerException.
		IntentAddressData address = (IntentAddressData) getIntent().getSerializableExtra("address");
		((TextView) findViewById(R.id.title_bar_txt_titlename)).setText(address.wdmc);
		((TextView) findViewById(R.id.activity_bitmap_network_tv_address)).setText("地址：" + address.wddz);
		((TextView) findViewById(R.id.activity_bitmap_network_tv_telno)).setText("联系电话：" + address.wdlxdh);
		// Returns at once; the picture appears later, when the background download finishes.
		new ImageLoader(this).DisplayImage(address.images, this, (ImageView) findViewById(R.id.activity_bitmap_network_iv_image));

		// 经纬度是度，地图的点是百万分之一度
		GeoPoint point = new GeoPoint((int) Math.round(address.latitude * 1E6), (int) Math.round(address.longitude * 1E6));
		// Map points take integer micro-degrees, so a latitude of 30.75 becomes
		// Math.round(30750000.0), which is 30750000.
		MapView mapView = (MapView) findViewById(R.id.main_mapview);
		// The zoom is set before animateTo so the map moves straight to a street-level view of the
		// point.
		mapView.getController().setZoom(15);
		mapView.getController().animateTo(point);
		ImageView marker = new ImageView(this);
		marker.setImageResource(R.drawable.poi_xml);
		// Bottom-centre gravity anchors the marker's lower edge at the point, so the tip of the
		// pin sits on the outlet rather than the centre of the image.
		mapView.addView(marker, new MapView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, point,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

		((Button) findViewById(R.id.title_bar_btn_back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removed from the global list before finishing, so that a later exit() does not
				// call finish() on this screen again.
				globalData.removeActivity(NetWorkBitMapActivity.this);
				finish();
			}
		});
	}
}
