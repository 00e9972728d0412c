/*
 * Splash screen that counts down about two seconds and then either opens LoginActivity or logs in
 * again with credentials saved in preferences. The choice rests on the stored is_auto_login flag.
 * A Timer ticks every second and posts the countdown to the UI thread, and onDestroy cancels it.
 * The login reply arrives through setView. On success it stores the account values, passes the
 * reply to ActAttributeUtils and sets the user id as push alias. On a failure code or a failed
 * request it returns to LoginActivity.
 */
package com.dranonex.yqbt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ycbjie.ycstatusbarlib.StatusBarUtils;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.response.LoginResponseBean;
import com.dranonex.yqbt.service.TagAliasBean;
import com.dranonex.yqbt.service.TagAliasOperatorHelper;
import com.dranonex.yqbt.utils.ActAttributeUtils;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.StringUtils;
import com.dranonex.yqbt.utils.ToastUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity {
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Each tick subtracts one. Ticks come at 1000 ms (2 becomes 1) and 2000 ms (1 becomes 0), so
     * the second tick triggers navigation.
     */
    private int recLen = 2;//倒计时秒数
    Timer timer = new Timer();
    TimerTask task = new TimerTask() {

        @Override
        public void run() {
            // TimerTask runs on the Timer's own thread, so the count and any navigation are moved
            // to the UI thread.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    recLen--;
                    if (recLen < 1) {
                        // Cancelling at once keeps later ticks from navigating a second time.
                        timer.cancel();
                        // A missing value reads as "". A fresh install therefore goes to
                        // LoginActivity, as does an explicit "0".
                        if (PrefUtil.getString(WelcomeActivity.this, "is_auto_login", "").equals("0") || PrefUtil.getString(WelcomeActivity.this, "is_auto_login", "").equals("")) {
                            Intent intent = new Intent();
                            intent.setClass(WelcomeActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            //自动登录
                            login();
                        }
                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // 设置状态栏透明
        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.transparent));
        StatusBarUtils.StatusBarLightMode(this);
        // A launch carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT closes this screen before the countdown
        // is ever scheduled.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // The first tick comes after one second, and the rest follow every second.
        timer.schedule(task, 1000, 1000);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        checkNotificationPermission();
    }

    private void checkNotificationPermission() {
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            ToastUtil.show("通知权限未开启，前去设置开启通知权限！");
        }
    }

    @Override
    public void addListener() {

    }

    /**
     * 自动登录
     */
    private void login() {
        // Missing credentials are sent as empty strings. The activity itself is passed as the
        // receiver of the result.
        HashMap<String, String> map = new HashMap<>();
        map.put("agencyid", PrefUtil.getString(WelcomeActivity.this, "agencyid", ""));
        map.put("loginname", PrefUtil.getString(WelcomeActivity.this, "loginname", ""));
        map.put("pwd", PrefUtil.getString(WelcomeActivity.this, "pwd", ""));
        HttpRequest.getInstance().login(map, WelcomeActivity.this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer keeps queued ticks from opening another screen after this one is
        // gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void setView(int indexId, int getDataId, Object originData) {
        // indexId 1 with getDataId 1 carries a LoginResponseBean. getDataId 0 marks a failed
        // request and is checked whatever indexId is.
        if (indexId == 1) {
            switch (getDataId) {
                case 1:
                    if (originData != null) {
                        LoginResponseBean dataBean = (LoginResponseBean) originData;
                        loginSuccess(dataBean);
                    }
                    break;
            }
        }
        switch (getDataId) {
            case 0:
                httpRequestFailToast();
                break;
        }
    }

    private void loginSuccess(LoginResponseBean bean) {
        // Only code 0 counts as success. Any other code shows the server message and returns to
        // login.
        if (bean != null && bean.getCode() == 0) {
            if (bean.getData() != null) {
                if (bean.getData().getPhone() != null) {
                    PrefUtil.putString(WelcomeActivity.this, "bind_phone", bean.getData().getPhone());
                }
                // subid and pool key are written only when non-empty, so an empty reply leaves
                // earlier stored values in place.
                if (bean.getData().getSubid() != null && !StringUtils.isEmpty(bean.getData().getSubid())) {
                    PrefUtil.putString(WelcomeActivity.this, "axb_subid", bean.getData().getSubid());
                }
                if (bean.getData().getPoolkey() != null && !StringUtils.isEmpty(bean.getData().getPoolkey())) {
                    PrefUtil.putString(WelcomeActivity.this, "axb_pool_key", bean.getData().getPoolkey());
                }
                PrefUtil.putString(WelcomeActivity.this, "login_photo", bean.getData().getPhoto());
                // Storing "1" sends the next launch down the auto-login path.
                PrefUtil.putString(WelcomeActivity.this, "is_auto_login", "1");
                PrefUtil.putString(WelcomeActivity.this, "hsmb", "");//返回起初状态
                PrefUtil.putString(WelcomeActivity.this, "agencyid", bean.getData().getAgencyid());
                PrefUtil.putString(WelcomeActivity.this, "storeid", bean.getData().getStoreid());
                PrefUtil.putString(WelcomeActivity.this, "is_show_room", bean.getData().getIsshowroom());
                new ActAttributeUtils(WelcomeActivity.this).attributeAuthorityToMain(bean);
                //让手机别名唯一对应当前登录用户
                int sequence = (int) ((Math.random() * 9 + 1) * 1000);
                TagAliasBean tag = new TagAliasBean();
                tag.action = TagAliasOperatorHelper.ACTION_SET;
                // The user id from the reply becomes the alias, tying this device to the logged-in
                // account.
                tag.alias = bean.getData().getUid();
                tag.isAliasAction = true;
                TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), sequence, tag);
            } else {
                Intent intent = new Intent();
                intent.setClass(WelcomeActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        } else {
            Toast.makeText(WelcomeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setClass(WelcomeActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void httpRequestFailToast() {
        // Both branches end on LoginActivity. Only the toast differs, by whether a network
        // connection exists.
        if (isNetworkConnected() == true) {
            ToastUtil.show("服务器发生异常，请重试");
            Intent intent = new Intent();
            intent.setClass(WelcomeActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            ToastUtil.show("网络异常，请检查网络");
            Intent intent = new Intent();
            intent.setClass(WelcomeActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public int setCustomContentView() {
        // Layout inflated as this screen's content, holding the iv image bound in initView.
        return R.layout.activity_wel;
    }
}
