/*
 * Shows the points screen for the user stored under "uid": a header with name, score and circular
 * avatar, and a paged list of score entries. Pulling down reloads page 1 and pulling up fetches
 * the next page. Requests go through HttpRequest.getScoreList with uid, action, page number and a
 * fixed page size of 15. setView handles replies tagged 52 and passes successful ones to
 * getOrderTaskListSuccess. pageindex, isLoadMore and the last applied response are shared by the
 * refresh listener, the request builder and the reply handlers. A failed load-more or an empty
 * extra page rolls pageindex back, so the next pull-up asks for the same page again.
 */
package com.dranonex.yqbt.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.adapter.ScoreListAdapter;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.response.GetScoreListResponseBean;
import com.dranonex.yqbt.utils.FrescoUtils;
import com.dranonex.yqbt.utils.InitTitleLayout;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.StringUtils;
import com.dranonex.yqbt.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//积分
public class ScoreRecordActivity extends BaseActivity {



    /**
     * Pull-to-refresh list. setListView puts it in Mode.BOTH, so both pull-down and pull-up fire
     * BodyPtrsvOnRefreshListener.
     */
    @BindView(R.id.list_score)
    PullToRefreshListView listView;

    private ScoreListAdapter listAdapter;
    /**
     * Handed to the adapter when it is built. Later content changes go through the adapter's
     * setItems and addItems.
     */
    private List<GetScoreListResponseBean.DataBean.ListBean.ItemsBean> taskOrderModelList = new ArrayList<>();
    /**
     * getAttendLiveListResponseBean holds the latest reply. zcdJianResponseBeanTemp holds the last
     * reply whose items reached the list, and it is restored when a later page comes back empty.
     */
    private GetScoreListResponseBean getAttendLiveListResponseBean, zcdJianResponseBeanTemp;
    /**
     * 1-based page to request. Pull-up increments it before the request, and a failed or empty
     * load-more decrements it again.
     */
    private int pageindex;
    /**
     * Records whether the request in flight appends to the list. setView and
     * getOrderTaskListSuccess read it when the reply arrives.
     */
    private boolean isLoadMore;
    @BindView(R.id.drawee_img)
    SimpleDraweeView personalHead;
    @BindView(R.id.tv_person_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        // Fills the @BindView fields. addListener and initData dereference listView and the header
        // views, so they depend on this having run.
        ButterKnife.bind(this);
        initHead();
    }

    @Override
    public void addListener() {
        listView.setOnRefreshListener(new BodyPtrsvOnRefreshListener());
    }

    @Override
    public void initData() {
        setListView();
        loadData(false);
        // Avatar path saved under "login_photo". Empty gives a blank URL with the ic_per_cub
        // placeholder; a value containing "http" is used as is; anything else is appended to
        // URL.getBaseUrl(), so "/a.jpg" becomes base URL + "/a.jpg".
        String img_url = PrefUtil.getString(this,"login_photo","");

        if (StringUtils.isEmpty(img_url)){
            FrescoUtils.loadCircleImage(this, personalHead, " ", R.drawable.ic_per_cub);
        }else {
            if (img_url.contains("http")){
                FrescoUtils.loadCircleImage(this, personalHead, img_url, R.drawable.ic_per_cub);
            }else {
                FrescoUtils.loadCircleImage(this, personalHead, URL.getBaseUrl()+img_url, R.drawable.ic_per_cub);
            }
        }
    }

    private void setListView() {
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listAdapter = new ScoreListAdapter(this, taskOrderModelList);
        listView.setAdapter(listAdapter);

    }

    /**
     * Both branches send the same keys. Only pageindex differs: a refresh resets it and sends "1",
     * while a load-more sends the value the caller has already incremented, e.g. "3" after two
     * pull-ups from page 1.
     */
    private void loadData(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        HashMap map = new HashMap<>();
        if (!isLoadMore) {
            pageindex = 1;
            showLoadingDialog(getResources().getString(R.string.loading_data));
            map.put("uid", PrefUtil.getString(this,"uid",""));
            map.put("action", "detail");
            map.put("pageindex", "1");
            map.put("pagesize", "15");
        } else {
            showLoadingDialog(getResources().getString(R.string.loading_data));
            map.put("uid", PrefUtil.getString(this,"uid",""));
            map.put("action", "detail");
            map.put("pageindex", pageindex + "");
            map.put("pagesize", "15");
        }
        HttpRequest.getInstance().getScoreList(map, this);
    }

    private void initHead() {
        // The title bar's back action simply calls onBackPressed.
        InitTitleLayout.getInstance().initByActivity(this, getResources().getString(R.string.title_score), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        },0,null);
    }

    @Override
    public int setCustomContentView() {
        return R.layout.activity_score_record;
    }

    @Override
    public void setView(int what, int errorCode, Object obj) {
        // Only a response tagged 52 with errorCode 1 and a non-null payload is treated as the
        // score list. errorCode 0 or a null payload shows the generic failure toast and ends the
        // refresh.
        if (what == 52 && errorCode == 1 && obj != null) {
            getOrderTaskListSuccess((GetScoreListResponseBean) obj);
        }
        // The two ifs never both run, because the first needs errorCode 1 and a non-null obj. On
        // failure during a load-more, pageindex drops back, e.g. from 3 to 2, so the next pull-up
        // requests page 3 again.
        if (errorCode == 0 || obj == null) {
            httpRequestFailToast();
            if (isLoadMore && pageindex > 1) {
                pageindex--;
            }
            new ListViewOnFinish().execute();
        }
    }

    /**
     * Only a reply with code 0 and non-null data updates the header and the list. A non-zero code
     * shows the server's msg instead. The name falls back to "暂无", and a zero score is shown as
     * "0".
     */
    private void getOrderTaskListSuccess(GetScoreListResponseBean respBean) {
        dismissLoadingDialog();
        this.getAttendLiveListResponseBean = respBean;
        if (getAttendLiveListResponseBean != null && getAttendLiveListResponseBean.getCode() == 0 && getAttendLiveListResponseBean.getData() != null)
         {
                if (!StringUtils.isEmpty(getAttendLiveListResponseBean.getData().getName())) {
                    tvName.setText(getAttendLiveListResponseBean.getData().getName());
                }else {
                    tvName.setText("暂无");
                }
                if (getAttendLiveListResponseBean.getData().getScore() != 0) {
                tvScore.setText(getAttendLiveListResponseBean.getData().getScore()+"");
            } else {
                    tvScore.setText("0");
            }
            // An empty page beyond the first means the end of the data: the previous reply is
            // restored, pageindex steps back (e.g. 3 to 2) and the list is left as it was. An
            // empty first page clears the list with the empty items.
            if (getAttendLiveListResponseBean.getData().getList().getItems().size() == 0) {
                if (pageindex > 1) {
                    getAttendLiveListResponseBean = zcdJianResponseBeanTemp;
                    pageindex--;
                    ToastUtil.show("暂无更多数据");
                } else {
                    ToastUtil.show("暂无数据");
                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                    listAdapter.setItems(getAttendLiveListResponseBean.getData().getList().getItems());
                    zcdJianResponseBeanTemp = getAttendLiveListResponseBean;
                }
            } else {
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                // Load-more appends and refresh replaces. Either way the reply is remembered as
                // the last one applied.
                if (isLoadMore) {
                    listAdapter.addItems(getAttendLiveListResponseBean.getData().getList().getItems());
                } else {
                    listAdapter.setItems(getAttendLiveListResponseBean.getData().getList().getItems());
                }
                zcdJianResponseBeanTemp = getAttendLiveListResponseBean;
            }
            new ListViewOnFinish().execute();
            dismissLoadingDialog();
        }
        if (getAttendLiveListResponseBean != null && getAttendLiveListResponseBean.getCode() != 0) {
            ToastUtil.show(getAttendLiveListResponseBean.getMsg());
            new ListViewOnFinish().execute();
        }
    }




    /**
     * doInBackground does nothing, so onRefreshComplete runs in onPostExecute on the main thread,
     * after the current call has returned.
     */
    private class ListViewOnFinish extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (listView != null) {
                listView.onRefreshComplete();
            }
        }
    }

    /**
     * Pull-down resets to page 1, and pull-up advances the page before requesting it, because
     * loadData(true) sends the current pageindex.
     */
    private class BodyPtrsvOnRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            System.out.println("--下拉--");
            showLoadingDialog("请稍后");
            pageindex = 1;
            loadData(false);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            System.out.println("--上滑--");
            showLoadingDialog("请稍后");
            pageindex++;
            loadData(true);
        }
    }
}
