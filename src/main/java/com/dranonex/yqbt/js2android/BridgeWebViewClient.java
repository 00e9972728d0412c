/*
 * Keeps links on the H5 site's host inside the WebView and sends every other link to an outside
 * app through an ACTION_VIEW intent.
 */
package com.dranonex.yqbt.js2android;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dranonex.yqbt.http.customhttp.URL;

/**
 * 带 jstoAndroid 桥接的页面用：H5 站内的链接留在页面里，站外的链接交给浏览器，不带桥接
 */
public class BridgeWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String host = Uri.parse(url).getHost();
        // Hosts must match exactly, so a subdomain counts as outside. A link with no host, such as
        // tel:123, also goes outside. Returning false lets the WebView load the page itself.
        if (host != null && host.equals(Uri.parse(URL.getH5Url()).getHost())) {
            return false;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // 无可打开该链接的应用
        }
        // True stops the WebView from loading the link, even when no app could open it.
        return true;
    }
}
