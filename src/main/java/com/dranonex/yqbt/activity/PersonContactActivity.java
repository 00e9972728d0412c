/*
 * Shows the user's address book in a pull-to-refresh list, fifteen rows per page, and lets each
 * row start an SMS or a phone call. initView reads the stored login name and sets up the title
 * bar. initData then shows a loading dialog and asks HttpRequest for page one, and the result
 * returns through setView, which passes successful category 9 results to getAddressBookSuccess.
 * Pulling down reloads page one and pulling up fetches pageindex + 1; pageindex steps back when a
 * page fails or comes back empty. A separate signed request posts a pair of numbers and dials the
 * number returned in LTTestHandler.
 */
package com.dranonex.yqbt.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.adapter.PersonContactAdapter;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.model.AXBBindingBean;
import com.dranonex.yqbt.model.AXBErrorBean;
import com.dranonex.yqbt.observer.PersonContactObserver;
import com.dranonex.yqbt.response.GetAddressBookResponseBean;
import com.dranonex.yqbt.utils.CallbackUtils;
import com.dranonex.yqbt.utils.GsonUtil;
import com.dranonex.yqbt.utils.InitTitleLayout;
import com.dranonex.yqbt.utils.LogUtil;
import com.dranonex.yqbt.utils.Map2JsonAddUtil;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.axb.SignUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 点击跳转个人通讯录
 */

public class PersonContactActivity extends BaseActivity implements PersonContactObserver {

    @BindView(R.id.ptrlv)
    PullToRefreshListView ptrlv;
    @BindView(R.id.tv_head_callBack)
    ImageView tvHeadCallBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_head_rightBtn)
    ImageView tvHeadRightBtn;
    /**
     * Number of the page last requested: a pull up raises it before the request, and a failure or
     * an empty later page lowers it again, never below 1.
     */
    private int pageindex = 1;
    private PersonContactAdapter personContactAdapter;
    /**
     * Response whose items the SMS and call handlers index by row position; after a later page it
     * is set back to the bean the current adapter was built from.
     */
    private GetAddressBookResponseBean getAddressBookBean;
    /**
     * Bean from the last page-one load that built the adapter.
     */
    private GetAddressBookResponseBean getAddressBookBeanTemp;
    /**
     * Login name from preferences, compared with a row's number to refuse a call to that number;
     * it is an empty string if none is stored.
     */
    private String telOwnNum;
    /**
     * Request code passed with the CALL_PHONE permission request.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        telOwnNum = PrefUtil.getString(PersonContactActivity.this, "loginname", "");
        initHead();

    }


    @Override
    public void initData() {
        // The loading dialog shown here is dismissed in getAddressBookSuccess.
        showLoadingDialog(getResources().getString(R.string.loading_data));
        loadData(false);
    }

    /**
     * 设置title
     */
    private void initHead() {
        InitTitleLayout.getInstance().initByActivity(PersonContactActivity.this, getResources().getString(R.string.title_per_contact), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, 0, null);
    }


    // 加载数据
    private void loadData(boolean isMoreData) {
        // Both branches build the same five parameters and differ only in pageindex: a fresh load
        // always sends 1, a load for more sends the current pageindex, for example 3 after two
        // pulls up from the first page.
        HashMap<String, String> hashMap;
        if (!isMoreData) {
            hashMap = new HashMap<String, String>();
            hashMap.put("uid", PrefUtil.getString(this, "uid", ""));
            hashMap.put("pageindex", "1");
            hashMap.put("pagesize", "15");
            hashMap.put("type", "");
            hashMap.put("key", "");

        } else {
            hashMap = new HashMap<String, String>();
            hashMap.put("uid", PrefUtil.getString(this, "uid", ""));
            hashMap.put("pageindex", pageindex + "");
            hashMap.put("pagesize", "15");
            hashMap.put("type", "");
            hashMap.put("key", "");
        }


        // The request completes later, and its result arrives through setView with this activity
        // as the observer.
        HttpRequest.getInstance().getAddressBook(hashMap, this);
        // Each load sets a new refresh listener, replacing the previous one.
        ptrlv.setOnRefreshListener(new BodyPtrsvOnRefreshListener());

    }

    @Override
    public void setView(int categoryCode, int state, Object object) {
        // Only a successful, non-null result with category 9 updates the list. A state of 0 or a
        // null result shows the failure toast and ends the refresh.
        if (categoryCode == 9 && state == 1 && object != null) {
            getAddressBookSuccess((GetAddressBookResponseBean) object);
        }
        // A failure undoes the page step; for example, a failed pull up from page 2 to 3 leaves
        // pageindex at 2, so the next pull up asks for page 3 again.
        if (state == 0 || object == null) {
            if (pageindex > 1) {
                pageindex -= 1;
            }
            httpRequestFailToast();
            new ListViewOnFinish().execute();
        }
    }

    /**
     * 通讯录
     *
     * @param getAddressBookBeanF
     */
    private void getAddressBookSuccess(GetAddressBookResponseBean getAddressBookBeanF) {

        getAddressBookBean = getAddressBookBeanF;
        dismissLoadingDialog();
        // Code 0 marks success; any other code shows the server's message in the block below.
        if (getAddressBookBean != null && getAddressBookBean.getCode() == 0) {
            // With null data this returns early, after starting ListViewOnFinish so that
            // onRefreshComplete is still called on this path.
            if (getAddressBookBean.getData() == null) {
                new ListViewOnFinish().execute();
                return;
            }
            // An empty page after page 1 marks the end of the list, so pageindex steps back and
            // the shown bean reverts to the first-page bean; an empty first page only shows a
            // toast and leaves the adapter as it was.
            if (getAddressBookBean.getData().getItems().size() == 0) {
                if (pageindex > 1) {
                    pageindex -= 1;
                    getAddressBookBean = getAddressBookBeanTemp;
                    Toast.makeText(PersonContactActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PersonContactActivity.this, "暂无员工数据", Toast.LENGTH_SHORT).show();
                }
            } else if (pageindex > 1) {
                // A later page goes below the rows already shown, which the previous bean holds.
                personContactAdapter.addItems(getAddressBookBean.getData().getItems());
                getAddressBookBean = getAddressBookBeanTemp;
            } else {
                // Mode BOTH turns on pulling up for more as well as pulling down to reload.
                ptrlv.setOnRefreshListener(new BodyPtrsvOnRefreshListener());
                ptrlv.setMode(PullToRefreshBase.Mode.BOTH);
                // The first page gets a new adapter built from that response alone, replacing
                // the old one.
                personContactAdapter = new PersonContactAdapter(PersonContactActivity.this, getAddressBookBean, PersonContactActivity.this, "0");
                ptrlv.setAdapter(personContactAdapter);
                // Saved so that later pages can reset getAddressBookBean to the bean this adapter
                // was built from.
                getAddressBookBeanTemp = getAddressBookBean;
            }

            // Refresh completion is passed to ListViewOnFinish so the list's refresh indicator is
            // closed on every success path.
            new ListViewOnFinish().execute();
            dismissLoadingDialog();
        }
        if (getAddressBookBean != null && getAddressBookBean.getCode() != 0) {
            Toast.makeText(PersonContactActivity.this, getAddressBookBean.getMsg(), Toast.LENGTH_SHORT).show();
            new ListViewOnFinish().execute();
        }
    }

    /**
     * 通讯录点击短信接口
     */
    @Override
    public void itemSmsClick(View view, int position) {
        // Position indexes getAddressBookBean's items, so it must match the adapter's rows; the
        // SMS screen opens only when the number passes isGlobalPhoneNumber, and otherwise nothing
        // happens.
        if (PhoneNumberUtils.isGlobalPhoneNumber(getAddressBookBean.getData().getItems().get(position).getTel())) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + getAddressBookBean.getData().getItems().get(position).getTel()));
            // An empty body leaves the message text for the user to write.
            intent.putExtra("sms_body", "");
            startActivity(intent);
        }
    }

    /**
     * 通讯录点击电话接口
     */
    @Override
    public void itemTelClick(View view, int position) {

        // If the row's number equals the stored login name, only a toast is shown and no call is
        // made.
        if (telOwnNum.equals(getAddressBookBean.getData().getItems().get(position).getTel())) {
            Toast.makeText(PersonContactActivity.this, "不能给自己打电话", Toast.LENGTH_SHORT).show();
        } else {
            Uri uri = Uri.parse("tel:" + getAddressBookBean.getData().getItems().get(position).getTel());
            final Intent it = new Intent(Intent.ACTION_CALL, uri);
            // Without CALL_PHONE permission this path only requests it and returns, and the built
            // intent is not started.
            if (ContextCompat.checkSelfPermission(PersonContactActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(PersonContactActivity.this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                startActivity(it);
            }
        }
    }

    @Override
    public int setCustomContentView() {
        return R.layout.activity_person_contact;
    }

    @Override
    public void addListener() {

    }

    //------------------------------------------------------- LT ----------------------------------------------------------------- //


    //程序key，密钥，区号
    private static String appKey = "YOUR_APP_KEY";
    private static String appSecret = "YOUR_APP_SECRET";
    private static String areacode = "021";
    /**
     * Message what value that tags responses to the signed binding request for LTTestHandler.
     */
    private static final int LTAXBTEST = 1;


    /**
     * Signs the request by joining the parameter map with SignUtil.createLinkString, appending the
     * secret as "&secret=", and encoding the result; ts is in seconds while request_id uses
     * milliseconds.
     */
    private void loadDataAsy(String url, String areacode, String sendtel, String responsetel) {
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/json;charset=UTF-8");
        params.addHeader("Accept", "application/json");
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> orderMap = new HashMap<String, String>();
        orderMap.put("appkey", appKey);
        orderMap.put("ts", ts);
        orderMap.put("request_id", System.currentTimeMillis() + "");
        orderMap.put("tel_a", sendtel);
        orderMap.put("tel_b", responsetel);
        orderMap.put("area_code", areacode);
        orderMap.put("expiration", "1200");
        String output = SignUtil.createLinkString(orderMap);
        String orderStr = output + "&secret=" + appSecret;
        String sign = SignUtil.encode(orderStr);
        System.out.println("sign:" + sign);
        // sign is added only after the signed string was built, so it is not part of what it
        // signs.
        orderMap.put("sign", sign);
        params.setAsJsonContent(true);
        params.setBodyContent(Map2JsonAddUtil.changeToData(orderMap));
        // The response reaches LTTestHandler with what set to LTAXBTEST.
        x.http().post(params, new CallbackUtils(LTTestHandler, LTAXBTEST));
    }

    /**
     * Created with no Looper argument, so it runs on the looper of the thread that built the
     * activity; a zero code dials the returned tel_x number, and any other code shows the error
     * message.
     */
    private Handler LTTestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LTAXBTEST:
                    LogUtil.e("------LTAXBTEST-------", "=" + msg.obj);

                    // The same response text is parsed twice because success and error bodies map
                    // to different bean classes.
                    AXBBindingBean runStatusBean1 = GsonUtil.parseJson(msg.obj + "", AXBBindingBean.class);
                    if (runStatusBean1.getCode() != 0) {
                        AXBErrorBean runStatusBean = GsonUtil.parseJson(msg.obj + "", AXBErrorBean.class);
                        Toast.makeText(PersonContactActivity.this, runStatusBean.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        LogUtil.e("---LTAXBTEST-tel--->>>", "主叫" + telOwnNum + "去拨打 " + runStatusBean1.getData().getTel_x());
                        Uri uri = Uri.parse("tel:" + runStatusBean1.getData().getTel_x());
                        final Intent it = new Intent(Intent.ACTION_CALL, uri);
                        // As in itemTelClick, a missing permission leads only to a request, and
                        // this response's call is not started.
                        if (ContextCompat.checkSelfPermission(PersonContactActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(PersonContactActivity.this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                        } else {
                            startActivity(it);
                        }
                    }


                    break;

            }
        }
    };


    //---------------------------- PullToRefreshListView的设置 ------------------------------
    private class BodyPtrsvOnRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            System.out.println("--下拉--");
            showLoadingDialog("请稍后");
            // 加载最新数据
            pageindex = 1;
            loadData(false);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            System.out.println("--上滑--");
            showLoadingDialog("请稍后");
            // 加载更多数据
            pageindex += 1;
            loadData(true);
        }
    }

    /**
     * 访问完成--界面刷新
     */
    private class ListViewOnFinish extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // ptrlv is null once the view binding has been unbound, and this check skips the call
            // in that case.
            if (ptrlv != null) {
                ptrlv.onRefreshComplete();
            }
        }
    }


}
