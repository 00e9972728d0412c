package com.dranonex.yqbt.js2android.JsCallback;

/**
 * 只是负责声明回调监听方法，具体由对应的页面来实现
 */

public interface StastisticsFragmentJsCallback extends JsCallback {


}
