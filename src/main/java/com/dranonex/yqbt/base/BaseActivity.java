/*
 * Base activity that builds its screen in a fixed order and offers shared helpers for a loading
 * dialog, failure toasts, hiding the keyboard and starting screens. SOAP results arrive as
 * messages on a main-thread handler and are passed to onHttpResponse, which subclasses override.
 */
package com.dranonex.yqbt.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranonex.yqbt.utils.ILoadingDialog;
import com.dranonex.yqbt.utils.ToastUtil;

/**
 * 页面基类：设置布局后依次调用 initView、initData、addListener
 */
public abstract class BaseActivity extends AppCompatActivity implements IView {

    protected Handler mHandler;
    private ILoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so initView can find views; data loading and listeners follow in
        // that order.
        setContentView(setCustomContentView());
        initView();
        initData();
        addListener();
    }

    public abstract int setCustomContentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void addListener();

    @Override
    public void setView(int requestCode, int resultCode, Object data) {
    }

    /**
     * SOAP 请求的结果
     */
    public void onHttpResponse(int requestCode, int resultCode, String response) {
    }

    /**
     * SOAP 请求把结果发到这个 Handler，转给 onHttpResponse
     */
    public Handler getHandler() {
        // A new Handler is made on each call, on the main looper, so onHttpResponse runs on the UI
        // thread. msg.what carries the request code, arg1 the result code and obj the response
        // string.
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                onHttpResponse(msg.what, msg.arg1, (String) msg.obj);
            }
        };
    }

    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ILoadingDialog.Builder(this).create();
        }
        // One dialog is created lazily and then reused. It isn't shown a second time, nor while
        // the activity is finishing.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void httpRequestFailToast() {
        dismissLoadingDialog();
        // With an active connection the failure is put down to the server; without one, to the
        // network.
        ToastUtil.show(isNetworkConnected() ? "服务器发生异常，请重试" : "网络异常，请检查网络");
    }

    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void customStartActivity(Activity from, Class<?> target) {
        from.startActivity(new Intent(from, target));
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the activity.
        dismissLoadingDialog();
        super.onDestroy();
    }
}
