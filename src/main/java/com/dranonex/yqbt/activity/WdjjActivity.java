/*
 * Help screen: a title bar whose back arrow closes the page, and a WebView that loads the help
 * page from the H5 base address.
 */
package com.dranonex.yqbt.activity;

import android.view.View;
import android.webkit.WebView;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.utils.InitTitleLayout;

/**
 * 帮助：后台的帮助页面
 */
public class WdjjActivity extends BaseActivity {

    @Override
    public int setCustomContentView() {
        return R.layout.activity_wdjj;
    }

    @Override
    public void initView() {
        InitTitleLayout.getInstance().initByActivity(this, "帮助", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null);
    }

    /**
     * The URL is the H5 base address joined with URL.SERVLET.HELP; the WebView is looked up here
     * because no field keeps it.
     */
    @Override
    public void initData() {
        ((WebView) findViewById(R.id.wb_help)).loadUrl(URL.getH5Url() + URL.SERVLET.HELP);
    }

    @Override
    public void addListener() {

    }
}
