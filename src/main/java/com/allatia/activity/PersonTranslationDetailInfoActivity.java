/*
 * Shows a grid of eight personal query services and starts the matching screen when a tile is
 * tapped. initView passes the parallel arrays idsImage and desTv to GridAdapter, so index i gives
 * tile i both its image and its label, and the position in the click listener picks the activity
 * to open. The class also holds a service-password check: getData runs ServicePSwAnsyTask when the
 * network is up, and on success the task stores a flag in shared preferences under the phonecard
 * key.
 */
package com.allatia.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.allatia.adapter.GridAdapter;
import com.allatia.common.Function;
import com.allatia.model.ResultData;
import com.allatia.model.UserData;
import com.allatia.view.MyDialog;
import com.example.allatia.R;

/**
 * 摘要：个人信息查询
 */
public class PersonTranslationDetailInfoActivity extends BaseActivity implements OnClickListener {
    private Button btnBack;
    private TextView tvName;
    private GridView gridView;

    /**
     * Tile images in the same order as desTv; both arrays have eight entries and must keep the
     * same length and order for images and labels to line up.
     */
    private int[] idsImage = new int[] { R.drawable.shebao, R.drawable.bg_service_info_fund,
            R.drawable.bg_service_info_court, R.drawable.bg_service_info_police, R.drawable.bg_service_info_civil,
            R.drawable.cheliang, R.drawable.bg_service_info_blood, R.drawable.bg_service_info_public_currect
    };
    /**
     * Tile labels; position i in the click listener opens the service named by desTv[i].
     */
    private String[] desTv = new String[] { "社保查询", "公积金查询", "法院信息查询", "公安户籍查询", "民政信息查询", "机动车违规查询",
            "献血记录查询", "公用事业费用"
    };
    private MyDialog dialog;
    private UserData userData;
    private ResultData resultData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_guide);
        // Registers this screen in globalData's activity list; the back button removes it again
        // before finishing.
        globalData.addActivity(this);
        initView();
    }

    private void initView() {
        btnBack = (Button) findViewById(R.id.title_bar_btn_back);
        tvName = (TextView) findViewById(R.id.title_bar_txt_titlename);
        gridView = (GridView) findViewById(R.id.activity_service_guide_gridView);
        GridAdapter adapter = new GridAdapter(PersonTranslationDetailInfoActivity.this, idsImage, desTv);
        gridView.setAdapter(adapter);

        tvName.setText("个人信息查询");

        btnBack.setOnClickListener(this);
        gridView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the array order: 0 opens the social security query, 1 the
                // housing fund and so on up to 7 for public utility fees; any other position does
                // nothing.
                switch (position) {
                case 0:
                    Intent socialtIntent = new Intent(PersonTranslationDetailInfoActivity.this,
                            SocialSecurityQueryActivity.class);
                    startActivity(socialtIntent);
                    break;
                case 1:
                    Intent fundIntent = new Intent(PersonTranslationDetailInfoActivity.this, FundInfoActivity.class);
                    startActivity(fundIntent);
                    break;
                case 2:
                    Intent caseIntent = new Intent(PersonTranslationDetailInfoActivity.this,
                            CourtCasePersonInfoQueryActivity.class);
                    startActivity(caseIntent);
                    break;
                case 3:
                    Intent policeIntent = new Intent(PersonTranslationDetailInfoActivity.this,
                            PoliceDepartmentActivity.class);
                    startActivity(policeIntent);
                    break;
                case 4:
                    Intent civilIntent = new Intent(PersonTranslationDetailInfoActivity.this,
                            CivilAffairsInfoQueryActivity.class);
                    startActivity(civilIntent);
                    break;
                case 5:
                    Intent CarInfoIntent = new Intent(PersonTranslationDetailInfoActivity.this, CarInfoActivity.class);
                    startActivity(CarInfoIntent);
                    break;
                case 6:
                    Intent bloodIntent = new Intent(PersonTranslationDetailInfoActivity.this, DonateBloodActivity.class);
                    startActivity(bloodIntent);
                    break;
                case 7:
                    Intent empIntent = new Intent(PersonTranslationDetailInfoActivity.this, PublicUtilityFeeActivity.class);
                    startActivity(empIntent);
                    break;
                }
            }
        });
    }

    private void checkServicePwd() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_bar_btn_back:
            globalData.removeActivity(this);
            this.finish();
            // Plays the slide-back animation; it takes effect for this transition because it is
            // called right after finish.
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            break;
        default:
            break;
        }
    }

    private void getData() {
        // Checks the network through the application context; without it the network error dialog
        // is shown and no task starts.
        if (Function.isNetAvailable(getApplicationContext())) {
            new ServicePSwAnsyTask().execute();
        } else {
            showDialog(getString(R.string.dialog_net_error));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    class ServicePSwAnsyTask extends AsyncTask<Void, Void, ResultData> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows a progress dialog while the password is checked off the UI thread.
            showProcessDialog(getString(R.string.check_service_password));
        }

        @Override
        protected ResultData doInBackground(Void... params) {
            // Clears the previous response first so the field holds only the latest one; the fixed
            // arguments, the inherited password field and the user's certificate number go to the
            // client as they are.
            resultData = null;
            resultData = client.getSercicePsw(12, "11111118", password, globalData.getUserDatainfo().certno,
                    PersonTranslationDetailInfoActivity.this);
            return resultData;
        }

        @Override
        protected void onPostExecute(ResultData result) {
            super.onPostExecute(result);
            if (result != null) {
                dismissProcessDialog();
                if (result != null) {
                    // Code 0 means the password was accepted: the dialog closes and "ok" is saved
                    // under the phonecard key, so a later lookup of that key finds a value.
                    if (result.status.code == 0) {
                        dialog.dismiss();
                        share.saveStringValueToSharePreference(phonecard, "ok");
                        showDialog("验证通过！");
                    } else {
                        // On rejection the input box is emptied for a fresh attempt and the
                        // server's status text is shown.
                        dialog.getEdit().setText("");
                        showDialog(result.status.text);
                    }
                }
            }
        }
    }

}
