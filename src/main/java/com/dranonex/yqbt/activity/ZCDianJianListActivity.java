/*
 * Shows a paged, pull-to-refreshable task list for the user stored under "uid", with a text
 * search, a filter pop-up over models and states, and actions to open a task or give it up. Each
 * request goes through HttpRequest with this activity as callback, and the replies come back into
 * setView, which routes them by a method code to the list, location or give-up handlers.
 * pageindex, shaiXuanState, carList and stateList are shared by the search, filter, pull and
 * broadcast paths. Pulls and refreshes pick loadData or the filter requests by shaiXuanState.
 * Opening some tasks first needs hasLocation, which is queried again after the location screen
 * returns.
 */
package com.dranonex.yqbt.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.adapter.CarTypeListAdapter;
import com.dranonex.yqbt.adapter.ZCDJBrandListAdapter;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.observer.ZCDianJIanClickObserver;
import com.dranonex.yqbt.response.CommonResponseBean;
import com.dranonex.yqbt.response.ZCDJianResponseBean;
import com.dranonex.yqbt.utils.BroadCastManager;
import com.dranonex.yqbt.utils.CustomDialog2;
import com.dranonex.yqbt.utils.CustomDialogConfirmReason;
import com.dranonex.yqbt.utils.InitTitleLayout2;
import com.dranonex.yqbt.utils.LogUtil;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.StringUtils;
import com.dranonex.yqbt.utils.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the click listener for both the screen's buttons and the filter pop-up's views, and as
 * the observer that CarTypeListAdapter is given, which reports model checks through itemClick.
 */
public class ZCDianJianListActivity extends BaseActivity implements View.OnClickListener, ZCDianJIanClickObserver {

    /**
     * Its click positions run one ahead of adapter indexes, as the item click listener shows by
     * subtracting one.
     */
    @BindView(R.id.list_zcdj)
    PullToRefreshListView listView;

    @BindView(R.id.btn_search)
    Button btnSearch;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.title_layout)
    RelativeLayout titleLay;

    /**
     * Holds btnDianjian and btnGiveUp; made visible only by tapping a type "0" task whose state
     * reaches the last branch of the item click, and hidden again by either button or by another
     * tap.
     */
    @BindView(R.id.bottom_lay)
    LinearLayout bottomLay;

    /**
     * 点检
     */
    @BindView(R.id.btn_dianjian)
    Button btnDianjian;

    /**
     * 放弃点检
     */
    @BindView(R.id.btn_give_up)
    Button btnGiveUp;

    /**
     * 筛选
     */
    @BindView(R.id.rel_shai_xuan)
    LinearLayout relShaiXuan;

    /**
     * Request code for the location screen; onActivityResult queries the location again for this
     * code whatever the result code is.
     */
    private final static int ACTIVITY_REQUEST_CODE = 100;

    private ZCDJBrandListAdapter listAdapter;

    private PopupWindow shaiXuanPop;
    private CarTypeListAdapter carTypeListAdapter;

    private ListView popListView;

    /**
     * CheckBox
     */
    private CheckBox cbDaiJian, cbTijiao, cbFinish;

    /**
     * Page last requested: set to 1 by fresh loads, raised before each pull-up, and stepped back
     * when that page fails or comes back empty.
     */
    private int pageindex = 1;

    /**
     * Latest list response; after a later page is appended it is set back to
     * zcdJianResponseBeanTemp.
     */
    private ZCDJianResponseBean zcdJianResponseBean;
    /**
     * Response of the last page-one load whose adapter was installed; restored when a later page
     * is empty or has been appended.
     */
    private ZCDJianResponseBean zcdJianResponseBeanTemp;
    /**
     * False until a reply to getLastLocation reports data; gotoDianJianActivity refuses to open
     * location-bound tasks while it is false.
     */
    private boolean hasLocation;

    private List<ZCDJianResponseBean.DataBean.ItemsBean> zcdjList;

    /**
     * Labels for the filter pop-up's model list, appended by setTypeList during initData.
     */
    private List<String> typeList = new ArrayList<String>();
    /**
     * Adapter index of the last tapped row; -1 until a row is tapped.
     */
    private int currentIndex = -1;

    private RefreshReceiver refreshReceiver;

    /**
     * Model values picked in the filter pop-up, added and removed by itemClick and sent as "car".
     */
    private List<String> carList = new ArrayList<String>();
    /**
     * State codes picked by the pop-up's check boxes, sent as "taskstate".
     */
    private List<String> stateList = new ArrayList<String>();

    /**
     * True after the pop-up's confirm and false after its reset; pulls, broadcasts and a give-up
     * reload then use the filter requests instead of loadData.
     */
    private boolean shaiXuanState = false;


    /**
     * Row of the last tap; read later by the dianjian button and by the give-up request.
     */
    private ZCDJianResponseBean.DataBean.ItemsBean currentBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initHead();
    }

    @Override
    public void addListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position 1 maps to adapter index 0, position 2 to index 1, and so on.
                currentIndex = position - 1;
                currentBean = listAdapter.getItem(currentIndex);
                // Each branch parses taskstate again: -1 only toasts, 4 does nothing, 3 toasts, 1
                // or 2 open the task without a location check, and any other value, such as 0,
                // reaches the last branch. A taskstate that is not a number throws
                // NumberFormatException.
                if (Integer.parseInt(currentBean.getTaskstate()) == -1) {
                    ToastUtil.show("任务已经过期了");
                } else if (Integer.parseInt(currentBean.getTaskstate()) == 4) {
                    return;
                } else if (Integer.parseInt(currentBean.getTaskstate()) == 3) {
                    ToastUtil.show("放弃点检审核中");
                } else if (Integer.parseInt(currentBean.getTaskstate()) == 1 || Integer.parseInt(currentBean.getTaskstate()) == 2) {
                    gotoDianJIanActivity(currentBean, false);
                } else {
                    // Type "0" only reveals the bottom bar so the user picks between dianjian and
                    // give-up; other types hide the bar and open straight away, subject to the
                    // location check.
                    if (currentBean.getType().equals("0")) {
                        bottomLay.setVisibility(View.VISIBLE);
                    } else {
                        bottomLay.setVisibility(View.GONE);
                        gotoDianJIanActivity(currentBean, true);
                    }
                }
            }
        });

        btnSearch.setOnClickListener(this);
        relShaiXuan.setOnClickListener(this);
        btnDianjian.setOnClickListener(this);
        btnGiveUp.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The dialog shown here is dismissed by the list reply in setView.
        showLoadingDialog(getResources().getString(R.string.loading_data));
        // The list load and the location query both go out here; setView handles whichever reply
        // comes first by its method code.
        loadData(false);
        setTypeList();
        getLastLocation();

        registerBroadCastReceiver();
    }


    /**
     * 注册广播
     */
    private void registerBroadCastReceiver() {
        IntentFilter filter;
        filter = new IntentFilter();
        filter.addAction(BroadCastManager.Refresh);
        refreshReceiver = new RefreshReceiver();
        // Registered through BroadCastManager for its Refresh action, so a Refresh broadcast sent
        // through that manager reloads the list.
        BroadCastManager.getInstance().registerReceiver(ZCDianJianListActivity.this, refreshReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    private void setTypeList() {
        // The last label lacks the two-character prefix that itemClick looks for, so checking it
        // never changes carList.
        typeList.add("奔腾T99");
        typeList.add("奔腾T77");
        typeList.add("奔腾T33");
        typeList.add("奔腾X40");
        typeList.add("其他");
    }

    /**
     * Both branches build the same map but for pageindex: a fresh load always asks for page 1, a
     * load-more sends the current pageindex, e.g. 3 after two pull-ups. Either way the search text
     * goes as name and the page size is 15.
     */
    private void loadData(boolean isLoadMore) {
        HashMap<String, String> map = null;
        if (!isLoadMore) {
            map = new HashMap<String, String>();
            map.put("uid", PrefUtil.getString(ZCDianJianListActivity.this, "uid", ""));
            map.put("action", "agecnytask");
            map.put("pageindex", "1");
            map.put("pagesize", "15");
            map.put("name", etSearch.getText().toString());
        } else {
            map = new HashMap<String, String>();
            map.put("uid", PrefUtil.getString(ZCDianJianListActivity.this, "uid", ""));
            map.put("action", "agecnytask");
            map.put("pageindex", pageindex + "");
            map.put("pagesize", "15");
            map.put("name", etSearch.getText().toString());
        }

        HttpRequest.getInstance().getDianJianTaskList(map, this);
        // The refresh listener is replaced on each call, so pulls always use a
        // BodyPtrsvOnRefreshListener.
        listView.setOnRefreshListener(new BodyPtrsvOnRefreshListener());
    }

    private void initHead() {

        // Left button goes back; the right button opens the location screen with
        // ACTIVITY_REQUEST_CODE so its return triggers a new location query.
        InitTitleLayout2
                .getInstance()
                .initRightButtonByActivity(ZCDianJianListActivity.this,
                        getResources().getString(R.string.title_zcdj),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onBackPressed();
                            }
                        }, "展厅定位", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(ZCDianJianListActivity.this, GaoDeLocationActivity.class);
                                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                            }
                        });
    }

    @Override
    public void setView(int method, int type, Object object) {
        // Code 13 carries a ZCDJianResponseBean and code 25 a CommonResponseBean for
        // commitSuccess, as their casts show; code 20 sets hasLocation.
        switch (method) {
            case 13:
                if (type == 1 && object != null) {
                    getDianJianTaskListSuccess((ZCDJianResponseBean) object);
                }
                // A null reply to code 13 ends the loading state by hand, since
                // getDianJianTaskListSuccess is not called.
                if (object == null) {
                    dismissLoadingDialog();
                    if (pageindex > 1) {
                        // Undoes the raise made by a failed pull-up so the same page is asked for
                        // next time; e.g. pageindex 4 falls back to 3. Page 1 stays 1.
                        pageindex -= 1;
                    }
                    // Stops the pull indicator, which would otherwise keep spinning after the
                    // failure.
                    new ListViewOnFinish().execute();
                    ToastUtil.show("网络请求失败，请退出重新再试！");
                }
                break;

            case 20:
                // hasLocation becomes true only when code is 0 and data is neither null nor an
                // empty string; any non-zero code clears it and shows the server message.
                if (type == 1 && object != null) {
                    CommonResponseBean commonResponseBean = (CommonResponseBean) object;
                    if (commonResponseBean.getCode() == 0) {
                        if (commonResponseBean.getData() != null) {
                            hasLocation = true;
                        } else {
                            hasLocation = false;
                        }

                        if ("".equals(commonResponseBean.getData())) {
                            hasLocation = false;
                        }
                    }

                    if (commonResponseBean.getCode() != 0) {
                        hasLocation = false;
                        ToastUtil.show(commonResponseBean.getMsg());
                    }
                }
                break;

            case 25:
                if (type == 1 && object != null) {
                    commitSuccess((CommonResponseBean) object);
                }
                break;

            default:
                break;
        }

        // type 0 shows the general failure toast for any method code, after the case above has
        // run.
        if (type == 0) {
            httpRequestFailToast();
        }
    }

    /**
     * A successful give-up reloads the first page, keeping an active filter, so that the changed
     * task state shows.
     */
    private void commitSuccess(CommonResponseBean commonResponseBean) {
        dismissLoadingDialog();
        // The loading dialog is dismissed first and, on success, shown again for the reload that
        // follows.
        if (commonResponseBean != null && commonResponseBean.getCode() == 0) {
            ToastUtil.show("成功放弃点检！");
            showLoadingDialog(getResources().getString(R.string.loading_data));
            pageindex = 1;
            if (shaiXuanState) {
                shaiXuan();
            } else {
                loadData(false);
            }
        }
        // A non-zero code shows the server message and leaves the list as it is; a null response
        // only dismisses the dialog.
        if (commonResponseBean != null && commonResponseBean.getCode() != 0) {
            ToastUtil.show(commonResponseBean.getMsg());
        }
    }

    private void getDianJianTaskListSuccess(ZCDJianResponseBean zcdJianResponseBean) {

        // Stored before the checks, so the field holds this reply even if it turns out empty or
        // failed.
        this.zcdJianResponseBean = zcdJianResponseBean;

        dismissLoadingDialog();
        // The pull indicator is stopped whatever the reply says.
        new ListViewOnFinish().execute();
        if (zcdJianResponseBean != null && zcdJianResponseBean.getCode() == 0) {
            if (zcdJianResponseBean.getData() != null) {
                // An empty later page is not shown: the field falls back to the page-one response
                // and pageindex steps back, e.g. an empty page 3 leaves pageindex 2, so the next
                // pull-up asks for page 3 again.
                if (this.zcdJianResponseBean.getData().getItems().size() == 0) {
                    if (pageindex > 1) {
                        this.zcdJianResponseBean = zcdJianResponseBeanTemp;
                        pageindex -= 1;
                        Toast.makeText(ZCDianJianListActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ZCDianJianListActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        // An empty first page still installs a new adapter over the empty item
                        // list, so old rows disappear and pulling both ways stays enabled.
                        listView.setOnRefreshListener(new BodyPtrsvOnRefreshListener());
                        listView.setMode(PullToRefreshBase.Mode.BOTH);
                        listAdapter = new ZCDJBrandListAdapter(ZCDianJianListActivity.this, this.zcdJianResponseBean.getData().getItems());
                        listView.setAdapter(listAdapter);
                        zcdJianResponseBeanTemp = this.zcdJianResponseBean;
                    }

                } else if (pageindex > 1) {
                    // A later page goes below the rows already shown.
                    listAdapter.addItems(this.zcdJianResponseBean.getData().getItems());
                    // After appending, the field points back at the page-one response rather than
                    // at this page.
                    this.zcdJianResponseBean = zcdJianResponseBeanTemp;
                } else {
                    // Page one replaces the adapter outright and enables pulling in both
                    // directions.
                    listView.setOnRefreshListener(new BodyPtrsvOnRefreshListener());
                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                    listAdapter = new ZCDJBrandListAdapter(ZCDianJianListActivity.this, this.zcdJianResponseBean.getData().getItems());
                    listView.setAdapter(listAdapter);
                    zcdJianResponseBeanTemp = this.zcdJianResponseBean;
                }
                dismissLoadingDialog();
            }
        }
        // A non-zero code shows the server message and leaves the list unchanged.
        if (zcdJianResponseBean != null && zcdJianResponseBean.getCode() != 0) {
            Toast.makeText(ZCDianJianListActivity.this, this.zcdJianResponseBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Search sends neither pageindex nor pagesize. It starts the page count again and
            // leaves the filter flag unchanged.
            case R.id.btn_search:
                showLoadingDialog(getResources().getString(R.string.loading_data));
                pageindex = 1;
                final String registrationNo = etSearch.getText().toString();
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("uid", PrefUtil.getString(ZCDianJianListActivity.this, "uid", ""));
                map.put("action", "agecnytask");
                map.put("name", registrationNo);
                HttpRequest.getInstance().getDianJianTaskList(map, this);
                break;

            case R.id.rel_shai_xuan:
                showShaiXuanPop();
                break;

            // Cancel and a tap on the blank area both just close the pop-up, keeping the current
            // checks.
            case R.id.tv_cancel:
                if (shaiXuanPop != null) {
                    if (shaiXuanPop.isShowing()) {
                        shaiXuanPop.dismiss();
                    }
                }
                break;

            case R.id.rel_blank:
                if (shaiXuanPop != null) {
                    if (shaiXuanPop.isShowing()) {
                        shaiXuanPop.dismiss();
                    }
                }

                break;

            // Clears both filter lists and unchecks the boxes. setChecked(false) fires the box
            // listeners, whose remove calls then find nothing to remove. A fresh adapter over
            // typeList replaces the model list. No reload is sent; the next refresh uses
            // unfiltered loadData.
            case R.id.tv_chongzhi:
                carList.clear();

                stateList.clear();
                cbDaiJian.setChecked(false);
                cbFinish.setChecked(false);
                cbTijiao.setChecked(false);
                carTypeListAdapter = new CarTypeListAdapter(ZCDianJianListActivity.this, typeList, this);
                popListView.setAdapter(carTypeListAdapter);

                shaiXuanState = false;

                pageindex = 1;

                break;

            case R.id.btn_confirm:
                // Only acts while the pop-up is showing. shaiXuan sends an empty name, so the
                // search text plays no part in a filtered load.
                if (shaiXuanPop != null) {
                    if (shaiXuanPop.isShowing()) {
                        shaiXuanPop.dismiss();
                        shaiXuan();

                        shaiXuanState = true;

                        pageindex = 1;
                    }
                }
                break;

            case R.id.btn_dianjian:
                // Opens the last tapped row, which reached here as type "0", with the location
                // check.
                bottomLay.setVisibility(View.GONE);
                gotoDianJIanActivity(currentBean, true);
                break;

            case R.id.btn_give_up:
                // Confirms first; the reason dialog and the give-up request follow only on the
                // positive button.
                remindGiveUp();
                break;
        }
    }


    /**
     * 回调
     *
     * @param isCheck
     */
    @Override
    public void itemClick(boolean isCheck, String carType) {
        // A label containing the prefix loses its first two characters, e.g. the prefix followed
        // by "T77" becomes "T77". remove takes out the first equal entry, and labels without the
        // prefix change nothing.
        if (isCheck) {
            if (carType.contains("奔腾")) {
                final String carName = carType.substring(2, carType.length());
                carList.add(carName);
            }

        } else {
            if (carType.contains("奔腾")) {
                final String carName = carType.substring(2, carType.length());
                carList.remove(carName);
            }
        }
    }


    /**
     * 筛选
     */
    public void showShaiXuanPop() {
        // The pop-up and its views are built once and kept, so checks and lists persist between
        // openings; popListView and the check boxes stay null until this first build.
        if (shaiXuanPop == null) {
            final LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View root = inflater.inflate(R.layout.popupwindown_shai_xuan, null);
            TextView tvCancel = (TextView) root.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(this);

            TextView tvChongZhi = (TextView) root.findViewById(R.id.tv_chongzhi);
            tvChongZhi.setOnClickListener(this);

            TextView tvSelect = (TextView) root.findViewById(R.id.tv_select);

            popListView = (ListView) root.findViewById(R.id.car_type_list);

            Button btnConfirm = (Button) root.findViewById(R.id.btn_confirm);
            btnConfirm.setOnClickListener(this);

            RelativeLayout rootView = (RelativeLayout) root.findViewById(R.id.rel_blank);
            rootView.setOnClickListener(this);

            cbDaiJian = (CheckBox) root.findViewById(R.id.cb_dai_jian);
            cbTijiao = (CheckBox) root.findViewById(R.id.cb_commit);
            cbFinish = (CheckBox) root.findViewById(R.id.cb_finish);

            // Each box adds its state code when checked and removes it when unchecked; a change
            // listener fires only on a real change, so one box adds its code at most once. The
            // finished box stands for two states in one entry, "1,2".
            cbDaiJian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        cbDaiJian.setTextColor(getResources().getColor(R.color.white));
                        stateList.add("0");
                    } else {
                        cbDaiJian.setTextColor(getResources().getColor(R.color.black));
                        // remove finds nothing to do when the code is absent, as after a reset.
                        if (stateList.size() > 0) {
                            stateList.remove("0");
                        }
                    }
                }
            });

            cbTijiao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        cbTijiao.setTextColor(getResources().getColor(R.color.white));
                        stateList.add("3");
                    } else {
                        cbTijiao.setTextColor(getResources().getColor(R.color.black));
                        if (stateList.size() > 0) {
                            stateList.remove("3");
                        }
                    }
                }
            });

            cbFinish.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        cbFinish.setTextColor(getResources().getColor(R.color.white));
                        stateList.add("1,2");
                    } else {
                        cbFinish.setTextColor(getResources().getColor(R.color.black));
                        if (stateList.size() > 0) {
                            stateList.remove("1,2");
                        }
                    }
                }
            });

            // An adapter left from an earlier build or reset is reused rather than replaced.
            if (carTypeListAdapter == null) {
                carTypeListAdapter = new CarTypeListAdapter(ZCDianJianListActivity.this, typeList, this);
            }

            popListView.setAdapter(carTypeListAdapter);

            tvSelect.setOnClickListener(this);
            // Fills the whole screen, so the blank area inside the layout stands for the outside
            // of the panel.
            shaiXuanPop = new PopupWindow(root, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }

        // A background drawable is set together with outside touch, so touches outside the content
        // can close the window.
        shaiXuanPop.setFocusable(true);
        shaiXuanPop.setBackgroundDrawable(new BitmapDrawable());
        shaiXuanPop.setOutsideTouchable(true);
        // A second tap on the filter button closes the pop-up instead of reopening it.
        if (shaiXuanPop.isShowing()) {
            shaiXuanPop.dismiss();
        } else {
            // Drops down from the title layout, below the title.
            shaiXuanPop.showAsDropDown(titleLay);
        }
    }


    private void remindGiveUp() {
        // The bar is hidden even if the user cancels the dialog.
        bottomLay.setVisibility(View.GONE);
        new CustomDialog2.Builder(ZCDianJianListActivity.this)
                .setTitle(R.string.title_ts)
                .setMessage("确定放弃本次点检?")
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showGiveUpReason();
                    }
                }).create().show();

    }

    private void gotoDianJIanActivity(ZCDJianResponseBean.DataBean.ItemsBean itemsBean, boolean needLocation) {

        // Without a known location the task is not opened; the dialog offers the location screen,
        // and the user must tap the row again afterwards.
        if (needLocation) {
            if (!hasLocation) {
                new CustomDialog2.Builder(ZCDianJianListActivity.this)
                        .setTitle(R.string.title_ts)
                        .setMessage("您还没提交展厅位置信息，请确认在展厅内提交位置信息")
                        .setNegativeButton(R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(ZCDianJianListActivity.this, GaoDeLocationActivity.class);
                                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                            }
                        }).create().show();
            } else {
                gotoView(itemsBean);
            }
        } else {
            gotoView(itemsBean);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The location is queried again even when the location screen returns without a result.
        if (requestCode == ACTIVITY_REQUEST_CODE) {
            getLastLocation();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void gotoView(ZCDJianResponseBean.DataBean.ItemsBean itemsBean) {
        // The extras come from the adapter item at currentIndex, while the screen is chosen by
        // itemsBean's type; callers pass currentBean, which is that same item. Types 0, 1 and 2
        // open three screens with different extras; any other type opens nothing, and a type that
        // is not a number throws NumberFormatException.
        ZCDJianResponseBean.DataBean.ItemsBean ib = listAdapter.getItem(currentIndex);
        if (Integer.parseInt(itemsBean.getType()) == 0) {
            Intent intent = new Intent(ZCDianJianListActivity.this, ZCDianJianDetailActivity.class);
            intent.putExtra("taskid", ib.getId());
            intent.putExtra("carState", ib.getTaskstate());
            intent.putExtra("title", ib.getCar());
            intent.putExtra("carid", ib.getCarid());
            intent.putExtra("arctic", ib.getArctic());
            intent.putExtra("carcolor", ib.getColor());
            startActivity(intent);
        }

        if (Integer.parseInt(itemsBean.getType()) == 1) {
            Intent intent = new Intent(ZCDianJianListActivity.this, DoorDianJainDetailActivity.class);
            intent.putExtra("taskid", ib.getId());
            intent.putExtra("carid", ib.getCarid());
            intent.putExtra("carState", ib.getTaskstate());
            startActivity(intent);
        }

        if (Integer.parseInt(itemsBean.getType()) == 2) {
            Intent intent = new Intent(ZCDianJianListActivity.this, WuLiaoDianJainDetailActivity.class);
            intent.putExtra("taskid", ib.getId());
            intent.putExtra("carid", ib.getCarid());
            intent.putExtra("carState", ib.getTaskstate());
            intent.putExtra("arctic", ib.getArctic());
            startActivity(intent);
        }
    }

    /**
     * Always asks for page 1 with an empty name; the picked models and states are joined by
     * StringUtils and sent as "car" and "taskstate". Unlike loadData, no page size is sent.
     */
    private void shaiXuan() {
        showLoadingDialog(getResources().getString(R.string.loading_data));
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uid", PrefUtil.getString(ZCDianJianListActivity.this, "uid", ""));
        map.put("action", "agecnytask");
        map.put("name", "");
        map.put("pageindex", "1");
        map.put("car", StringUtils.convertListToString(carList));
        LogUtil.i("筛选车型===" + StringUtils.convertListToString(carList));
        map.put("taskstate", StringUtils.convertListToString(stateList));
        LogUtil.i("筛选车状态===" + StringUtils.convertListToString(stateList));
        HttpRequest.getInstance().getDianJianTaskList(map, this);
    }

    /**
     * Same filter as shaiXuan but asks for the current pageindex, which the pull-up has already
     * raised.
     */
    private void shaiXuanLoadMore() {
        showLoadingDialog(getResources().getString(R.string.loading_data));
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uid", PrefUtil.getString(ZCDianJianListActivity.this, "uid", ""));
        map.put("action", "agecnytask");
        map.put("name", "");
        map.put("pageindex", pageindex + "");
        map.put("car", StringUtils.convertListToString(carList));
        LogUtil.i("筛选车型===" + StringUtils.convertListToString(carList));
        map.put("taskstate", StringUtils.convertListToString(stateList));
        LogUtil.i("筛选车状态===" + StringUtils.convertListToString(stateList));
        HttpRequest.getInstance().getDianJianTaskList(map, this);
    }

    /**
     * The reply reaches setView under code 20 and sets hasLocation.
     */
    private void getLastLocation() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uid", PrefUtil.getString(ZCDianJianListActivity.this, "uid", ""));
        HttpRequest.getInstance().getShowRoomLocation(map, this);
    }

    @Override
    public int setCustomContentView() {
        return R.layout.activity_zcdj_list;
    }

    private class BodyPtrsvOnRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

        @Override
        public void onPullDownToRefresh(
                PullToRefreshBase<ListView> refreshView) {
            //下拉
            System.out.println("--下拉--");
            showLoadingDialog("请稍后");
            // Page 1 makes the reply replace the adapter rather than append to it.
            pageindex = 1;
            if (shaiXuanState) {
                shaiXuan();
            } else {
                loadData(false);
            }

        }

        @Override
        public void onPullUpToRefresh(
                PullToRefreshBase<ListView> refreshView) {
            //上滑
            System.out.println("--上滑--");
            showLoadingDialog("请稍后");
            // Raised before the request; setView lowers it again if the page fails or comes back
            // empty.
            pageindex = pageindex + 1;
            if (shaiXuanState) {
                shaiXuanLoadMore();
            } else {
                loadData(true);
            }
        }
    }

    /**
     * Its background step does nothing, so onPostExecute runs on the main thread once the task
     * finishes, after the current callback has returned.
     */
    private class ListViewOnFinish extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        /**
         * 当数据加载完毕后，listView结束刷新
         */
        @Override
        protected void onPostExecute(Void result) {
            if (listView != null) {
                listView.onRefreshComplete();
            }
        }
    }

    /**
     * A refresh broadcast reloads the first page, keeping an active filter.
     */
    class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            showLoadingDialog(getResources().getString(R.string.loading_data));
            // Reset so the reply takes the page-one branch and replaces the adapter.
            pageindex = 1;
            if (shaiXuanState) {
                shaiXuan();
            } else {
                loadData(false);
            }
        }
    }

    private void showGiveUpReason() {

        new CustomDialogConfirmReason.Builder(ZCDianJianListActivity.this)
                .setMessage(null)
                .setTitle("输入原因")
                .setNegativeButton("取消",
                        new CustomDialogConfirmReason.DialogClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, String et) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(R.string.confirm, new CustomDialogConfirmReason.DialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, String et) {
                        dialog.dismiss();
                        // A null reason sends nothing; an empty string is still sent as memo.
                        if (et != null) {
                            final HashMap<String, String> map = new HashMap<String, String>();
                            showLoadingDialog(getString(R.string.loading_data));
                            map.put("uid", PrefUtil.getString(ZCDianJianListActivity.this, "uid", ""));
                            map.put("action", "agecnyspotcancel");
                            // Uses the last tapped row, the one whose bottom bar offered the
                            // give-up button.
                            map.put("taskid", currentBean.getId());
                            map.put("carid", currentBean.getCarid());
                            map.put("memo", et);
                            HttpRequest.getInstance().giveUpDianJianCar(map, ZCDianJianListActivity.this);
                        }
                    }
                }).create().show();

    }
}
