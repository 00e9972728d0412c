/*
 * Message tab: it loads the messageList route and, once the page load has started, asks the server
 * for the number of unread reminders and notices. The reply comes back through setView. The red
 * dot R.id.ic_red in the host activity is shown when the reply has code 0 and a count above zero,
 * and hidden otherwise.
 */
package com.dranonex.yqbt.fragment;

import android.view.View;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.response.RemindNoticeResponseBean;
import com.dranonex.yqbt.utils.PrefUtil;

import java.util.HashMap;

/**
 * 消息：H5 页面；未读的通知和提醒个数显示在"我的"的红点上
 */
public class MessageFragment extends WebTabFragment implements IView {

    @Override
    protected String getPageUrl() {
        return URL.getH5Url() + "saleAppWeb/" + pageQuery() + "#/messageList";
    }

    @Override
    public void initData() {
        // Super starts the page load first. The count request then reports to this fragment as its
        // IView.
        super.initData();
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", PrefUtil.getString(getActivity(), "uid", ""));
        HttpRequest.getInstance().getUnReadRemindNoticeCount(params, this);
    }

    @Override
    public void setView(int requestCode, int resultCode, Object data) {
        View red = getActivity().findViewById(R.id.ic_red);
        // The dot may be absent from the host layout. Failed requests (result code 0) leave the
        // dot as it was.
        if (requestCode == URL.CMD.GET_REMIND_NOTICE_COUNT && resultCode == 1 && red != null) {
            RemindNoticeResponseBean bean = (RemindNoticeResponseBean) data;
            red.setVisibility(bean.getCode() == 0 && bean.getData() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
