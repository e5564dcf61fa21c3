/*
 * Shows a fixed description and the installed app's version on an about screen, with a back button
 * that drops this screen from the shared list of open screens and closes it. onCreate passes the
 * text through replaceBlank, which strips all whitespace, then adds two tabs as indentation.
 * getVersion reads the version name from the package manager and falls back to a string resource
 * when that fails.
 */
package com.allatia.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.allatia.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AboutAllaTiaActivity extends BaseActivity {

	private Button btnBack;
	private TextView tvTitle;
	private TextView version1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_allatia);
		globalData.addActivity(this);
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
		tvTitle.setText("关于市民之家");
		TextView tvdes= (TextView) findViewById(R.id.activity_about_cities_tv_des);
		TextView version1 = (TextView) findViewById(R.id.verson_text);
		
		String about = "“市民之家”是嘉兴市社会保障事务局（嘉兴市公共事务信息中心）研制开发的基于移动互联网技术为嘉兴市民提供政府公共事务服务的移动终端应用软件。“市民之家”主要提供信息查询、在线办事、便民服务等三大类服务。市民可以对社保、公安、民政、司法、计生、卫生、公积金等政府部门和水、电、煤等公用事业单位中管理的个人综合信息进行“一站式”查询；市民可以查询政府各部门的服务指南、政策文件、公示公告、信息披露等信息；市民可以在线办理社保经办、医保购药、市民卡申领挂失等政府公共事务业务；市民还可以查询个人的信用报告、信用评分。“市民之家”采用市民卡服务密码和个人CA相结合的双因子实名安全认证机制，无需注册，确保安全。";
		// All whitespace is removed first, so the two tabs added on the next line are the only
		// indentation in the shown text.
		String aboutText= replaceBlank(about);
 		tvdes.setText("\t\t"+aboutText);
 		version1.setText("当前版本为：V"+getVersion());
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				globalData.removeActivity(AboutAllaTiaActivity.this);
				finish();
			}
		});

	}
	public static String replaceBlank(String str) {
		 
        String dest = "";        
        if (str != null) {            
            // \s already covers tab, carriage return and newline, so every whitespace character is
            // removed; for example "a b\tc\n" becomes "abc". A null input returns an empty string.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");            
            Matcher m = p.matcher(str);            
            dest = m.replaceAll("");       
        }       
         
        return dest;    
	}
	
	/**
	 * 通过PackageManager获取版本名称
	 */
	 public  String getVersion() {
		String versionName;
		try {
			PackageManager pm = getPackageManager();
			PackageInfo pinfo = pm.getPackageInfo(getPackageName(), 0);
			
			// Keeps the first five characters, so "1.0.3_beta" gives "1.0.3". A null name, or one
			// shorter than five characters, throws, and the catch below returns the fallback
			// string instead.
			versionName  = pinfo.versionName.substring(0, 5);
			return versionName;
		} catch (Exception e) {
			e.printStackTrace();
			versionName = getString(R.string.can_not_find_version_name);
			return versionName;
		}	
	 }



	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
