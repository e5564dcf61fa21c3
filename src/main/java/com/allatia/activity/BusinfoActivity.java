/*
 * Shows the details of one bus route plan from a list of text lines passed in the intent.
 * "position" picks the plan (0, 1 or 2; default 4). Each plan runs from its "方案N" heading up to
 * the next plan's heading, or to the end of the list for plan 2. The chosen lines are joined with
 * CRLF into one TextView.
 */
package com.allatia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.allatia.R;

import java.util.ArrayList;

public class BusinfoActivity  extends Activity{
	private TextView titlename;  //标题
	private TextView nameend;	//终点名
	private TextView length;	 //长度
	private TextView timesline;	 //公交路线
	private TextView transferTime;	 //转乘次数
	private TextView dorection;	 //方向
	private TextView costTime;	 //全程时间
	private TextView title;	 //标题
	private Button btnback;	 //返回

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acativity_bus_info);
		initView();
	}
	public void initView(){
		btnback=(Button) findViewById(R.id.title_bar_btn_back);		
		btnback.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View v) {
				BusinfoActivity.this.finish();
				
			}
		});
		titlename=(TextView) findViewById(R.id.title_bar_txt_titlename);
		titlename.setText("公交详情");
		
		timesline=(TextView) findViewById(R.id.tv_businfo_timesline);
		Intent intent=getIntent();
        ArrayList<String> data = intent.getStringArrayListExtra("data");
        // With the default of 4, no branch below matches and the text stays empty.
        int type=intent.getIntExtra("position", 4);		
		System.out.println(data.size()+"------------------------->data数据");
		StringBuffer sb =new StringBuffer();
	
		// These indices live outside the loop so they survive between rows. types becomes 2 once a
		// plan's range is found, which stops that range from being copied again.
		int aStart = 0,aEnd = 0,wStart=0;
		int types=1;
		// 方案只以下一个方案的标题结束：最后一个方案（不足三个时）在末尾补上这个标题
		if(type<2&&!data.contains("方案"+(type+2))) data.add("方案"+(type+2));
		for(int i=0;i<data.size();i++){
			String str=data.get(i);
			if(type==0&&types==1){
				// These are reset on every row, so they only differ on the "方案2" row. There sStart
				// is 0 and sEnd is i, and rows 0 to i-1 are copied.
				int sStart=0,sEnd=0;	
				if(str.equals("方案1")){
					sStart=i;
					System.out.println(i);
				}
				
				if(str.equals("方案2")){
					sEnd=i;		
				}	
				if(sEnd>sStart){
						for(int k=sStart;k<(sEnd-sStart);k++){
							str=data.get(k);
							sb.append(str+"\r\n");
						}
					}		
			}
			if(type==1&&types==1){
				if(str.equals("方案2")){			
					aStart=i;
				}
				if(str.equals("方案3")){
					aEnd=i;
					types=2;
				}		
				// Copies only once both headings are found. For example, "方案2" at 4 and "方案3" at 9
				// copy rows 4 to 8.
				if(aEnd>aStart){
					for(int k=aStart;k<aEnd;k++){
						str=data.get(k);
						sb.append(str+"\r\n");
					}
				}	
			}
			if(type==2&&types==1){		
				if(str.equals("方案3")){
					wStart=i;
					types=2;
				}
				// Copies from the "方案3" heading to the end; a heading at index 0 is never copied.
				if(wStart>0){
					
					for(int k=wStart;k<data.size();k++){
						str=data.get(k);
						sb.append(str+"\r\n");
					}
				}	
			}					
		}	
				
				
		timesline.setText(sb.toString());
	}
}
