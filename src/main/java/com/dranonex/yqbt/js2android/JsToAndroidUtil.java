/*
 * Receives calls from a WebView page's JavaScript and routes them to whichever screen callbacks
 * the single JsCallback passed in implements. The constructor sorts that object into one typed
 * field per sub-interface, leaving a field null where the interface does not apply. Each bridge
 * method then notifies every non-null field that handles that action, so one call can reach
 * several. Some bridge methods invoke callbacks directly on the thread WebView uses for bridge
 * calls. The others post a MessageWhat-coded Message to mHandler, whose handleMessage dispatches
 * on the thread the handler is bound to.
 */
package com.dranonex.yqbt.js2android;

import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.dranonex.yqbt.js2android.JsCallback.CustomerFragmentJsCallback;
import com.dranonex.yqbt.js2android.JsCallback.CustomerSelectCallback;
import com.dranonex.yqbt.js2android.JsCallback.HomeFragmentJsCallback;
import com.dranonex.yqbt.js2android.JsCallback.JsCallback;
import com.dranonex.yqbt.js2android.JsCallback.ReceptionJsCallback;
import com.dranonex.yqbt.js2android.JsCallback.TestDriveJsCallback;

/**
 * JavaScript 调用 Android 方法工具类
 */
public class JsToAndroidUtil {


    /**
     * Each typed field is set only if the constructor's argument implements that interface;
     * otherwise it stays null and the bridge methods skip it.
     */
    public HomeFragmentJsCallback homeFragmentJsCallback;
    public CustomerFragmentJsCallback customerFragmentJsCallback;
    public TestDriveJsCallback testDriveJsCallback;
    public ReceptionJsCallback receptionJsCallback;
    public CustomerSelectCallback customerSelectCallback;
    /**
     * Always the constructor's argument; jumpToAppView and the SET_TAB_BAR case call it without a
     * null check, so it must not be null.
     */
    public JsCallback callback;


    public JsToAndroidUtil(JsCallback callback) {

        // The checks are independent rather than else-if, so an object implementing several
        // interfaces fills several fields.
        if (callback instanceof HomeFragmentJsCallback) {
            this.homeFragmentJsCallback = (HomeFragmentJsCallback) callback;
        }
        if (callback instanceof CustomerFragmentJsCallback) {
            this.customerFragmentJsCallback = (CustomerFragmentJsCallback) callback;
        }
        if (callback instanceof TestDriveJsCallback) {
            this.testDriveJsCallback = (TestDriveJsCallback) callback;
        }
        if (callback instanceof ReceptionJsCallback) {
            this.receptionJsCallback = (ReceptionJsCallback) callback;
        }
        if (callback instanceof CustomerSelectCallback) {
            this.customerSelectCallback = (CustomerSelectCallback) callback;
        }
        this.callback = callback;
    }

    /**
     * 页面跳转
     */
    @JavascriptInterface
    public void jumpToAppView(String str) {
        // Runs directly on the bridge thread rather than through mHandler.
        callback.jumpToAppView(str);

    }

    /**
     * 导航栏设置
     */
    @JavascriptInterface
    public void setTabbar(String str) {

        // Wraps str in a Message so callback.setTabBar runs on the handler's thread instead of the
        // bridge thread.
        Message message = mHandler.obtainMessage(MessageWhat.SET_TAB_BAR, str);
        mHandler.sendMessage(message);
    }

    /**
     * 获取当前屏幕密度
     */
    @JavascriptInterface
    public void getScreenScale(String s) {
        Message message = mHandler.obtainMessage(MessageWhat.SET_SCALE, s);
        mHandler.sendMessage(message);
    }

    /**
     * 获取登录信息
     */
    @JavascriptInterface
    public void getLoginInfo(String s) {
        Message message = mHandler.obtainMessage(MessageWhat.SET_LOGIN_INFO, s);
        mHandler.sendMessage(message);
    }

    /**
     * 获取客户电话
     */
    @JavascriptInterface
    public void getCustPhone(String s) {
        Message message = mHandler.obtainMessage(MessageWhat.SET_TELEPHONE, s);
        mHandler.sendMessage(message);
    }

    /**
     * 语音录制的开始、结束与取消
     */
    @JavascriptInterface
    public void getAudio(final String s) {
        // s must not be null; values other than start, end or cancel are ignored, and cancel
        // reaches only the home callback.
        if (s.equals("start")) {
            if (testDriveJsCallback != null)
                testDriveJsCallback.startRecordAudio();
            if (receptionJsCallback != null)
                receptionJsCallback.startRecordAudio();
            if (homeFragmentJsCallback != null)
                homeFragmentJsCallback.startRecordAudio();
        } else if (s.equals("end")) {
            if (testDriveJsCallback != null)
                testDriveJsCallback.finishRecordAudio();
            if (receptionJsCallback != null)
                receptionJsCallback.finishRecordAudio();
            if (homeFragmentJsCallback != null)
                homeFragmentJsCallback.finishRecordAudio();
        } else if (s.equals("cancel")) {
            if (homeFragmentJsCallback != null)
                homeFragmentJsCallback.cancelRecordAudio();
        }

    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    public void closeFlowView(final String s) {
        // The page's argument travels in msg.obj, but the ACTIVITY_BACK case does not read it.
        Message message = mHandler.obtainMessage(MessageWhat.ACTIVITY_BACK, s);
        mHandler.sendMessage(message);
    }

    /**
     * 跳转到短信息界面
     */

    @JavascriptInterface
    public void actiontomsg(final String s) {
        // Every non-null callback of the three types is told, in this order: customer, home,
        // reception.
        if (customerFragmentJsCallback != null)
            customerFragmentJsCallback.toMessage(s);
        if (homeFragmentJsCallback != null)
            homeFragmentJsCallback.toMessage(s);
        if (receptionJsCallback != null)
            receptionJsCallback.toMessage(s);
    }

    /**
     * 跳转到打电话界面
     */

    @JavascriptInterface
    public void actiontotel(final String tel, final int type) {
        // tel and type are forwarded unchanged; their meaning is left to the callbacks.
        if (customerFragmentJsCallback != null)
            customerFragmentJsCallback.toTel(tel, type);
        if (homeFragmentJsCallback != null)
            homeFragmentJsCallback.toTel(tel, type);
        if (receptionJsCallback != null)
            receptionJsCallback.toTel(tel, type);
    }

    /**
     * 获取身份证
     */
    @JavascriptInterface
    public void getCardno(String s) {
        // s is not passed on; each non-null callback's getCardNo is called with no argument.
        if (customerFragmentJsCallback != null)
            customerFragmentJsCallback.getCardNo();
        if (homeFragmentJsCallback != null)
            homeFragmentJsCallback.getCardNo();
    }

    /**
     * 拍照
     */

    @JavascriptInterface
    public void getPhoto(String s) {
        // Only the test-drive callback handles this, and the argument is dropped.
        if (testDriveJsCallback != null)
            testDriveJsCallback.takePhoto();

    }

    /**
     * 获取驾驶证
     */

    @JavascriptInterface
    public void getdriveLicense(String s) {
        if (testDriveJsCallback != null)
            testDriveJsCallback.getdriveLicense();
    }

    @JavascriptInterface
    public void sendCustInfo(String s) {
        // s is forwarded unchanged to the customer-select callback, if present.
        if (customerSelectCallback != null)
            customerSelectCallback.sendCustInfo(s);
    }

    /**
     * 获取vin码
     */
    @JavascriptInterface
    public void getvin(String s) {
        if (customerFragmentJsCallback != null)
            customerFragmentJsCallback.getvin();
    }

    /**
     * 跳转到计划的app界面
     */
    @JavascriptInterface
    public void jumpToPlan(String s) {
        // Only the home callback handles plan jumps; s is forwarded as is.
        if (homeFragmentJsCallback != null)
            homeFragmentJsCallback.jumpToPlan(s);
    }
    /**
     * 语音转文字
     */
    @JavascriptInterface
    public void getText(String s) {
        // Posted rather than called directly, so getText on the reception, home and customer
        // callbacks runs on the handler's thread.
        Message message = mHandler.obtainMessage(MessageWhat.VOICE_TO_TEXT, s);
        mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void sharerank(String s) {
        // s goes to the home callback's share method.
        if (homeFragmentJsCallback != null)
            homeFragmentJsCallback.share(s);
    }

    /**
     * 跳转到新的WebActivity
     */
    @JavascriptInterface
    public void startWebActivity(String s, String title) {
        // Both s and title reach each of the three callbacks that is present.
        if (customerFragmentJsCallback != null)
            customerFragmentJsCallback.startWebActivity(s, title);
        if (homeFragmentJsCallback != null)
            homeFragmentJsCallback.startWebActivity(s, title);
        if (receptionJsCallback != null)
            receptionJsCallback.startWebActivity(s, title);
    }


    /**
     * Built with the no-argument Handler constructor when this object is created, so it binds to
     * the Looper of the constructing thread, which must have one; messages are handled there in
     * the order sent.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result;
            switch (msg.what) {
                case MessageWhat.SET_SCALE:
                    // Every case that reads msg.obj expects the String the bridge method put
                    // there.
                    result = (String) msg.obj;
                    if (homeFragmentJsCallback != null)
                        homeFragmentJsCallback.getScreenScale(result);
                    break;
                case MessageWhat.SET_LOGIN_INFO://处理登录信息
                    result = (String) msg.obj;
                    if (homeFragmentJsCallback != null)
                        homeFragmentJsCallback.getLoginInfo(result);
                    break;
                case MessageWhat.SET_TAB_BAR:
                    result = (String) msg.obj;
                    // Unlike the typed callbacks, this one gets no null check.
                    callback.setTabBar(result);
                    break;
                case MessageWhat.SET_TELEPHONE:
                    result = (String) msg.obj;
                    if (customerFragmentJsCallback != null)
                        customerFragmentJsCallback.getCustPhone(result);
                    if (receptionJsCallback != null)
                        receptionJsCallback.getCustPhone(result);
                    break;
                // Unlike getAudio with end, this case notifies only the test-drive and reception
                // callbacks.
                case MessageWhat.FINISH_AUDIO_RECORD:
                    if (testDriveJsCallback != null)
                        testDriveJsCallback.finishRecordAudio();
                    if (receptionJsCallback != null)
                        receptionJsCallback.finishRecordAudio();
                    break;
                case MessageWhat.ACTIVITY_BACK:
                    // Each present callback among test-drive, reception and customer-select is
                    // asked to go back.
                    if (testDriveJsCallback != null)
                        testDriveJsCallback.back();
                    if (receptionJsCallback != null)
                        receptionJsCallback.back();
                    if (customerSelectCallback != null)
                        customerSelectCallback.back();
                    break;
                case MessageWhat.VOICE_TO_TEXT:
                    result = (String) msg.obj;
                    if (receptionJsCallback != null)
                        receptionJsCallback.getText(result);
                    if (homeFragmentJsCallback != null)
                        homeFragmentJsCallback.getText(result);
                    if (customerFragmentJsCallback != null)
                        customerFragmentJsCallback.getText(result);
                    break;

            }
        }
    };

    /**
     * Distinct what codes, 0 to 6, that the bridge methods post and handleMessage switches on; an
     * unknown code matches no case and is ignored.
     */
    public static class MessageWhat {
        public static final int SET_SCALE = 0;//设置屏幕密度
        public static final int SET_LOGIN_INFO = 1;//设置登录信息
        public static final int SET_TAB_BAR = 2;//设置导航栏
        public static final int SET_TELEPHONE = 3;//设置客户电话
        public static final int FINISH_AUDIO_RECORD = 4;//结束录音
        public static final int ACTIVITY_BACK = 5; //关闭当前页面
        public static final int VOICE_TO_TEXT = 6;//语音转文字
    }


}
