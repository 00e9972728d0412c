/*
 * Staff account management: lists staff in a pull-to-refresh list and runs per-staff actions that
 * YgzhglAdapter rows trigger through the YgzhglObserver methods. Every request carries the stored
 * uid and an action name, and per-staff requests also send the row's uid as staffid. Assigning a
 * store, consultant or coverage takes two requests: first the choice list is fetched while
 * pickPosition remembers the row, then a picker dialog sends the chosen value. All replies arrive
 * in setView, and each successful staff action reloads the list.
 */
package com.dranonex.yqbt.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.adapter.YgzhglAdapter;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.model.SelectFggGw;
import com.dranonex.yqbt.observer.YgzhglObserver;
import com.dranonex.yqbt.response.CommonResponseBean;
import com.dranonex.yqbt.response.GetStaffListResponseBean;
import com.dranonex.yqbt.response.GetStoreListResponseBean;
import com.dranonex.yqbt.utils.CustomDialog2;
import com.dranonex.yqbt.utils.InitTitleLayout;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 员工账号管理：本经销商的员工账号，激活、离职、删除、重置密码，分配门店、分管顾问、管理范围
 */
public class YgzhglActivity extends BaseActivity implements YgzhglObserver {
    @BindView(R.id.ptrlv)
    PullToRefreshListView ptrlv;
    @BindView(R.id.tv_head_callBack)
    ImageView tvHeadCallBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_head_rightBtn)
    ImageView tvHeadRightBtn;

    /**
     * Handed to the adapter and only ever cleared and refilled in place, never reassigned.
     */
    private List<GetStaffListResponseBean.DataBean.ItemsBean> list = new ArrayList<>();
    private YgzhglAdapter adapter;
    /** 正在分配的员工，以及分配的是门店还是管理范围 */
    private int pickPosition;
    private boolean pickCoverage;

    @Override
    public int setCustomContentView() {
        return R.layout.activity_ygzhgl;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        InitTitleLayout.getInstance().initByActivity(this, "账号管理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null);
        // Only pull-down refresh is enabled; the pull-up handler below is empty.
        ptrlv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = new YgzhglAdapter(this, list, this);
        ptrlv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // No loading dialog is shown for the list; setView ends the refresh indicator instead.
        HashMap<String, String> params = params("list");
        HttpRequest.getInstance().getStaffList(params, this);
    }

    @Override
    public void addListener() {
        ptrlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down repeats the initial request, and setView then calls onRefreshComplete.
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
    }

    /**
     * Base parameters for every request here: uid from preferences (empty if none is stored) plus
     * the action, e.g. params("list") gives uid and action=list.
     */
    private HashMap<String, String> params(String action) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", PrefUtil.getString(this, "uid", ""));
        params.put("action", action);
        return params;
    }

    /** 对一名员工的操作，staffid 为该员工的 uid */
    private void staffAction(int position, String action, String key, String value) {
        HashMap<String, String> params = params(action);
        params.put("staffid", list.get(position).getUid());
        // key is null for plain actions such as leave or delete; set actions add one pair, such as
        // storeid, gwid or coverage.
        if (key != null) {
            params.put(key, value);
        }
        showLoadingDialog(getResources().getString(R.string.loading_data));
        HttpRequest.getInstance().staffAction(params, this);
    }

    /**
     * Leave, delete and password reset go through this dialog; only the positive button sends the
     * request, and cancel just closes it.
     */
    private void confirm(String message, final int position, final String action) {
        new CustomDialog2.Builder(this).setTitle(R.string.title_ts).setMessage(message)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                staffAction(position, action, null, null);
            }
        }).create().show();
    }

    @Override
    public void itemZcSz(final View v, final int position) {
        // Choice 0 assigns a store, 1 a consultant and 2 the coverage; each reuses the handler of
        // the matching row action.
        new AlertDialog.Builder(this).setItems(new String[]{"门店", "顾问", "管理范围"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    itemDjhcRz(v, position);
                } else if (which == 1) {
                    itemDjhGw(v, position);
                } else {
                    itemDjhGlfw(v, position);
                }
            }
        }).show();
    }

    @Override
    public void itemZcQd(View v, int position) {
        // Confirm is sent at once without a dialog, unlike leave, delete and reset.
        staffAction(position, "confirm", null, null);
    }

    @Override
    public void itemZcLz(View v, int position) {
        confirm("确定将" + list.get(position).getUsername() + "设为离职？", position, "leave");
    }

    @Override
    public void itemLzScyg(View v, int position) {
        confirm("确定删除员工" + list.get(position).getUsername() + "？", position, "delete");
    }

    @Override
    public void itemZcCzmm(View v, int position) {
        confirm("确定重置" + list.get(position).getUsername() + "的密码？", position, "resetpwd");
    }

    @Override
    public void itemDjhcRz(View v, int position) {
        // The row and the mode are saved because the store list arrives later in setView, where
        // the picker is built from them.
        pickPosition = position;
        pickCoverage = false;
        HttpRequest.getInstance().getStoreList(params("list"), this);
    }

    @Override
    public void itemDjhGw(View v, int position) {
        pickPosition = position;
        // pickCoverage is left as it was, because the consultant path never reads it.
        HttpRequest.getInstance().getConsultantList(params("consultant"), this);
    }

    @Override
    public void itemDjhGlfw(View v, int position) {
        pickPosition = position;
        pickCoverage = true;
        HttpRequest.getInstance().getStoreList(params("list"), this);
    }

    @Override
    public void setView(int requestCode, int resultCode, Object data) {
        // The dialog and refresh indicator are cleared first, so both end on every reply, whether
        // it failed or not.
        dismissLoadingDialog();
        ptrlv.onRefreshComplete();
        // Result code 0 means the request failed; a null payload is dropped without a message.
        if (resultCode == 0) {
            httpRequestFailToast();
            return;
        }
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case URL.CMD.GET_STAFF_LIST:
                GetStaffListResponseBean staff = (GetStaffListResponseBean) data;
                // Server code 0 means success for every reply type here; otherwise the server's
                // msg is shown.
                if (staff.getCode() == 0) {
                    list.clear();
                    list.addAll(staff.getData().getItems());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(staff.getMsg());
                }
                break;
            case URL.CMD.GET_STORE_LIST:
                GetStoreListResponseBean stores = (GetStoreListResponseBean) data;
                if (stores.getCode() == 0) {
                    showStores(stores.getData().getItems());
                } else {
                    ToastUtil.show(stores.getMsg());
                }
                break;
            case URL.CMD.GET_CONSULTANT_LIST:
                SelectFggGw consultants = (SelectFggGw) data;
                if (consultants.getCode() == 0) {
                    showConsultants(consultants.getData().getItems());
                } else {
                    ToastUtil.show(consultants.getMsg());
                }
                break;
            case URL.CMD.STAFF_ACTION:
                CommonResponseBean bean = (CommonResponseBean) data;
                ToastUtil.show(bean.getMsg());
                // After a successful action the whole list is fetched again, so the rows show the
                // new state.
                if (bean.getCode() == 0) {
                    initData();
                }
                break;
        }
    }

    /** 门店，或管理范围（门店之一或全部门店） */
    private void showStores(final List<GetStoreListResponseBean.DataBean.ItemsBean> stores) {
        // Coverage mode adds one slot for the all-stores entry, e.g. 3 stores give 4 names, with
        // "全部门店" at index 3.
        final String[] names = new String[stores.size() + (pickCoverage ? 1 : 0)];
        for (int i = 0; i < stores.size(); i++) {
            names[i] = stores.get(i).getName();
        }
        if (pickCoverage) {
            names[stores.size()] = "全部门店";
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // pickCoverage is read when an item is clicked: coverage sends the chosen name
                // itself, including the all-stores label, while a store assignment sends the
                // store's id.
                if (pickCoverage) {
                    staffAction(pickPosition, "set", "coverage", names[which]);
                } else {
                    staffAction(pickPosition, "set", "storeid", stores.get(which).getId());
                }
            }
        }).show();
    }

    private void showConsultants(final List<SelectFggGw.DataBean.ItemsBean> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            // Each entry shows the consultant's name with the store name in full-width brackets;
            // the clicked index selects the id sent as gwid.
            names[i] = items.get(i).getGuwenName() + "（" + items.get(i).getGuwenMendianName() + "）";
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                staffAction(pickPosition, "set", "gwid", items.get(which).getGuwenId());
            }
        }).show();
    }
}
