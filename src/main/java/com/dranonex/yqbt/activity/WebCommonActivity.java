/*
 * Opens the URL passed in the "sendurl" extra in a WebView with JavaScript enabled and keeps the
 * header in step with the page. The page drives the screen in three ways. onPageFinished closes
 * the activity when the URL reaches the user's task-home address. onConsoleMessage reads each
 * console message as JSON, then either closes the activity or shows the page's title with a back
 * button. onReceivedTitle updates the stored title. The loading dialog opened in onCreate is
 * closed by whichever of these callbacks fires first. The back key always closes the screen rather
 * than navigating the WebView history.
 */
package com.dranonex.yqbt.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.application.MyApplication;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.model.H5Bean;
import com.dranonex.yqbt.utils.GsonUtil;
import com.dranonex.yqbt.utils.InitTitleLayout;
import com.dranonex.yqbt.utils.LogUtil;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.StringUtils;

import java.util.List;

public class WebCommonActivity extends BaseActivity {
    @BindView(R.id.wb_home)
    WebView wbHome;
    @BindView(R.id.tv_head_callBack)
    ImageView tvHeadCallBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_head_rightBtn)
    ImageView tvHeadRightBtn;
    private boolean jump = false;

    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    /**
     * Address loaded into the WebView, read once from the launching intent.
     */
    private String sendUrl;
    /**
     * Set to false in onCreate and not changed afterwards. Header rebuilds that read this field
     * therefore always take the first branch of initHead.
     */
    private boolean showReturn;

    /**
     * Latest page title, taken from console JSON or the WebView title.
     */
    private String mTitle;

    private H5Bean h5Bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        // Null when the intent carries no "sendurl" extra. loadweb loads whatever value is here.
        sendUrl = getIntent().getStringExtra("sendurl");
        showLoadingDialog(getResources().getString(R.string.loading_data));
        showReturn = false;
        initHead(showReturn, mTitle);
        loadweb();
        // These two lines run after initHead. They override its title and back-button visibility
        // for every role, including role "1", where initHead had hidden the back view.
        tvHeadTitle.setText("新建潜客档案");
        tvHeadCallBack.setVisibility(View.VISIBLE);
    }

    @Override
    public int setCustomContentView() {
        return R.layout.activity_web_common;
    }

    @Override
    public void initView() {

    }

    private void initHead(boolean showReturn, final String title) {
        // In this branch the title argument is ignored and a fixed text is shown. Role "1" gets no
        // back action and a hidden back view; other roles get a back button that finishes.
        if (showReturn == false) {
            if (PrefUtil.getString(this, "role", "").equals("1")) {
                InitTitleLayout.getInstance().initByActivity(this, PrefUtil.getString(this, "username", ""), null, 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });


                tvHeadTitle.setText("客户");
                tvHeadCallBack.setVisibility(View.GONE);

            } else {
                InitTitleLayout.getInstance().initByActivity(this, PrefUtil.getString(this, "username", ""), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, 0, null);
                tvHeadTitle.setText("新建潜客档案");
                tvHeadCallBack.setVisibility(View.VISIBLE);
            }
        } else {
            // With showReturn true, both roles get a back button that finishes and the page title
            // as the header text. Only the context passed to the preference lookup differs between
            // the two branches.
            if (PrefUtil.getString(WebCommonActivity.this, "role", "").equals("1")) {
                InitTitleLayout.getInstance().initByActivity(this, PrefUtil.getString(this, "username", ""), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                tvHeadTitle.setText(title);
            } else {
                InitTitleLayout.getInstance().initByActivity(this, PrefUtil.getString(WebCommonActivity.this, "username", ""), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                tvHeadTitle.setText(title);
            }
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void addListener() {

    }


    private void loadweb() {
        // Whole-document drawing is switched on only when SDK_INT is greater than LOLLIPOP.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        // JavaScript has to run for the page to write the console messages that onConsoleMessage
        // parses.
        wbHome.getSettings().setJavaScriptEnabled(true); //启用js
        wbHome.getSettings().setSupportZoom(false);  //不支持缩放
        wbHome.getSettings().setUseWideViewPort(true);  // 打开wbHome对Viewport HTML 元标签的支持
        wbHome.getSettings().setDisplayZoomControls(true);  //设置显示缩放按钮。
        wbHome.getSettings().setDomStorageEnabled(true);
        wbHome.getSettings().setAppCacheEnabled(true);   //应用可以有缓存
        wbHome.setDrawingCacheEnabled(true);   //设置绘制缓存（surface）

        // Returning false passes every key on to normal handling, so this listener does not
        // consume anything.
        wbHome.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });

        wbHome.loadUrl(sendUrl);
        LogUtil.e("------comm--||", sendUrl + "||");


        wbHome.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // The home address is built from the stored uid. For example, with uid "42" any
                // URL ending in "taskhome.html?uid=42#/" closes the screen. Every other finished
                // page just closes the loading dialog.
                if (url.endsWith("taskhome.html?uid=" + PrefUtil.getString(WebCommonActivity.this, "uid", "") + "#/")) {
                    //如果跳转到了首页
                    finish();
                } else {
                    dismissLoadingDialog();
                }
                super.onPageFinished(view, url);
            }
        });


        wbHome.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                LogUtil.e("---H5 Comm Click-", consoleMessage.message());
                if (!StringUtils.isEmpty(consoleMessage.message())) {
                    // Each non-empty console message is parsed as an H5Bean. The null check skips
                    // messages that give no bean.
                    h5Bean = GsonUtil.parseJson(consoleMessage.message().toString(), H5Bean.class);
                    if (h5Bean != null) {
                        if (h5Bean.getTitle() != null) {
                            LogUtil.e("---Hit Home-Title", h5Bean.getTitle() + "<-");
                            mTitle = h5Bean.getTitle();
                        }
                        if (h5Bean != null) {
                            // A page flagged as home closes the screen. Otherwise the header is
                            // rebuilt with a back button and the last known title.
                            if (h5Bean.isIsHome()) {
                                finish();
                            } else {
                                initHead(true, mTitle);
                            }
                        }
                    }
                    dismissLoadingDialog();
                } else {
                    dismissLoadingDialog();
                    LogUtil.e("---点击输出--",consoleMessage.message());
                }
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title != null) {
                    mTitle = title;
                    // When sendUrl contains "addClient", the fixed title replaces the page title.
                    // Because showReturn is false, initHead still shows its fixed text either way,
                    // so mTitle only shows later through the console path.
                    if (sendUrl.contains("addClient")) {
                        mTitle = "新建潜客档案";
                    } else {
                        mTitle = title;
                    }
                    initHead(showReturn, mTitle);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int i) {
                super.onProgressChanged(view, i);
                // A progress of 100 means the page has fully loaded. The dialog is closed here
                // too, so it closes even if no other callback fires.
                if (i == 100) {
                    dismissLoadingDialog();
                    LogUtil.e("--Common-show", "真正加载完  ");
                } else {
                    LogUtil.e("--Common-show", "正在加载呢  ");
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen instead of stepping through WebView history. Every other key goes
        // to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            //这里重写返回键
            LogUtil.e("-KeyDownBack-", "返回");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flags 0 asks for the basic package info only. The loop returns true at the first package
        // named "com.tencent.mm" and false when none matches or the list is null.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
