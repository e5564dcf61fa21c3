/*
 * Shows a splash image for about three seconds, then opens MainActivity. onCreate starts a thread
 * running splashDelay, which sleeps and posts message 0 to handler on the main thread. handler
 * checks the network and passes netcode 1 (offline) or 2 (online) to MainActivity. Leaving the
 * screen early finishes it, and the isFinishing check then stops the launch.
 */
package com.allatia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.widget.ImageView;

import com.allatia.common.NetworkDetector;
import com.example.allatia.R;

public class SplashActivity extends BaseActivity {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);        
        ImageView iv=(ImageView)findViewById(R.id.splash_iv);    
			// The 3000 ms sleep runs on this new thread, so the main thread keeps drawing the
			// splash meanwhile.
			new Thread(splashDelay).start();
     }
	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("splash 调用了pause");
		handler.removeCallbacks(splashDelay);
		// Finishing here is what makes isFinishing true when the delayed message arrives after the
		// user leaves.
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private Runnable splashDelay = new Runnable() {
		@Override
		public void run() {
			SystemClock.sleep(3000);
			handler.sendEmptyMessage(0);

		}
	};

	/**
	 * Created during construction on the main thread, so the no-argument Handler binds to the main
	 * looper and handleMessage may start activities.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) { 
			// A splash left before the pause ends has finished itself and opens nothing.
			if (isFinishing()) {
				return;
			}
			boolean netAvailable= NetworkDetector.detect(SplashActivity.this);
			Intent intent = new Intent(SplashActivity.this,
					MainActivity.class);
			// Both branches start MainActivity and finish; only the netcode extra differs, 1 when
			// NetworkDetector.detect returns false and 2 otherwise.
			if(!netAvailable){
				intent.putExtra("netcode", 1);
				startActivity(intent);
				finish();
			}else{
				intent.putExtra("netcode", 2);
				startActivity(intent);
				finish();
			}
			
		}

	};

	
}
