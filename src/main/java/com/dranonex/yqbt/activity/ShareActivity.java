/*
 * Shows the app's share link and hands it, prefixed by the app name, to the system share chooser.
 * initData builds the link into the link field, and the share button's listener later reads that
 * field.
 */
package com.dranonex.yqbt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.utils.InitTitleLayout;

/**
 * 分享：把应用的链接交给手机的分享面板
 */
public class ShareActivity extends BaseActivity {

    /**
     * Filled in initData and read by the share click listener, so the sent text matches the text
     * shown.
     */
    private String link;

    @Override
    public int setCustomContentView() {
        return R.layout.activity_share;
    }

    @Override
    public void initView() {
        InitTitleLayout.getInstance().initByActivity(this, "分享", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null);
    }

    @Override
    public void initData() {
        // The link is the H5 base address joined with the share path.
        link = URL.getH5Url() + URL.SERVLET.SHARE;
        ((TextView) findViewById(R.id.tv_share_link)).setText(link);
    }

    @Override
    public void addListener() {
        findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is the app name, one space, then the link.
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " " + link);
                // createChooser shows the app picker every time instead of using a default target.
                startActivity(Intent.createChooser(intent, "分享到"));
            }
        });
    }
}
