/*
 * Adds to JsCallback one string-taking callback and one no-argument callback.
 */
package com.dranonex.yqbt.js2android.JsCallback;

public interface CustomerSelectCallback extends JsCallback {


    void sendCustInfo(String custinfo);

    void back();
}
