package com.dranonex.yqbt.js2android.JsCallback;

public interface HomeFragmentJsCallback extends JsCallback {

    /**
     * scale is a String, not a number, so implementers must parse it and handle malformed input.
     */
    void getScreenScale(String scale);

    /**
     * 打开识别名片
     */
    void getCardNo();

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
     * 跳转到指定的 首页界面
     *
     * @param tabPosition
     */
    void jumpToPlan(String tabPosition);

    /**
     * 打开新的页面
     *
     * @param url
     */
    void startWebActivity(String url,String urlType);


    /**
     * 开始录音
     */
    void startRecordAudio();

    /**
     * getText takes the text unparsed, and implementers must handle null or empty values.
     */
    void getText(String text);

    /**
     * 结束录音
     */
    void finishRecordAudio();

    /**
     * 取消语音输入
     */
    void cancelRecordAudio();

    /**
     * 分享机制
     * @param json
     */
    void share(String json);

    /**
     *  登录信息
     * @param text
     */
    void getLoginInfo(String text);
}
