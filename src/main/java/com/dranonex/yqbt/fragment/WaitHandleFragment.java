/*
 * Shows a list of visitor-flow entries filtered by state. initView gives the ListView an empty
 * adapter and an empty-view placeholder, and initData sends a getVisitorList request with this
 * fragment as the receiver. setView gets the result and either fills the adapter or shows an
 * error. Subclasses change which entries are requested by overriding state.
 */
package com.dranonex.yqbt.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.adapter.HomeListAdapter;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.base.BaseFragment;
import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.model.HomeBean;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 待处理的到店客流
 */
public class WaitHandleFragment extends BaseFragment implements IView {

    private HomeListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching, so the fragment manager adds the view
        // itself.
        View mView = inflater.inflate(R.layout.fragment_keliu, container, false);
        initView(mView);
        initData();
        return mView;
    }

    @Override
    public void initView(View mView) {
        ListView lv = mView.findViewById(R.id.lv_keliu);
        // The placeholder is shown whenever the adapter has no rows, including before the first
        // response arrives.
        lv.setEmptyView(mView.findViewById(R.id.tv_keliu_empty));
        adapter = new HomeListAdapter(getActivity(), new ArrayList<HomeBean.ListBean>());
        lv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", PrefUtil.getString(getActivity(), "uid", ""));
        params.put("action", "list");
        // The default "0" asks for pending entries; per the comment on state(), "1" gives handled
        // ones and an empty value gives all.
        params.put("state", state());
        HttpRequest.getInstance().getVisitorList(params, this);
    }

    /**
     * 客流状态：0 待处理，1 已处理，空为全部
     */
    protected String state() {
        return "0";
    }

    @Override
    public void setView(int requestCode, int resultCode, Object data) {
        // The response can arrive after the fragment has detached, when getActivity is null, so
        // nothing is touched then.
        if (getActivity() == null) {
            return;
        }
        // resultCode 0 marks a failed request, and requestCode is not checked. The cast needs a
        // host that extends BaseActivity.
        if (resultCode == 0) {
            ((BaseActivity) getActivity()).httpRequestFailToast();
            return;
        }
        HomeBean bean = (HomeBean) data;
        if (bean == null) {
            return;
        }
        // Code 0 means success; for any other code the server's msg is shown instead.
        if (bean.getCode() == 0) {
            adapter.updateDatas(bean.getList());
        } else {
            ToastUtil.show(bean.getMsg());
        }
    }
}
