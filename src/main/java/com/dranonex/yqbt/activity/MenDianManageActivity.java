/*
 * Manages stores for the signed-in user. initData asks the server for the store list with action
 * "list"; setView splits the answer into the user's own store, shown in the header fields, and the
 * others, shown through the adapter that shares the list field. Editing, creating and disabling
 * all go through storeAction with action "save", "add" or "disable", and a STORE_ACTION answer
 * with code 0 calls initData again so the screen reloads from the server. Every request carries
 * the uid from PrefUtil via params().
 */
package com.dranonex.yqbt.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.adapter.MenDianManageAdapter;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.observer.MenDianManageObserver;
import com.dranonex.yqbt.response.CommonResponseBean;
import com.dranonex.yqbt.response.GetStoreListResponseBean;
import com.dranonex.yqbt.utils.InitTitleLayout;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.StringUtils;
import com.dranonex.yqbt.utils.ToastUtil;
import com.dranonex.yqbt.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 门店管理：本门店的名称、编码、管理员、电话，其余门店的列表；新建、修改、禁用门店
 */
public class MenDianManageActivity extends BaseActivity implements MenDianManageObserver {
    @BindView(R.id.tv_md_name)
    TextView tvMdName;
    @BindView(R.id.tv_md_xg)
    TextView tvMdXg;
    @BindView(R.id.tv_md_code)
    TextView tvMdCode;
    @BindView(R.id.tv_md_gly)
    TextView tvMdGly;
    @BindView(R.id.tv_md_tel)
    TextView tvMdTel;
    @BindView(R.id.tv_md_new)
    TextView tvMdNew;
    @BindView(R.id.lv_mylist)
    MyListView lvMylist;
    @BindView(R.id.tv_head_callBack)
    ImageView tvHeadCallBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_head_rightBtn)
    ImageView tvHeadRightBtn;
    @BindView(R.id.scr)
    ScrollView scr;

    /** 本门店，及其余门店 */
    private GetStoreListResponseBean.DataBean.ItemsBean myStore;
    /**
     * Shared with MenDianManageAdapter, which initView builds over this same instance; setView
     * clears and refills it in place and then notifies the adapter, so it must not be reassigned.
     */
    private List<GetStoreListResponseBean.DataBean.ItemsBean> list = new ArrayList<>();
    private MenDianManageAdapter adapter;

    @Override
    public int setCustomContentView() {
        return R.layout.activity_men_dian_manage;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        InitTitleLayout.getInstance().initByActivity(this, "门店管理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null);
        adapter = new MenDianManageAdapter(this, list, this);
        lvMylist.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showLoadingDialog(getResources().getString(R.string.loading_data));
        HttpRequest.getInstance().getStoreList(params("list"), this);
    }

    @Override
    public void addListener() {

    }

    /**
     * Every request body starts from uid and action; callers add id and the edited fields on top.
     */
    private HashMap<String, String> params(String action) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", PrefUtil.getString(this, "uid", ""));
        params.put("action", action);
        return params;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_md_xg:
                // myStore stays null until a list answer contains the user's own store, so this
                // button does nothing before then.
                if (myStore != null) {
                    edit(myStore);
                }
                break;
            case R.id.tv_md_new:
                edit(null);
                break;
        }
    }

    @Override
    public void itemBjClick(View v, int position) {
        // position indexes list, which holds only the other stores, never myStore.
        edit(list.get(position));
    }

    @Override
    public void itemJyClick(View v, int position) {
        HashMap<String, String> params = params("disable");
        // Disabling sends only uid, action and the store id; the reload follows in setView when
        // the server answers code 0.
        params.put("id", list.get(position).getId());
        HttpRequest.getInstance().storeAction(params, this);
    }

    /** 新建（store 为 null）或修改门店 */
    private void edit(final GetStoreListResponseBean.DataBean.ItemsBean store) {
        View view = View.inflate(this, R.layout.dialog_mendian, null);
        // The order name, code, admin, tel must match the keys array in the confirm handler, which
        // pairs them by index.
        final EditText[] fields = {view.findViewById(R.id.et_md_name), view.findViewById(R.id.et_md_code),
                view.findViewById(R.id.et_md_gly), view.findViewById(R.id.et_md_tel)};
        // For a new store the fields start empty; for an edit they are prefilled from the item.
        if (store != null) {
            fields[0].setText(store.getName());
            fields[1].setText(store.getCode());
            fields[2].setText(store.getAdmin());
            fields[3].setText(store.getTel());
        }
        new AlertDialog.Builder(this).setTitle(store == null ? "新建门店" : "修改门店").setView(view)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the store name is required; an empty code, admin or tel is sent as
                        // an empty string.
                        if (StringUtils.isEmpty(fields[0].getText().toString().trim())) {
                            ToastUtil.show("请输入门店名称");
                            return;
                        }
                        // A null store means create, sending add with no id; otherwise save with
                        // the store's id.
                        HashMap<String, String> params = params(store == null ? "add" : "save");
                        if (store != null) {
                            params.put("id", store.getId());
                        }
                        String[] keys = {"name", "code", "admin", "tel"};
                        for (int i = 0; i < keys.length; i++) {
                            params.put(keys[i], fields[i].getText().toString().trim());
                        }
                        HttpRequest.getInstance().storeAction(params, MenDianManageActivity.this);
                    }
                }).show();
    }

    @Override
    public void setView(int requestCode, int resultCode, Object data) {
        dismissLoadingDialog();
        // A failed request of either kind stops here with the generic failure toast.
        if (resultCode == 0) {
            httpRequestFailToast();
            return;
        }
        if (requestCode == URL.CMD.GET_STORE_LIST && data != null) {
            GetStoreListResponseBean bean = (GetStoreListResponseBean) data;
            if (bean.getCode() != 0) {
                ToastUtil.show(bean.getMsg());
                return;
            }
            // Clearing first keeps a reload from doubling the list. For a saved storeid 12 and
            // items 12, 15 and 20, myStore becomes item 12 and list holds 15 and 20.
            list.clear();
            String storeid = PrefUtil.getString(this, "storeid", "");
            for (GetStoreListResponseBean.DataBean.ItemsBean item : bean.getData().getItems()) {
                if (item.getId().equals(storeid)) {
                    myStore = item;
                } else {
                    list.add(item);
                }
            }
            if (myStore != null) {
                tvMdName.setText(myStore.getName());
                tvMdCode.setText(myStore.getCode());
                tvMdGly.setText(myStore.getAdmin());
                tvMdTel.setText(myStore.getTel());
            }
            adapter.notifyDataSetChanged();
        } else if (requestCode == URL.CMD.STORE_ACTION && data != null) {
            // The server's message is shown whether the action succeeded or not; only code 0
            // triggers the reload.
            CommonResponseBean bean = (CommonResponseBean) data;
            ToastUtil.show(bean.getMsg());
            if (bean.getCode() == 0) {
                initData();
            }
        }
    }
}
