/*
 * Shows a paged, searchable list of entries loaded through HttpRequest.getCarReplaceList, and lets
 * the user open an entry or go to an application screen. Requests pass this activity as the
 * callback, so results come back in setView, which hands successful responses to
 * getInsuranceListListSuccess to build or extend the adapter. The pageindex field is shared by the
 * pull-to-refresh listener, loadData and the response handlers. A pull up advances it before its
 * request and an empty or failed response moves it back, while pull down, search and resume reset
 * it to 1. ListViewOnFinish ends the pull-to-refresh spinner after each outcome.
 */
package com.dranonex.yqbt.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.adapter.CarReplaceListAdapter;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.response.CarReplaceResponseBean;
import com.dranonex.yqbt.response.GetInsuranceListResponseBean;
import com.dranonex.yqbt.utils.InitTitleLayout2;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.List;

public class CarReplaceActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.list_car_replace)
    PullToRefreshListView listView;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;

    private CarReplaceListAdapter listAdapter;

    /**
     * Response whose items created the current adapter; it is copied back into zcdJianResponseBean
     * after a later page, so that field keeps pointing at the first page's response.
     */
    private GetInsuranceListResponseBean zcdJianResponseBeanTemp;
    /**
     * Response currently being handled; after a page past the first is processed, it is reset to
     * the saved first-page response.
     */
    private GetInsuranceListResponseBean zcdJianResponseBean;
    private List<CarReplaceResponseBean> zcdjList;
    /**
     * Adapter index of the last tapped row, which is one below the list position.
     */
    private int currentSelectItem;
    private GetInsuranceListResponseBean.DataBean.ItemsBean currentBean;
    /**
     * Page number of the last request, starting at 1; getInsuranceListListSuccess relies on it to
     * choose between rebuilding, appending and rolling back.
     */
    private int pageindex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setCustomContentView() {
        return R.layout.activity_car_replace;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initHead();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, including coming back from the detail or apply screens,
        // reloads page 1 with the current search text.
        pageindex = 1;
        loadData(false);
    }

    @Override
    public void addListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position counts one leading row that is not an adapter item, so a tap
                // at position 3 reads adapter item 2.
                currentSelectItem = position - 1;
                currentBean = (GetInsuranceListResponseBean.DataBean.ItemsBean) listAdapter.getItem(currentSelectItem);
                Intent intent = new Intent(CarReplaceActivity.this, CarReplaceDetailActivity.class);
                // The detail screen receives the entry's id, number and state as extras under
                // these keys.
                intent.putExtra("applyId", currentBean.getId());
                intent.putExtra("applyNo", currentBean.getApplyno());
                intent.putExtra("state", currentBean.getState());
                startActivity(intent);
            }
        });
        btnSearch.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The dialog shown here is dismissed by the success and failure paths in setView and
        // getInsuranceListListSuccess.
        showLoadingDialog(getResources().getString(R.string.loading_data));
        loadData(false);
    }

    private void initHead() {
        // Title bar: the left button goes back and the right button opens CarReplaceApplyActivity.
        InitTitleLayout2.getInstance().initRightButtonByActivity(
                this,
                getResources().getString(R.string.title_car_replace),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CarReplaceActivity.this.onBackPressed();
                    }
                },
                "置换申请",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(CarReplaceActivity.this, CarReplaceApplyActivity.class);
                        startActivity(intent);
                    }
                }
        );
    }

    @Override
    public void setView(int what, int state, Object response) {
        // Only responses tagged 36 are parsed here, and only state 1 with a non-null body counts
        // as a success.
        if (what == 36) {
            if (state == 1 && response != null) {
                getInsuranceListListSuccess((GetInsuranceListResponseBean) response);
            }
            // A null body is treated as a failure whatever the state; a pull-up page number is
            // rolled back, for example from 3 to 2, so the next pull up asks for page 3 again.
            if (response == null) {
                dismissLoadingDialog();
                if (pageindex > 1) {
                    pageindex -= 1;
                }
                new ListViewOnFinish().execute();
                ToastUtil.show("网络请求失败，请退出重新再试！");
            }
        }
        // State 0 is handled for every request tag: it ends the refresh and shows the shared
        // failure toast.
        if (state == 0) {
            new ListViewOnFinish().execute();
            httpRequestFailToast();
        }
    }

    private void getInsuranceListListSuccess(GetInsuranceListResponseBean bean) {
        zcdJianResponseBean = bean;
        dismissLoadingDialog();

        // Only code 0 with a data block is treated as a page; a first page rebuilds the adapter
        // from this response's items, a later one goes below the rows already shown.
        if (zcdJianResponseBean != null && zcdJianResponseBean.getCode() == 0 && zcdJianResponseBean.getData() != null) {
            // An empty page past page 1 marks the end of the data, so pageindex steps back and the
            // rows already shown stay. An empty page 1 still installs an empty adapter and the
            // refresh listener.
            if (zcdJianResponseBean.getData().getItems().size() == 0) {
                if (pageindex > 1) {
                    zcdJianResponseBean = zcdJianResponseBeanTemp;
                    pageindex -= 1;
                    Toast.makeText(CarReplaceActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(CarReplaceActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                    listView.setOnRefreshListener(new BodyPtrsvOnRefreshListener());
                    // BOTH enables pull down, which reloads page 1, and pull up, which fetches the
                    // next page.
                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                    listAdapter = new CarReplaceListAdapter(this, zcdJianResponseBean.getData().getItems());
                    listView.setAdapter(listAdapter);
                    zcdJianResponseBeanTemp = zcdJianResponseBean;
                }
            } else if (pageindex > 1) {
                // Appends to the adapter built for page 1, so this branch needs that adapter to
                // exist; it does when later pages are reached by pulling up from a loaded first
                // page.
                listAdapter.addItems(zcdJianResponseBean.getData().getItems());
                // Keeps zcdJianResponseBean pointing at the first page's response rather than at
                // the latest page.
                zcdJianResponseBean = zcdJianResponseBeanTemp;
            } else {
                listView.setOnRefreshListener(new BodyPtrsvOnRefreshListener());
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                listAdapter = new CarReplaceListAdapter(this, zcdJianResponseBean.getData().getItems());
                listView.setAdapter(listAdapter);
                zcdJianResponseBeanTemp = zcdJianResponseBean;
            }
            // Ends the spinner for both refresh directions once the list has been updated.
            new ListViewOnFinish().execute();
            dismissLoadingDialog();

        }
        // For a non-zero code the server's message is shown; zcdJianResponseBean is the same
        // object as bean here, because it is reassigned only inside the code-0 block.
        if(bean != null && bean.getCode() != 0) {
            new ListViewOnFinish().execute();
            Toast.makeText(CarReplaceActivity.this, zcdJianResponseBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    private void loadData(boolean isNext) {
        HashMap<String, String> values = null;
        // A fresh load always asks for page 1 whatever pageindex holds, while a next-page load
        // sends the current pageindex, for example "3" after two pull ups. Both send page size 15,
        // state -1 and the search box text as key, so paging keeps the current filter.
        if (!isNext) {
            values = new HashMap<>();
            values.put("uid", PrefUtil.getString(CarReplaceActivity.this, "uid", ""));
            values.put("action", "list");
            values.put("pageindex", "1");
            values.put("pagesize", "15");
            values.put("state", "-1");
            values.put("key", etSearchContent.getText().toString());
        } else {
            values = new HashMap<>();
            values.put("uid", PrefUtil.getString(CarReplaceActivity.this, "uid", ""));
            values.put("action", "list");
            values.put("pageindex", "" + pageindex);
            values.put("pagesize", "15");
            values.put("state", "-1");
            values.put("key", etSearchContent.getText().toString());
        }
        HttpRequest.getInstance().getCarReplaceList(values, CarReplaceActivity.this);
        // The refresh listener is set again on each load, replacing the previous one.
        listView.setOnRefreshListener(new BodyPtrsvOnRefreshListener());
    }

    @Override
    public void onClick(View v) {
        // Search resets pageindex to 1 and sends the box text as key; its request map holds only
        // uid, action, state and key.
        switch (v.getId()) {
            case R.id.btn_search:
                showLoadingDialog(getResources().getString(R.string.loading_data));
                String condition = etSearchContent.getText().toString();
                pageindex = 1;
                HashMap<String, String> values = new HashMap<>();
                values.put("uid", PrefUtil.getString(CarReplaceActivity.this, "uid", ""));
                values.put("action", "list");
                values.put("state", "-1");
                values.put("key", condition);
                HttpRequest.getInstance().getCarReplaceList(values, CarReplaceActivity.this);
                break;
        }
    }

    /**
     * Completes the pull-to-refresh state from onPostExecute, which AsyncTask runs on the main
     * thread after the empty background step, so the call lands in a later main-thread turn than
     * the code that started the task.
     */
    private class ListViewOnFinish extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPostExecute(Void result) {
            // Checked because the bound field can be null by the time the task posts its result.
            if (listView != null) {
                listView.onRefreshComplete();
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            return null;
        }

    }

    //下拉刷新上下提及监听
    private class BodyPtrsvOnRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            System.out.println("--下拉--");
            showLoadingDialog("请稍后");
            // Pull down restarts from page 1.
            pageindex = 1;
            loadData(false);
        }

        @Override
        public void onPullUpToRefresh(
                PullToRefreshBase<ListView> refreshView) {
            System.out.println("--上滑--");
            showLoadingDialog("请稍后");
            // Pull up advances the page before the response arrives; getInsuranceListListSuccess
            // or setView moves it back if that page is empty or the request fails.
            pageindex += 1;
            loadData(true);
        }
    }
}
