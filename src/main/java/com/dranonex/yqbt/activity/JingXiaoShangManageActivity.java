/*
 * Shows one of two agency lists, chosen by type, and lets the user grant authorization to an
 * entry. initData highlights the tab for the current type and requests the list. The reply's bean
 * is kept in selectAgencyBean and drives a new JxsManageAdapter, which reports taps back through
 * itemSqClick. A confirmed authorization sends an auth request for that entry's userid, and a
 * successful reply reloads the current list.
 */
package com.dranonex.yqbt.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.adapter.JxsManageAdapter;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.model.SelectAgencyBean;
import com.dranonex.yqbt.observer.JxsManageObserver;
import com.dranonex.yqbt.response.CommonResponseBean;
import com.dranonex.yqbt.utils.CustomDialog2;
import com.dranonex.yqbt.utils.InitTitleLayout;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.ToastUtil;
import com.dranonex.yqbt.widget.MyListView;

import java.util.HashMap;

/**
 * 经销商管理：下属经销商 / 系统经销商两个列表，为经销商账号授权或重新授权
 */
public class JingXiaoShangManageActivity extends BaseActivity implements JxsManageObserver {
    @BindView(R.id.tv_own)
    TextView tvOwn;
    @BindView(R.id.tv_xt)
    TextView tvXt;
    @BindView(R.id.tv_own_title)
    TextView tvOwnTitle;
    @BindView(R.id.lv)
    MyListView lv;

    /** 0 下属经销商，1 系统经销商 */
    private String type = "0";
    /**
     * The last successful list reply. itemSqClick indexes into it, so positions refer to this list
     * until the next reload.
     */
    private SelectAgencyBean selectAgencyBean;

    @Override
    public int setCustomContentView() {
        return R.layout.activity_jing_xiao_shang_manage;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        InitTitleLayout.getInstance().initByActivity(this, "经销商管理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null);
    }

    @Override
    public void initData() {
        // The tab state and the title follow type. Any value other than "0" shows the second
        // title.
        tvOwn.setSelected(type.equals("0"));
        tvXt.setSelected(type.equals("1"));
        tvOwnTitle.setText(type.equals("0") ? "下属经销商" : "系统经销商");
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", PrefUtil.getString(this, "uid", ""));
        // Both tabs use the same list action; only type differs.
        params.put("action", "list");
        params.put("type", type);
        showLoadingDialog(getResources().getString(R.string.loading_data));
        HttpRequest.getInstance().getAgencyList(params, this);
    }

    @Override
    public void addListener() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_own:
                // initData runs for every click routed here, so even the tab that is already shown
                // is fetched again.
                type = "0";
                break;
            case R.id.tv_xt:
                type = "1";
                break;
        }
        initData();
    }

    @Override
    public void itemSqClick(View v, int position) {
        // Looked up before the dialog opens and captured as final, so the confirm handler uses
        // this entry even if the list reloads in the meantime.
        final SelectAgencyBean.DataBean.ItemsBean item = selectAgencyBean.getData().getItems().get(position);
        new CustomDialog2.Builder(this).setTitle(R.string.title_ts).setMessage("确定为" + item.getAgencyname() + "授权？")
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                HashMap<String, String> params = new HashMap<>();
                params.put("uid", PrefUtil.getString(JingXiaoShangManageActivity.this, "uid", ""));
                params.put("action", "auth");
                params.put("userid", item.getUserid());
                // Sent without a loading dialog. The dismissLoadingDialog call at the top of
                // setView covers both kinds of reply.
                HttpRequest.getInstance().authAgency(params, JingXiaoShangManageActivity.this);
            }
        }).create().show();
    }

    @Override
    public void setView(int requestCode, int resultCode, Object data) {
        // Dismissed before any check, so a failed request does not leave the loading dialog
        // showing.
        dismissLoadingDialog();
        if (resultCode == 0) {
            httpRequestFailToast();
            return;
        }
        // A reply with null data matches neither branch and is ignored without a message.
        if (requestCode == URL.CMD.GET_AGENCY_LIST && data != null) {
            SelectAgencyBean bean = (SelectAgencyBean) data;
            if (bean.getCode() == 0) {
                selectAgencyBean = bean;
                lv.setAdapter(new JxsManageAdapter(this, bean, this));
            } else {
                ToastUtil.show(bean.getMsg());
            }
        } else if (requestCode == URL.CMD.AUTH_AGENCY && data != null) {
            CommonResponseBean bean = (CommonResponseBean) data;
            ToastUtil.show(bean.getMsg());
            // Success reloads the current tab so the new state appears. On failure only the
            // message is shown.
            if (bean.getCode() == 0) {
                initData();
            }
        }
    }
}
