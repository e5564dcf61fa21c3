/*
 * Lets the user pick one of nine insurance categories from a drop-down popup, then fetches and
 * lists the person's insured records for that category. initView builds the category ListView that
 * the popup hosts; picking an entry stores its numeric code in xzkind and shows its label in
 * editInsured. The query button clears the adapter and calls getData, which runs
 * GeRenCanBaoAsynTask when the network is up. The task sends xzkind with the logged-in user's
 * certificate number and appends the returned rows to the adapter. The pull-to-refresh callbacks
 * and the task update the shared fields isRefresh and currentPage.
 */
package com.allatia.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allatia.adapter.PersonInsuranceCategoryAdapter;
import com.allatia.adapter.PersonalInsuredInfoAdapter;
import com.allatia.common.Function;
import com.allatia.model.CanbaoGerenInfoData;
import com.allatia.model.ResultData;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 摘要：
 *   个人参保信息
 */
public class PersonInsuredInfoActivity extends BaseActivity implements OnClickListener {
    private Button btnBack;
    private TextView tvTitleName;
    private Button btnInsured, btnQuery;// 参保信息，查询
    private TextView editInsured;
    private PullToRefreshListView insuredListView;
    private PersonalInsuredInfoAdapter adapter;
    private ListView contentView;
    private PopupWindow mPopupWindow;
    /**
     * Labels for the popup, in the position order that onItemClick maps to codes in xzkind, so
     * reordering them requires changing that mapping too.
     */
    private List<String> list;
    private boolean isRefresh = false;
    private int currentPage = 1;
    /**
     * Category code sent with the query; it starts at 10, the code onItemClick assigns for
     * position 0, so it matches the first list entry.
     */
    private int xzkind = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_insured_info);
        globalData.addActivity(this);
        adapter = new PersonalInsuredInfoAdapter(this);
        initView();
        registerListener();
    }

    private void initView() {
        btnBack = (Button) findViewById(R.id.title_bar_btn_back);
        tvTitleName = (TextView) findViewById(R.id.title_bar_txt_titlename);
        editInsured = (TextView) findViewById(R.id.activity_person_insured_edit_insurance_category);
        btnInsured = (Button) findViewById(R.id.activity_person_insured_btn_insurance_info);
        btnQuery = (Button) findViewById(R.id.activity_btn_query);
        insuredListView = (PullToRefreshListView) findViewById(R.id.pull_refr_list);

        tvTitleName.setText("个人参保信息");

        // Built in code rather than from the layout, and reused as the content of every
        // PopupWindow that onClick creates.
        contentView = new ListView(this);
        contentView.setDivider(null);
        contentView.setDividerHeight(0);
        // Pull-to-refresh starts turned off; loading is started from the query button in onClick.
        insuredListView.setMode(Mode.DISABLED);

        list = new ArrayList<String>();
        list.add("企业养老");
        list.add("事业养老");
        list.add("职工基本医疗");
        list.add("补充医疗");
        list.add("公务员补助");
        list.add("企事业补助");
        list.add("工伤");
        list.add("生育");
        list.add("失业");
        insuredListView.setAdapter(adapter);
        insuredListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Without network the error dialog is shown and onRefreshComplete ends the pull
                // indicator, so the list does not stay in the refreshing state.
                if (Function.isNetAvailable(PersonInsuredInfoActivity.this)) {
                    // isRefresh keeps a second pull-down from starting another fetch once one has
                    // been flagged; the page counter is set back to 1 after the fetch is queued.
                    if (!isRefresh) {
                        insuredListView.setRefreshing(false);
                        getData();
                        currentPage = 1;
                        isRefresh = true;
                    }
                } else {
                    showDialog(getString(R.string.dialog_net_error));
                    insuredListView.onRefreshComplete();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (Function.isNetAvailable(PersonInsuredInfoActivity.this)) {
                    if (!isRefresh) {
                        getData();
                    }
                } else {
                    showDialog(getString(R.string.dialog_net_error));
                    insuredListView.onRefreshComplete();
                }
            }
        });

        contentView.setAdapter(new PersonInsuranceCategoryAdapter(this, list));
        contentView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Maps the list position to a category code: position 2 (the third label) sets
                // xzkind to 20 and position 8 sets 50, while any other position leaves xzkind
                // unchanged.
                if (position == 0) {
                    xzkind = 10;
                } else if (position == 1) {
                    xzkind = 11;
                } else if (position == 2) {
                    xzkind = 20;
                } else if (position == 3) {
                    xzkind = 21;
                } else if (position == 4) {
                    xzkind = 22;
                } else if (position == 5) {
                    xzkind = 23;
                } else if (position == 6) {
                    xzkind = 30;
                } else if (position == 7) {
                    xzkind = 40;
                } else if (position == 8) {
                    xzkind = 50;
                }
                editInsured.setText(list.get(position));
                // The list is only visible inside mPopupWindow, which onClick creates before
                // showing it, so it is not null here.
                mPopupWindow.dismiss();
            }
        });
    }

    private void registerListener() {
        btnBack.setOnClickListener(this);
        btnInsured.setOnClickListener(this);
        btnQuery.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_bar_btn_back:
            globalData.removeActivity(this);
            this.finish();
            break;
        case R.id.activity_person_insured_btn_insurance_info:

            // A new popup is built on each tap, with width equal to the category field minus the
            // button; a 600 px field and a 100 px button give a 500 px popup, and its height wraps
            // the rows.
            mPopupWindow = new PopupWindow(contentView, editInsured.getWidth() - btnInsured.getWidth(),
                    LayoutParams.WRAP_CONTENT);
            mPopupWindow.setOutsideTouchable(true);
            // Setting a background together with outside-touchable lets a touch outside the popup
            // close it, and focusable lets it receive keys such as Back.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setFocusable(true);

            // Drops the popup just under editInsured, shifted 1 px right and 4 px up.
            mPopupWindow.showAsDropDown(editInsured, 1, -4);
            break;
        case R.id.activity_btn_query:
            // editInsured is filled by picking a category, so an empty field means nothing was
            // chosen and no request is sent.
            if (TextUtils.isEmpty(editInsured.getText().toString())) {
                showDialog("请选择险种类型！");
            } else {
                // Cleared first because onPostExecute appends rows; without this, the new
                // category's rows would be added below the previous ones.
                adapter.clear();
                getData();
            }
            break;
        default:
            break;
        }
    }

    private void getData() {
        // Each call with network available starts a new task, so repeated taps can run several
        // requests.
        if (Function.isNetAvailable(this)) {
            new GeRenCanBaoAsynTask().execute();
        } else {
            showDialog(getString(R.string.client_err_net));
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

    /**
     * 按所选险种（xzkind）查询个人参保信息
     */
    class GeRenCanBaoAsynTask extends AsyncTask<Void, Void, ResultData> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog stays up until onPostExecute dismisses it.
            showProcessDialog(getString(R.string.client_intent_data));

        }

        @Override
        protected ResultData doInBackground(Void... params) {
            // Runs off the UI thread and reads xzkind at this moment; 121 is passed unchanged on
            // every call.
            return client.GerenCanbaoInfo(121, globalData.getUserDatainfo().certno, xzkind,
                    PersonInsuredInfoActivity.this);
        }

        @Override
        protected void onPostExecute(ResultData result) {
            super.onPostExecute(result);
            dismissProcessDialog();
            // Ends any pull indicator whether or not the request succeeded; a null result shows no
            // message at all.
            insuredListView.onRefreshComplete();
            if (result != null) {
                // Status code 0 means the request was accepted; any other code shows the generic
                // no-data text.
                if (result.status.code == 0) {
                    List<CanbaoGerenInfoData> canbaoList = (List<CanbaoGerenInfoData>) result.list;
                    if (canbaoList != null && canbaoList.size() > 0) {
                        adapter.addData(canbaoList);
                        // Advanced only when rows arrive; an empty list leaves it unchanged and
                        // shows the no-more-information message instead.
                        currentPage++;
                    } else {
                        showDialog("没有更多信息了！");
                    }
                } else {
                    showDialog(getString(R.string.client_no_data));
                }
            }
        }

    }

}
