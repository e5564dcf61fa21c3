/*
 * Downloads a citizen card certificate and then its trust chain. onCreate first points the
 * certificate utility at a folder in app-private storage, an interface address and an app key,
 * before any download can run. The confirm button validates the three inputs and the network, then
 * runs DownLoadAnsytask. On success a dialog offers the trust-chain download, which
 * ChainCertAnsytask runs, opening CertSSL_AuthActivity when it succeeds. Both tasks call the
 * utility off the UI thread and report through toasts. The activity registers itself with
 * globalData and removes itself again on cancel or back.
 */
package com.allatia.certificate.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.allatia.activity.BaseActivity;
import com.allatia.common.Function;
import com.example.allatia.R;

import java.util.List;

public class CertDownLoadActivity extends BaseActivity{
	
	
	private Button btnBack;
    private TextView tvTitle;
    private EditText citiCardNumberEd;
    private EditText servicePassWordEd;
    private EditText certPassWordEd;
    private Button downLoad;
    private Button cancleDownLod;
    
	private  Handler handler = new  Handler();
	/**
	 * Holds the trust-chain dialog. The download task creates it, the cancel button dismisses it,
	 * and the chain task dismisses it after success.
	 */
	private Dialog dialog;
	 
	//市民卡下载参数配置
	private String profilepath  ="/control.properties";
	private String certFold = "/certDownLoad";
	private String interfaceAddr = "https://online.certservice.example/eppnet";
	private String appKey = "YOUR_APP_KEY";
	
   /**
    * Copied from the text fields on each confirm click and handed to the download task in this
    * order: card number, service password, certificate password.
    */
   private String citiCardNumber,passWord,citiCardPassWord;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_certificate_download);
		//将此activity加入到集合中
		globalData.addActivity(this);
		
		btnBack = (Button)findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView)findViewById(R.id.title_bar_txt_titlename);
		citiCardNumberEd = (EditText)findViewById(R.id.citiCardNumberVal);
		servicePassWordEd =(EditText)findViewById(R.id.passWordVal);
		certPassWordEd =(EditText)findViewById(R.id.cardPassWordVal);
		downLoad =(Button)findViewById(R.id.downloadOkClick);
		cancleDownLod = (Button)findViewById(R.id.downloadCancleClick);
		
		tvTitle.setText("证书下载");
		
		//获取应用私有目录
		String root = getFilesDir().getAbsolutePath();
		
		// Replaces the field's relative default with an absolute path under getFilesDir, such as
		// <files dir>/certDownLoad, so downloaded files stay in storage private to the app.
		certFold = root+"/certDownLoad";
		System.out.println("certFold:" + certFold);
		// 设置控制参数
		try {
			// The same folder is passed as both of the first two arguments. If the call throws,
			// the error is only printed and the screen still loads.
			certificateUtilImpl.setControlProperties(certFold,certFold,interfaceAddr,appKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		downLoad.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				citiCardNumber =citiCardNumberEd.getText().toString();
				passWord = servicePassWordEd.getText().toString();
				citiCardPassWord = certPassWordEd.getText().toString();
				
				// Checks run in order and stop at the first problem: empty card number, empty
				// service password, empty certificate password, then no network, which shows the
				// network error dialog instead of a toast.
				if (TextUtils.isEmpty(citiCardNumber)) {
					Toast.makeText(CertDownLoadActivity.this, "市民卡号不能为空！",
							Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(passWord)) {
					Toast.makeText(CertDownLoadActivity.this, "服务密码不能为空！",
							Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(citiCardPassWord)) {
					Toast.makeText(CertDownLoadActivity.this, "请设置证书密码！",
							Toast.LENGTH_SHORT).show();
				} else if (!Function.isNetAvailable(CertDownLoadActivity.this)) {
					showDialog(getString(R.string.client_err_net));
				} else {
					downLoadCert(citiCardNumber, passWord, citiCardPassWord);
				}
			}
		});
		cancleDownLod .setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//关闭下载提示框
	        	dismissProcessDialog();
				// 关闭弹出框
				if (null != dialog) {
					// The dialog is null until a successful certificate download has created it,
					// so the null check keeps cancel from failing before that.
					dialog.dismiss();
				}
				// 移除证书下载界面
				globalData.removeActivity(CertDownLoadActivity.this);
				onBackPressed();
				
			}
		});
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//移除证书下载界面
				globalData.removeActivity(CertDownLoadActivity.this);
				finish();
			}
		});
		
		
	}
	
	
	private void downLoadCert(String citiCardNumber,String passWord,String citiCardPassWord) {
		// 判断网络是否可用
		if (Function.isNetAvailable(this)) {
			// The network is checked again here before the task starts. When offline, the same
			// error dialog appears and no task runs.
			new DownLoadAnsytask().execute(citiCardNumber,passWord,citiCardPassWord);
		} else {
			showDialog(getString(R.string.client_err_net));
		}
	}

	class DownLoadAnsytask extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			//显示下载提示框
			showProcessDialog("正在下载证书，请稍候！");
		}

		// 后台线程下载证书，参数为市民卡号、服务密码和证书密码
		@Override
		protected String doInBackground(String... params) {
			// Indexes match the execute call: 0 is the card number, 1 the service password and 2
			// the certificate password. A null status means the utility threw.
			String jxsbCertDownloadStatus = downLoadCitiCard(params[0],params[1],params[2]);
			
			System.out.println("jxsbCertDownloadStatus:"+jxsbCertDownloadStatus);
			
			return jxsbCertDownloadStatus;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// 更新UI,返回的信息
			
			// 关闭下载提示框
			dismissProcessDialog();
			
			if(result == null){
				Toast.makeText(getApplicationContext(), "证书下载失败！", Toast.LENGTH_LONG)
				.show();
			}else {
				// A "成功" status alone is not enough. The download counts only if the local
				// certificate query also returns at least one entry; otherwise the input-error
				// toast appears.
				List<String> strCert =jxsbCertLocalGet();
				if("成功".equals(result) && strCert!=null && strCert.size()>0){
					Toast.makeText(getApplicationContext(), "证书下载成功！", Toast.LENGTH_SHORT)
					.show();
					
					// Builds a dialog whose button starts the trust-chain download. The dialog is
					// kept in the field so the chain task and the cancel button can dismiss it
					// later.
					dialog = new Dialog(CertDownLoadActivity.this, R.style.trust_Dialog);
					View view = View.inflate(CertDownLoadActivity.this,
							R.layout.dialog_trust_chain, null);
					dialog.setContentView(view);
					Button btnChain = (Button) view
							.findViewById(R.id.dialog_trust_btn_chain);
					TextView textView = ((TextView) view.findViewById(R.id.tv));
					textView.setText("证书下载成功!\n请下载证书信任链!");
					dialog.show();
					btnChain.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							getCertChain();
						}
					});
					
				}else{
					Toast.makeText(getApplicationContext(), "您输入的市民卡号或服务密码有问题，没能生成证书，请检查！", Toast.LENGTH_SHORT)
					.show();
				}
				
				
				
			}
		}
	}

	/**
	 * 下载市民卡证书
	 * @param citiCardNumber
	 * @param passWord
	 * @param citiCardPassWord
	 */
	private String downLoadCitiCard(String citiCardNumber,String passWord,String citiCardPassWord) {
		// Null when the utility throws, which onPostExecute reports as a failed download.
		String flag = null;
		try {
			
			flag =certificateUtilImpl.jxsbCertDownload(citiCardNumber,passWord,citiCardPassWord);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
	
	
	class ChainCertAnsytask extends AsyncTask<Void, Void, String>{

		@Override
		protected void onPreExecute() {
			//设置信任链提示框
			showProcessDialog("正在下载证书，请稍候！");
			
		}
		
		// 后台线程下载信任链
		@Override
		protected String doInBackground(Void... params) {
			String certTrustDownloadStatus =jxsbCertTrustDownload();
			return certTrustDownloadStatus;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			dismissProcessDialog();//关闭信任链提示框
			// Unlike the certificate download, any non-null status, not only "成功", counts as a
			// successful chain download.
			if(result == null){
				Toast.makeText(CertDownLoadActivity.this, "信任链下载失败！", Toast.LENGTH_LONG ).show();
			}else {
				Toast.makeText(CertDownLoadActivity.this, "信任链下载成功！", Toast.LENGTH_LONG ).show();
				Intent intent = new Intent(CertDownLoadActivity.this,CertSSL_AuthActivity.class);
				startActivity(intent);
				// The dialog is set by now because this task is only started from that dialog's
				// button. It is dismissed after the next screen is started.
				dialog.dismiss();
			}
		}
	}


	/**
	 * 下载信任链
	 */
	public String jxsbCertTrustDownload(){
		String flag =null;
		try {
			// Null on exception, which ChainCertAnsytask reports as a failed chain download.
			flag =certificateUtilImpl.jxsbCertTrustDownload();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
		
	
  	/**
	 * 查询本地所有证书
	 */
	private List<String> jxsbCertLocalGet(){
		  List<String> certList = null;
		  try {
				// Null when the query throws. onPostExecute then treats the download as having
				// produced no certificate.
				certList = certificateUtilImpl.jxsbCertLocalGet();
			} catch (Exception e) {
				e.printStackTrace();
			}
		 return certList;
	}


	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	
	/**
	 * 下载信任链
	 */
	private void getCertChain() {
		
		// 判断网络是否可用
		if (!Function.isNetAvailable(this)) {
			// Checks the network before starting the chain task. This path shows its own message
			// text rather than the string resource used for certificate downloads.
			showDialog("连接网络失败，请检查网络！");
		} else {
			new ChainCertAnsytask().execute();
		}
	}
}
