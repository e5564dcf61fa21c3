/*
 * Offers three credit pages (credit info, credit records and an instruction page) and gates each
 * one behind a service-password check. A flag stored in shared preferences under the phonecard key
 * decides the path. While the flag is null, opening the screen or tapping any of the three buttons
 * shows the MyDialog password prompt. The prompt's OK button reads the password and calls getData,
 * which runs ServicePSwAnsyTask. When the server returns code 0, the task saves "ok" under that
 * key and closes the dialog, and from then on the buttons open their activities directly.
 */
package com.allatia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.allatia.common.Function;
import com.allatia.model.ResultData;
import com.allatia.view.MyDialog;
import com.example.allatia.R;

public class PersonalCreditActivity extends BaseActivity implements OnClickListener {
    private Button btnBack;
    private TextView tvTitleName;
    private TextView tvInstruction;
    private Button btnInfo, btnRecord, btnInstruction;;
    /**
     * Created anew by each checkServicePwd call; the task dismisses whichever dialog was created
     * last.
     */
    private MyDialog dialog;
    private Button btnOk, btnCancle;
    private EditText editPsw;
    /**
     * Holds the latest password-check response, written by the task's background step.
     */
    private ResultData resultData;
    /**
     * Set in onCreate and used to register with and remove from globalData.
     */
    private Activity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_credit);
        instance = this;
        globalData.addActivity(instance);
        initView();
        registerListener();
    }

    private void initView() {
        btnBack = (Button) findViewById(R.id.title_bar_btn_back);
        tvTitleName = (TextView) findViewById(R.id.title_bar_txt_titlename);
        tvInstruction = (TextView) findViewById(R.id.activity_personal_credit_tv_instruction);

        btnInfo = (Button) findViewById(R.id.activity_personal_credit_btn_info);
        btnRecord = (Button) findViewById(R.id.activity_personal_credit_btn_record);
        btnInstruction = (Button) findViewById(R.id.activity_personal_credit_btn_instruction);

        tvTitleName.setText("信用记录");
        tvInstruction
                .setText("本报告仅供您了解总计的信用状况，请妥善保管。因保管不当造成个人隐私泄露的，征信公司将不承担相关责任。");
        // Prompts right away when no flag is stored, so a user who has not passed the check sees
        // the password dialog as soon as the screen opens.
        if (share.getStringValueByKey(phonecard) == null) {
            checkServicePwd();
        }

    }

    private void checkServicePwd() {
        dialog = new MyDialog(this, R.style.MyDialog);
        dialog.show();
        btnOk = dialog.getOk();
        btnCancle = dialog.getCancle();
        editPsw = dialog.getEdit();
        // Back and outside taps cannot close the dialog; only Cancel or a successful check
        // dismisses it.
        dialog.setCancelable(false);
        btnOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the entered text in the inherited password field, which the task reads in
                // the background; an empty entry shows a prompt and sends nothing.
                password = editPsw.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    showDialog("请输入服务密码！");
                } else {
                    getData();
                }
            }
        });
        btnCancle.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel closes the prompt without storing the flag, so the next button tap asks
                // for the password again.
                dialog.dismiss();
            }
        });
    }

    private void registerListener() {
        btnBack.setOnClickListener(this);
        btnInfo.setOnClickListener(this);
        btnInstruction.setOnClickListener(this);
        btnRecord.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.activity_personal_credit_btn_info:
            // Each of the three buttons repeats this check: with no stored flag, the prompt
            // appears instead of the page.
            if (share.getStringValueByKey(phonecard) == null) {
                checkServicePwd();
            } else {
                Intent infoIntent = new Intent(PersonalCreditActivity.this, PersonalCreditInfoActivity.class);
                startActivity(infoIntent);
            }
            break;
        case R.id.activity_personal_credit_btn_record:
            if (share.getStringValueByKey(phonecard) == null) {
                checkServicePwd();
            } else {
                Intent recordIntent = new Intent(PersonalCreditActivity.this, CreditRecordActivity.class);
                startActivity(recordIntent);
            }
            break;
        case R.id.activity_personal_credit_btn_instruction:
            if (share.getStringValueByKey(phonecard) == null) {
                checkServicePwd();
            } else {
                Intent instructionIntent = new Intent(PersonalCreditActivity.this, CreditInstructionActivity.class);
                startActivity(instructionIntent);
            }
            break;
        case R.id.title_bar_btn_back:
            // Removes the same instance that onCreate registered, then finishes with the
            // slide-back animation.
            globalData.removeActivity(instance);
            this.finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            break;
        default:
            break;
        }
    }

    private void getData() {
        // Without network an error dialog appears and the password prompt stays open for another
        // try.
        if (Function.isNetAvailable(getApplicationContext())) {
            new ServicePSwAnsyTask().execute();
        } else {
            showDialog(getString(R.string.dialog_net_error));
        }
    }

    class ServicePSwAnsyTask extends AsyncTask<Void, Void, ResultData> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProcessDialog(getString(R.string.check_service_password));
        }

        @Override
        protected ResultData doInBackground(Void... params) {
            resultData = null;
            // Sends fixed arguments together with the entered password and the logged-in user's
            // certificate number; the response is also kept in resultData.
            resultData = client.getSercicePsw(12, "11111118", password, globalData.getUserDatainfo().certno,
                    PersonalCreditActivity.this);
            return resultData;
        }

        @Override
        protected void onPostExecute(ResultData result) {
            super.onPostExecute(result);
            // The progress dialog closes before the result is checked, so it also closes on a null
            // result, which shows no message.
            dismissProcessDialog();
            if (result != null) {
                if (result != null) {
                    // Success saves "ok" under phonecard so later taps skip the prompt; a failure
                    // shows the server's status text and leaves the password box as typed.
                    if (result.status.code == 0) {
                        dialog.dismiss();
                        share.saveStringValueToSharePreference(phonecard, "ok");
                        showDialog("验证通过！");
                    } else {
                        showDialog(result.status.text);
                    }
                }
            }
        }

    }

}
