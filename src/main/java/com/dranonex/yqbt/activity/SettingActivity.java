/*
 * Settings screen offering password change, phone binding, the installed version name and logout.
 * It supplies the layout and the initView, initData and addListener hooks of BaseActivity. Clicks
 * on the three items all go through the single onClick switch; logout resets auto-login and
 * restarts at the login page in a fresh task.
 */
package com.dranonex.yqbt.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.application.MyApplication;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.utils.InitTitleLayout;
import com.dranonex.yqbt.utils.PrefUtil;

/**
 * 设置：修改密码、绑定手机号、当前版本、退出登录
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int setCustomContentView() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        // The back arrow in the title bar only closes this screen.
        InitTitleLayout.getInstance().initByActivity(this, getString(R.string.title_setting), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, 0, null);
        // The version name is read from the package manager for this app's own package; if that
        // lookup fails the stack trace is printed and the text keeps whatever the layout gives it.
        try {
            ((TextView) findViewById(R.id.tv_setting_version)).setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListener() {
        findViewById(R.id.tv_setting_xgmm).setOnClickListener(this);
        findViewById(R.id.tv_setting_bdsj).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_setting_xgmm:
                customStartActivity(this, ChangePswdActivity.class);
                break;
            case R.id.tv_setting_bdsj:
                customStartActivity(this, BindTelephoneActivity.class);
                break;
            case R.id.btn_logout:
                logout();
                break;
        }
    }

    /**
     * 退出登录：不再自动登录，关闭所有页面，回到登录页
     */
    private void logout() {
        // The auto-login flag is written as "0" before any page is closed, so the change is stored
        // even though every activity is then finished.
        PrefUtil.putString(this, "is_auto_login", "0");
        MyApplication.getInstance().finishAllActivity();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK starts the login page as the root of a fresh task and
        // drops whatever remains of the old back stack, so Back from login cannot return into the
        // app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
