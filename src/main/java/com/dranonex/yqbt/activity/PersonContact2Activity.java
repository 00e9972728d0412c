/*
 * Shows a paged contact list for one of two tabs and lets the user text or call an entry.
 * switchTab, the search button and both pull gestures set pageindex and call loadData, which sends
 * uid, page, page size 15, the tab type and the search text to getAddressBook. setView passes a
 * successful category 9 answer to getAddressBookSuccess, which builds a fresh adapter for page 1
 * or appends to the current one and keeps getAddressBookBean as the data that item taps read by
 * position. A failed load steps pageindex back so the next pull-up asks for the same page again.
 */
package com.dranonex.yqbt.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.adapter.PersonContactAdapter;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.observer.PersonContactObserver;
import com.dranonex.yqbt.response.GetAddressBookResponseBean;
import com.dranonex.yqbt.utils.InitTitleLayout;
import com.dranonex.yqbt.utils.PrefUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;

/**
 * 通讯录（厂家/总部账号）：厂家、经销商两个标签各一个列表，可按姓名或电话搜索；点短信、电话同 PersonContactActivity
 */
public class PersonContact2Activity extends BaseActivity implements PersonContactObserver {

    @BindView(R.id.ptrlv)
    PullToRefreshListView ptrlv;
    @BindView(R.id.tv_head_callBack)
    ImageView tvHeadCallBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_head_rightBtn)
    ImageView tvHeadRightBtn;
    @BindView(R.id.tv_cj)
    TextView tvCj;
    @BindView(R.id.tv_jxs)
    TextView tvJxs;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ptrlv2)
    PullToRefreshListView ptrlv2;
    @BindView(R.id.lay_search)
    LinearLayout laySearch;

    /** "1" 厂家（ptrlv），"2" 经销商（ptrlv2） */
    private String type = "1";
    /**
     * 1-based page number; pull-up increments it before loading, and a failure or an empty later
     * page decrements it again.
     */
    private int pageindex = 1;
    /**
     * Read by itemSmsClick and itemTelClick; getAddressBookBeanTemp keeps the bean for pages
     * already shown, so an empty or appended page can fall back to it.
     */
    private GetAddressBookResponseBean getAddressBookBean;
    private GetAddressBookResponseBean getAddressBookBeanTemp;
    private PersonContactAdapter adapter;
    /**
     * The stored login name, compared with a contact's tel so the user cannot call that number.
     */
    private String telOwnNum;

    @Override
    public int setCustomContentView() {
        return R.layout.activity_person_contact2;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        telOwnNum = PrefUtil.getString(this, "loginname", "");
        InitTitleLayout.getInstance().initByActivity(this, getResources().getString(R.string.title_per_contact), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, 0, null);
    }

    @Override
    public void initData() {
        // Opens on the first tab, which also triggers the first load.
        switchTab("1");
    }

    @Override
    public void addListener() {
        ptrlv.setOnRefreshListener(new BodyPtrsvOnRefreshListener());
        ptrlv2.setOnRefreshListener(new BodyPtrsvOnRefreshListener());
    }

    @OnClick({R.id.tv_cj, R.id.tv_jxs, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cj:
                switchTab("1");
                break;
            case R.id.tv_jxs:
                switchTab("2");
                break;
            case R.id.tv_search:
                hideKeyboard();
                // A search restarts at page 1 with the text now in etContent, on the tab currently
                // shown.
                pageindex = 1;
                loadData();
                break;
        }
    }

    /**
     * The visible list for the current type; every refresh completion and adapter change goes to
     * it.
     */
    private PullToRefreshListView list() {
        return "1".equals(type) ? ptrlv : ptrlv2;
    }

    private void switchTab(String newType) {
        type = newType;
        ptrlv.setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
        ptrlv2.setVisibility("1".equals(type) ? View.GONE : View.VISIBLE);
        // The selected tab is drawn in title_bar_color and the other in black.
        int selected = getResources().getColor(R.color.title_bar_color);
        int other = getResources().getColor(R.color.black);
        tvCj.setTextColor("1".equals(type) ? selected : other);
        tvJxs.setTextColor("1".equals(type) ? other : selected);
        // Changing tab always reloads from page 1 and keeps any search text, since loadData reads
        // etContent.
        pageindex = 1;
        loadData();
    }

    private void loadData() {
        showLoadingDialog(getResources().getString(R.string.loading_data));
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("uid", PrefUtil.getString(this, "uid", ""));
        hashMap.put("pageindex", pageindex + "");
        hashMap.put("pagesize", "15");
        hashMap.put("type", type);
        // An empty search box sends an empty key.
        hashMap.put("key", etContent.getText().toString().trim());
        HttpRequest.getInstance().getAddressBook(hashMap, this);
    }

    @Override
    public void setView(int categoryCode, int state, Object object) {
        // Only category 9 with a success state and a body is treated as an address book answer.
        if (categoryCode == 9 && state == 1 && object != null) {
            getAddressBookSuccess((GetAddressBookResponseBean) object);
        }
        // A failure rolls pageindex back unless it is already 1; a failed pull-up from page 2 to 3
        // leaves it at 2.
        if (state == 0 || object == null) {
            if (pageindex > 1) {
                pageindex -= 1;
            }
            httpRequestFailToast();
            list().onRefreshComplete();
        }
    }

    private void getAddressBookSuccess(GetAddressBookResponseBean bean) {
        dismissLoadingDialog();
        list().onRefreshComplete();
        if (bean.getCode() != 0) {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (bean.getData() == null) {
            return;
        }
        // Example: pages 1 and 2 are shown, pull-up asks for page 3 and gets no items; pageindex
        // returns to 2 and the shown bean stays.
        if (bean.getData().getItems().size() == 0 && pageindex > 1) {
            // 翻过了最后一页：列表和点击用的数据保持已显示的各页
            getAddressBookBean = getAddressBookBeanTemp;
            pageindex -= 1;
            Toast.makeText(this, "暂无更多数据", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty first page still goes on to build an empty adapter, so the list is cleared.
        if (bean.getData().getItems().size() == 0) {
            Toast.makeText(this, "暂无员工数据", Toast.LENGTH_SHORT).show();
        }
        if (pageindex > 1) {
            // 下一页接在已显示的员工后面
            adapter.addItems(bean.getData().getItems());
            // After appending, bean points at the bean kept from earlier pages, so the count and
            // the click data below read that bean rather than the new page alone.
            bean = getAddressBookBeanTemp;
        } else {
            // Page 1 replaces the adapter on the current list, dropping any pages loaded before.
            adapter = new PersonContactAdapter(this, bean, this, type);
            list().setAdapter(adapter);
        }
        getAddressBookBean = bean;
        getAddressBookBeanTemp = bean;
        // Enables both pull-down and pull-up after any successful load.
        list().setMode(PullToRefreshBase.Mode.BOTH);
        tvNum.setText(bean.getData().getItems().size() + "人");
    }

    @Override
    public void itemSmsClick(View view, int position) {
        String tel = getAddressBookBean.getData().getItems().get(position).getTel();
        // Numbers that PhoneNumberUtils does not accept as global phone numbers are ignored
        // without a message.
        if (PhoneNumberUtils.isGlobalPhoneNumber(tel)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + tel));
            intent.putExtra("sms_body", "");
            startActivity(intent);
        }
    }

    @Override
    public void itemTelClick(View view, int position) {
        String tel = getAddressBookBean.getData().getItems().get(position).getTel();
        // Without CALL_PHONE granted, this tap only asks for it with request code 1 and places no
        // call.
        if (telOwnNum.equals(tel)) {
            Toast.makeText(this, "不能给自己打电话", Toast.LENGTH_SHORT).show();
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel)));
        }
    }

    private class BodyPtrsvOnRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Pull-down restarts at page 1; pull-up asks for the next page and relies on
            // getAddressBookSuccess or setView to undo the step when there is none.
            pageindex = 1;
            loadData();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            pageindex += 1;
            loadData();
        }
    }
}
