/*
 * Hosts a WebView that loads a chart-list page and lets that page call back into this fragment
 * through a bridge named "jstoAndroid". Through setTabBar, the page can show or hide the host
 * activity's title layout and, for role "0", its floating add button. Back presses first walk the
 * WebView history. When no history is left, the first press shows a toast and arms a two-second
 * timer that clears the exit flag, and a second press inside that window ends the process.
 * onCreateView runs initView before initData because the bridge helpers and loadWebView need the
 * WebView that ButterKnife binds.
 */
package com.dranonex.yqbt.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.BaseFragment;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.js2android.AndroidToJsUtil;
import com.dranonex.yqbt.js2android.JsCallback.StastisticsFragmentJsCallback;
import com.dranonex.yqbt.js2android.JsToAndroidUtil;
import com.dranonex.yqbt.utils.LogUtil;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

public class StatisticsFragment extends BaseFragment implements StastisticsFragmentJsCallback {
    /**
     * Holds the handle returned by ButterKnife.bind in initView.
     */
    Unbinder unbinder;
    //用来判定退出的变量
    private boolean isExit = false;
    /**
     * Keeps a second reset from being scheduled while one is still pending.
     */
    private boolean hasTask = false;
    /**
     * One Timer shared by every back-press reset; onDestroy cancels it, and a cancelled Timer
     * accepts no further schedules.
     */
    private Timer tExit = new Timer();
    private View mView;
    @BindView(R.id.wb_statistics)
    WebView wbStatistics;
    private JsToAndroidUtil jsToAndroidUtil;
    private AndroidToJsUtil androidToJsUtil;
    private ImageView ivAdd;
    private LinearLayout layout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_statistics, null);
        initView(mView);
        initData();
        return mView;
    }

    @Override
    public void initView(View mView) {
        // Looked up on the host activity rather than in this fragment's view, so the activity
        // layout must contain fab and title_layout, or setTabBar fails on a null view.
        ivAdd = (ImageView) getActivity().findViewById(R.id.fab);
        layout = (LinearLayout) getActivity().findViewById(R.id.title_layout);
        // Binds wbStatistics, which initData and loadWebView both use, so this must run before
        // initData.
        unbinder = ButterKnife.bind(this, mView);
    }

    @Override
    public void initData() {
        // Bridge object that page scripts call; it forwards those calls to this fragment as its
        // callback.
        jsToAndroidUtil = new JsToAndroidUtil(this);
        androidToJsUtil = new AndroidToJsUtil(wbStatistics, getActivity());
        loadWebView();
    }


    @Override
    public void jumpToAppView(String type) {

    }

    @Override
    public void setTabBar(String isShow) {
        // isShow is parsed as an integer: "1" or "01" shows the views, any other number hides
        // them, and a non-numeric string throws NumberFormatException.
        if (Integer.parseInt(isShow) == 1) {
            layout.setVisibility(View.VISIBLE);
            // The add button is toggled only when the stored role is "0"; for other roles its
            // visibility is left as it was.
            if ("0".equals(PrefUtil.getString(getActivity(), "role", ""))) {
                ivAdd.setVisibility(View.VISIBLE);
            }
        } else {
            layout.setVisibility(View.GONE);
            if ("0".equals(PrefUtil.getString(getActivity(), "role", ""))) {
                ivAdd.setVisibility(View.GONE);
            }
        }
    }

    private void loadWebView() {
        WebSettings websettings = wbStatistics.getSettings();
        // Makes the WebView draw the whole document instead of only the visible part, which
        // full-page drawing-cache snapshots depend on; the test is strictly greater, so API 21
        // itself is skipped.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }

        wbStatistics.getSettings().setJavaScriptEnabled(true); //支持Js
        wbStatistics.getSettings().setSupportZoom(false); //不支持缩放
        wbStatistics.getSettings().setUseWideViewPort(true);
        wbStatistics.getSettings().setDisplayZoomControls(true); //显示缩放控件
        wbStatistics.getSettings().setDomStorageEnabled(true);
        wbStatistics.getSettings().setAppCacheEnabled(true);
        wbStatistics.setDrawingCacheEnabled(true);

        String webCatchDir = getActivity().getFilesDir().getAbsolutePath() + "cache/";//设置应用缓存路径
        websettings.setAppCachePath(webCatchDir);
        // 1024 * 1024 * 20 = 20,971,520 bytes, that is 20 MB.
        websettings.setAppCacheMaxSize(1024 * 1024 * 20);//设置最大缓存
        websettings.setAppCacheEnabled(true);//开启应用缓存
        websettings.setDatabaseEnabled(true);//开启数据库存储
        // Uses cached resources even when they are expired and goes to the network only when
        // nothing is cached, so an older copy of the page can be shown.
        websettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置加载模式

        // With uid "42" and act "a1", this gives the H5 base +
        // "saleAppWeb/?uid=42&act=a1#/chartList". Values are joined without URL encoding, and a
        // missing preference gives an empty parameter.
        String url = URL.getH5Url() + "saleAppWeb/?uid=" + PrefUtil.getString(getActivity(), "uid", "") + "&act=" +
                PrefUtil.getString(getActivity(), "act", "") + "#/chartList";
        wbStatistics.loadUrl(url);
        // Page scripts reach jsToAndroidUtil under the name "jstoAndroid".
        wbStatistics.addJavascriptInterface(jsToAndroidUtil, "jstoAndroid");

        wbStatistics.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Only non-empty console messages are logged; the return value is left to the
                // default client.
                if (!StringUtils.isEmpty(consoleMessage.message())) {
                    LogUtil.e("打印console信息", consoleMessage.message().toString());
                }
                return super.onConsoleMessage(consoleMessage);
            }
        });

        // This override logs the time and then calls MyWebViewClient's version, which logs the
        // URL, so each finished load is logged twice.
        wbStatistics.setWebViewClient(new MyWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil.e("--Time", StringUtils.getCurrentDate());
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        // Cancelling the timer drops any pending reset of the exit flags.
        tExit.cancel();
        super.onDestroy();
    }

    /**
     * Logs page start and finish. URL loading is left to the default handling, which keeps
     * navigation inside this WebView.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtil.e("--onPageStarted-Home-", "=" + url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtil.e("--onPageFinished-Home-", "=" + url);
            super.onPageFinished(view, url);
        }
    }

    /**
     * Returns true in every branch, so the host treats each back press as handled.
     */
    @Override
    public boolean onBackPressed() {
        // 可以回退，返回
        if (wbStatistics.canGoBack()) {
            LogUtil.e("----", "-------------Home Fragment -------可以GoBack---------");
            wbStatistics.goBack();
        } else {
            LogUtil.e("----", "-------------Home Fragment -------不可GoBack ---------");
            // For example, a press at 0 s shows the toast, a press at 1.5 s exits, and a press at
            // 2.5 s finds the flag already reset and shows the toast again.
            if (!isExit) {
                isExit = true;
                LogUtil.e("----", "----------Base Act 再按一次--------------");
                Toast.makeText(getActivity(), R.string.exit_toast, Toast.LENGTH_SHORT).show();
                if (!hasTask) {
                    hasTask = true;
                    // Runs on the Timer's own thread after 2000 ms, not on the UI thread.
                    tExit.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The shared task is called directly rather than scheduled, because a
                            // TimerTask instance can be scheduled only once; a fresh wrapper is
                            // created for each press.
                            task.run();
                        }
                    }, 2000);
                }
            } else {
                LogUtil.e("----", "----------Base Act 退出--------------");
                // Ends the whole process rather than just finishing the activity.
                System.exit(0);
            }
        }
        return true;
    }

    /**
     * Clears both flags, so the next back press starts the two-press cycle again.
     */
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            isExit = false;
            hasTask = false;
        }
    };
}
