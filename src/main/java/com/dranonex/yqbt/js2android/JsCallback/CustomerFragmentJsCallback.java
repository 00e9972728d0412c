package com.dranonex.yqbt.js2android.JsCallback;

/**
 * 只是负责声明回调监听方法，具体由对应的页面来实现
 */

public interface CustomerFragmentJsCallback extends JsCallback {

    /**
     * 调用打电话方法
     *
     * @param tel
     */
    void toTel(String tel, int showDialog);

    /**
     * 打开识别名片
     */
    void getCardNo();


    /**
     * 车架号 识别
     */
    void getvin();

    /**
     * 调用发送短信
     *
     * @param text
     */
    void toMessage(String text);

    /**
     *   打开新的页面
     * @param url
     * @param urlType
     */
    void startWebActivity(String url,String urlType);

    /**
     * getText receives the string as passed, with no parsing here, so the implementer must handle
     * empty or null text.
     */
    void getText(String text);

    /**
     * 获取客户信息
     *
     * @param text
     */
    void getCustPhone(String text);
}
