/*
 * Shows a title bar whose text comes from the "title" extra, and puts the "sendurl" extra into a
 * text view as plain text; nothing is loaded from the network.
 */
package com.dranonex.yqbt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.utils.InitTitleLayout;

/**
 * 页面标题（extra "title"）和页面地址（extra "sendurl"）
 */
public class WebUrl4Activity extends BaseActivity {
    @BindView(R.id.tv_head_callBack)
    ImageView tvHeadCallBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_head_rightBtn)
    ImageView tvHeadRightBtn;
    @BindView(R.id.tv_summar)
    TextView tvSummar;

    @Override
    public int setCustomContentView() {
        return R.layout.activity_web_url4;
    }

    @Override
    public void initView() {
        // Binding must run before tvSummar is used below.
        ButterKnife.bind(this);
        InitTitleLayout.getInstance().initByActivity(this, getIntent().getStringExtra("title"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null);
        // If the extra is missing, setText receives null, and the TextView shows empty text.
        tvSummar.setText(getIntent().getStringExtra("sendurl"));
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListener() {

    }
}
