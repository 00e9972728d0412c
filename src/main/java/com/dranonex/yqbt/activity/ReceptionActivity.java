/*
 * Hosts the reception web page and serves its calls into the app. initView enables JavaScript and
 * DOM storage, installs the bridge client and exposes JsToAndroidUtil under the name jstoAndroid;
 * initData loads the page with the uid and act from PrefUtil. Recording starts and finishes at the
 * page's request, the finished file is uploaded, and setView passes its stored name back to the
 * page through setAudio. Back while recording shrinks the screen into a floating window through
 * ActivityFloatingUtil instead of closing it.
 */
package com.dranonex.yqbt.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.js2android.AndroidToJsUtil;
import com.dranonex.yqbt.js2android.BridgeWebViewClient;
import com.dranonex.yqbt.js2android.JsCallback.ReceptionJsCallback;
import com.dranonex.yqbt.js2android.JsToAndroidUtil;
import com.dranonex.yqbt.utils.ActivityFloatingUtil;
import com.dranonex.yqbt.utils.LogUtil;
import com.dranonex.yqbt.utils.MediaRecordUtil;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.PrivacyCallUtil;
import com.dranonex.yqbt.widget.CustomLinearLayout;
import com.dranonex.yqbt.widget.ScaleCircleImageView;

/**
 * 客户接待：H5 接待页，接待过程录音，结束后上传录音并把保存的文件名告诉页面
 */
public class ReceptionActivity extends BaseActivity implements ReceptionJsCallback {
    @BindView(R.id.liner_layout)
    FrameLayout parent;
    @BindView(R.id.image_view)
    ScaleCircleImageView myImageView;
    @BindView(R.id.content_lay)
    CustomLinearLayout contentLay;
    @BindView(R.id.wb_reception)
    WebView wbKhjd;

    private AndroidToJsUtil androidToJsUtil;

    @Override
    public int setCustomContentView() {
        return R.layout.activity_reception;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        wbKhjd.getSettings().setJavaScriptEnabled(true);
        wbKhjd.getSettings().setDomStorageEnabled(true);
        wbKhjd.setWebViewClient(new BridgeWebViewClient());
        wbKhjd.addJavascriptInterface(new JsToAndroidUtil(this), "jstoAndroid");
        // Kept for onResume, which uses it to pass a picked contact back to the page.
        androidToJsUtil = new AndroidToJsUtil(wbKhjd, this);
    }

    @Override
    public void initData() {
        wbKhjd.loadUrl(URL.getH5Url() + "saleAppWeb/?uid=" + PrefUtil.getString(this, "uid", "") + "&act="
                + PrefUtil.getString(this, "act", "") + "#/reception");
    }

    @Override
    public void addListener() {
    }

    @Override
    public void startRecordAudio() {
        // Recording work is posted to the UI thread, so it runs there whichever thread the page's
        // call arrives on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MediaRecordUtil.startRecord(ReceptionActivity.this);
            }
        });
    }

    @Override
    public void finishRecordAudio() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A finish when no recording is active does nothing.
                if (!MediaRecordUtil.isRecording()) {
                    return;
                }
                MediaRecordUtil.finishAndUpload(ReceptionActivity.this, ReceptionActivity.this);
                ActivityFloatingUtil.getInstance().hideFloatWindow();
            }
        });
    }

    @Override
    public void setView(int requestCode, int resultCode, Object data) {
        // Only upload answers are handled; other request codes are ignored.
        if (requestCode == URL.CMD.UPLOAD_AUDIO_FILE) {
            if (resultCode == 1 && data != null) {
                dismissLoadingDialog();
                // The page receives folder and file name joined by a slash; for an answer of a.mp3
                // it gets AUDIO_FOLDER/a.mp3.
                wbKhjd.loadUrl("javascript:setAudio('" + MediaRecordUtil.AUDIO_FOLDER + "/" + data + "')");
            } else {
                httpRequestFailToast();
            }
        }
    }

    /**
     * 录音中返回：页面缩成悬浮窗回到主界面，点悬浮窗回到接待；没在录音就关闭
     */
    @Override
    public void back() {
        // While recording, the activity stays open and is scaled down into the floating image.
        if (MediaRecordUtil.isRecording()) {
            ActivityFloatingUtil.getInstance().setActivity(this).setParent(parent).setContentLay(contentLay)
                    .setScaleCircleImageView(myImageView).scale();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void startWebActivity(String url, String urlType) {
        Intent intent = new Intent(this, WebCommonActivity.class);
        intent.putExtra("sendurl", url);
        startActivity(intent);
    }

    @Override
    public void getText(String text) {
        LogUtil.i("语音转文字", text);
    }

    @Override
    public void toTel(String tel, int showDialog) {
        new PrivacyCallUtil(this).toTel(tel);
    }

    @Override
    public void toMessage(String text) {
        Intent intent = new Intent(this, QfzsActivity.class);
        intent.putExtra("into", "1");
        intent.putExtra("phone", text);
        startActivity(intent);
    }

    /**
     * 从手机通讯录选客户，回到本页时把选中的 'name','number' 交给页面
     */
    @Override
    public void getCustPhone(String text) {
        startActivity(new Intent(this, ContactActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The content layout is shown again on every resume.
        contentLay.setVisibility(View.VISIBLE);
        String picked = PrefUtil.getString(this, "importPhoneAddressBook", "");
        // The key is cleared before the value is handed on, so a pick reaches the page once; an
        // empty string means nothing was picked.
        if (!picked.isEmpty()) {
            PrefUtil.putString(this, "importPhoneAddressBook", "");
            androidToJsUtil.setCustPhone(picked);
        }
    }

    @Override
    public void jumpToAppView(String value) {
    }

    @Override
    public void setTabBar(String content) {
    }
}
