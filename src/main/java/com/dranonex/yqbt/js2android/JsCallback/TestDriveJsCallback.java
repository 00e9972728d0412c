/*
 * Declares five no-argument callbacks on top of JsCallback; an implementer supplies each, and none
 * passes data back through a return value.
 */
package com.dranonex.yqbt.js2android.JsCallback;

/**
 * 只是负责声明回调监听方法，具体由对应的页面来实现
 */

public interface TestDriveJsCallback extends JsCallback {

    /**
     * 开始录音
     */
    void startRecordAudio();

    void takePhoto();

    void back();

    /**
     * 结束录音
     */
    void finishRecordAudio();


    /**
     * 拿驾驶证信息
     */
    void getdriveLicense();


}
