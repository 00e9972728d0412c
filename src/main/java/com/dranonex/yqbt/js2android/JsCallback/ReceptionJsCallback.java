package com.dranonex.yqbt.js2android.JsCallback;

/**
 * 只是负责声明回调监听方法，具体由对应的页面来实现
 */

public interface ReceptionJsCallback extends JsCallback {

    /**
     * 调用打电话方法
     *
     * @param tel
     */
    void toTel(String tel, int showDialog);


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
     * Unlike HomeFragmentJsCallback, this interface declares no cancelRecordAudio, so
     * finishRecordAudio is the only stop call offered.
     */
    void startRecordAudio();

    void getText(String text);

    void back();

    /**
     *  结束 语音识别
     */
    void finishRecordAudio();

    /**
     * 获取客户信息
     * @param text
     */
    void getCustPhone(String text);
}
