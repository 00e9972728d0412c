/*
 * Shows a web page in a WebView and hands the customer data that page sends back to the activity
 * that started this one, as an activity result. The activity passes itself to JsToAndroidUtil as
 * its CustomerSelectCallback and exposes that object to the page's JavaScript under the name
 * jstoAndroid, so the page's back and send actions reach back() and sendCustInfo() below.
 * loadWeb() reads webKxz, so the view binding in initView() must already have run when initData()
 * is called.
 */
package com.dranonex.yqbt.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.js2android.JsCallback.CustomerSelectCallback;
import com.dranonex.yqbt.js2android.JsToAndroidUtil;
import com.dranonex.yqbt.utils.LogUtil;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.StringUtils;

public class CustomerSelectActivity extends BaseActivity implements CustomerSelectCallback{

    @BindView(R.id.wb_kxz)
    WebView webKxz;
    private JsToAndroidUtil jsToAndroidUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void addListener() {

    }

    @Override
    public void initData() {
        // The bridge object must exist before loadWeb() registers it with the WebView.
        jsToAndroidUtil = new JsToAndroidUtil(this);
        loadWeb();
    }
    @Override
    public int setCustomContentView() {
        return R.layout.activity_customer_select;
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void loadWeb(){

        webKxz.setVisibility(View.VISIBLE);
        webKxz.getSettings();
        // The check is strictly greater than 21, so this runs only on API 22 and above; it makes
        // the WebView draw the whole document instead of only the visible part.
        if (Build.VERSION.SDK_INT > 21) {
            WebView.enableSlowWholeDocumentDraw();
        }
        webKxz.getSettings().setJavaScriptEnabled(true);
        webKxz.getSettings().setSupportZoom(false);
        webKxz.getSettings().setUseWideViewPort(true);
        webKxz.getSettings().setDisplayZoomControls(true);
        webKxz.getSettings().setDomStorageEnabled(true);
        webKxz.getSettings().setAppCacheEnabled(true);
        webKxz.setDrawingCacheEnabled(true);
        // uid and act come from saved preferences and default to empty strings; the part after #
        // picks the route the page opens on.
        String url = URL.H5_URL + "saleAppWeb/?uid=" + PrefUtil.getString(this, "uid", "") + "&act=" + PrefUtil.getString(this, "act", "") +"#/sendMessageList";
        webKxz.loadUrl(url);
        webKxz.addJavascriptInterface(jsToAndroidUtil,"jstoAndroid");
        webKxz.setWebChromeClient(new WebChromeClient() {
            //把网页的console信息打印到日志
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Empty console messages are not logged, and returning the default result leaves
                // normal console handling unchanged.
                if (!StringUtils.isEmpty(consoleMessage.message())) {
                    LogUtil.e("打印console信息", consoleMessage.message().toString());
                }
                return super.onConsoleMessage(consoleMessage);
            }
        });
    }
    @Override
    public void jumpToAppView(String destUrl) {

    }

    @Override
    public void setTabBar(String islrctrue) {

    }

    @Override
    public void back() {
        // -1 is Activity.RESULT_OK, so the caller sees success even though no data comes back.
        setResult(-1,null);
        finish();
    }

    @Override
    public void sendCustInfo(String data) {
        Intent intent = new Intent();
        // The page's string is passed on unchanged under the phoneList key.
        intent.putExtra("phoneList",data);
        setResult(-1,intent);
        finish();
    }
}
