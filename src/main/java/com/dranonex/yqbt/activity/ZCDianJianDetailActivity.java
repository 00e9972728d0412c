package com.dranonex.yqbt.activity;

import com.dranonex.yqbt.base.BaseActivity;

public class ZCDianJianDetailActivity extends BaseActivity {
    public int setCustomContentView() { return 0; }
    public void initView() {}
    public void initData() {}
    public void addListener() {}
}
