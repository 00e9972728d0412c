/*
 * Pushes app data into a WebView page by loading javascript: URLs that call named page functions
 * with the value as argument. Some values are spliced in as raw JavaScript expressions; others
 * first pass through toJsString, which turns them into single-quoted string literals.
 */
package com.dranonex.yqbt.js2android;

import android.content.Context;
import android.webkit.WebView;

import com.dranonex.yqbt.utils.LogUtil;
import com.dranonex.yqbt.utils.PrefUtil;

/**
 * Android 调用 JavaScript 方法工具类
 */
public class AndroidToJsUtil {

    public WebView webView;
    /**
     * Only setLoginInfo and setScreenScale read it; the one-argument constructor leaves it null,
     * so those two need the two-argument constructor.
     */
    public Context context;

    public AndroidToJsUtil(WebView webView) {
        this.webView = webView;
    }

    public AndroidToJsUtil(WebView webView, Context context) {
        this(webView);
        this.context = context;
    }

    /**
     * 传递登录信息
     */
    public void setLoginInfo() {
        // The stored loginbean preference text goes between the parentheses as-is, so it must
        // already be a valid JavaScript expression, such as a JSON object.
        String url = "javascript:setLoginInfo(" + PrefUtil.getString(context, "loginbean", null) + ")";
        webView.loadUrl(url);
    }

    /**
     * 传递屏幕信息
     */
    public void setScreenScale() {
        String url = "javascript:setScreen(" + context.getResources().getDisplayMetrics().density + ")";
        LogUtil.i("js交互", "开始调用js传值");
        webView.loadUrl(url);
    }

    /**
     * 传递电话号码
     */
    public void setCustPhone(String custPhone) {
        String url = "javascript:setCustPhone(" + custPhone + ")";
        LogUtil.i("js交互", "开始调用js传值");
        webView.loadUrl(url);
    }

    public void setData(String phone, String photourl) {
        String url = "javascript:setData(" + toJsString(phone) + "," + toJsString(photourl) + ")";
        LogUtil.i("js交互", "开始调用js传值");
        webView.loadUrl(url);
    }

    public void setCardno(String cardno) {
        String url = "javascript:setCardno(" + toJsString(cardno) + ")";
        webView.loadUrl(url);
    }

    public void setPhoto(String photourl) {
        String url = "javascript:setPhoto(" + toJsString(photourl) + ")";
        LogUtil.i("js交互", "开始调用js传值");
        webView.loadUrl(url);
    }

    public void setdriveLicense(String driveLicense) {
        String url = "javascript:setdriveLicense(" + driveLicense + ")";
        LogUtil.i("js交互", "开始调用js传值");
        webView.loadUrl(url);
    }

    public void setdriveImgUrl(String url) {
        String url1 = "javascript:setdriveImgUrl(" + toJsString(url) + ")";
        LogUtil.i("js交互", "开始调用js传值");
        webView.loadUrl(url1);
    }

    public void setvin(String url) {
        String url1 = "javascript:setvin(" + toJsString(url) + ")";
        LogUtil.i("js交互", "开始调用js传值");
        webView.loadUrl(url1);
    }

    /**
     * Keeps ASCII letters and digits and replaces each other UTF-16 unit with a JavaScript unicode
     * escape (backslash, u, four lowercase hex digits), so no quote in the value can end the
     * literal; a space becomes the escape for hex 0020, and null gives the word null in quotes.
     */
    private static String toJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 128 && Character.isLetterOrDigit(c)) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.append('\'').toString();
    }

}
