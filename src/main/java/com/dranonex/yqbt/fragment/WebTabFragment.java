/*
 * Shared base for the H5 tab fragments. It sets up a WebView with JavaScript and DOM storage,
 * exposes a JsToAndroidUtil under the name jstoAndroid, and keeps an AndroidToJsUtil for pushing
 * results back to the page. Subclasses supply getPageUrl, usually built with pageQuery, and add
 * their own bridge callbacks. The page calls native actions here: calling, texting, opening web or
 * native screens, card photo recognition and toggling the bottom bar. Back presses walk the
 * WebView history first, then need a second press within two seconds to end the process.
 */
package com.dranonex.yqbt.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.activity.CalculationActivity;
import com.dranonex.yqbt.activity.CarReplaceActivity;
import com.dranonex.yqbt.activity.ChangJingReceptionActivity;
import com.dranonex.yqbt.activity.ContactActivity;
import com.dranonex.yqbt.activity.CusLookPicActivity;
import com.dranonex.yqbt.activity.CusSelectPicActivity;
import com.dranonex.yqbt.activity.FileUtil;
import com.dranonex.yqbt.activity.IDCardActivity;
import com.dranonex.yqbt.activity.InsuranceSalesActivity;
import com.dranonex.yqbt.activity.JingXiaoShangManageActivity;
import com.dranonex.yqbt.activity.MenDianManageActivity;
import com.dranonex.yqbt.activity.ModelMessageDetailActivity;
import com.dranonex.yqbt.activity.OtherMainActivity;
import com.dranonex.yqbt.activity.OtherMainJdActivity;
import com.dranonex.yqbt.activity.QfzsActivity;
import com.dranonex.yqbt.activity.RecognizeService;
import com.dranonex.yqbt.activity.SjdjActivity;
import com.dranonex.yqbt.activity.WebCommonActivity;
import com.dranonex.yqbt.activity.WebUrl4Activity;
import com.dranonex.yqbt.activity.ZCDianJianListActivity;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.base.BaseFragment;
import com.dranonex.yqbt.http.soapHttp.SoapRequest;
import com.dranonex.yqbt.js2android.AndroidToJsUtil;
import com.dranonex.yqbt.js2android.BridgeWebViewClient;
import com.dranonex.yqbt.js2android.JsCallback.JsCallback;
import com.dranonex.yqbt.js2android.JsToAndroidUtil;
import com.dranonex.yqbt.model.OCRTextBean;
import com.dranonex.yqbt.utils.GsonUtil;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.PrivacyCallUtil;
import com.dranonex.yqbt.utils.ToastUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页、客户、消息三个 H5 标签页的公共部分：加载页面、JS 交互（jstoAndroid）和页面共有的操作
 */
public abstract class WebTabFragment extends BaseFragment implements JsCallback {
    /**
     * Request code for the card photo. CustomerFragment uses 102, so the two results do not
     * collide in onActivityResult.
     */
    private static final int REQUEST_CODE_CARD = 101;

    /**
     * Created in initView, so it and androidToJsUtil are null until onCreateView has run.
     */
    protected WebView webView;
    protected AndroidToJsUtil androidToJsUtil;
    //用来判定退出的变量
    private boolean isExit = false;

    /**
     * 页面地址
     */
    protected abstract String getPageUrl();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's own layout_* attributes are not applied against
        // the container.
        View view = inflater.inflate(R.layout.fragment_web_tab, null);
        // initView must come first because initData loads the page into webView. Subclasses
        // overriding initData call super to keep that load.
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initView(View view) {
        webView = view.findViewById(R.id.wb_tab);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // BridgeWebViewClient takes over page navigation for this WebView.
        webView.setWebViewClient(new BridgeWebViewClient());
        // The bridge receives this fragment as its JsCallback, so page calls on jstoAndroid land
        // on the methods here and in subclasses.
        webView.addJavascriptInterface(new JsToAndroidUtil(this), "jstoAndroid");
        // Holds the same WebView, so native-to-page calls go to the page loaded above.
        androidToJsUtil = new AndroidToJsUtil(webView, getActivity());
    }

    @Override
    public void initData() {
        webView.loadUrl(getPageUrl());
    }

    /**
     * 隐私号拨打客户电话
     */
    public void toTel(final String tel, int showDialog) {
        // Bridge calls arrive on a background thread, so PrivacyCallUtil is created and used on
        // the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new PrivacyCallUtil(getActivity()).toTel(tel);
            }
        });
    }

    /**
     * 给客户发短信：text 为客户的号码（与接待页相同）
     */
    public void toMessage(String text) {
        // QfzsActivity is given into="1" plus the customer's number as the phone extra.
        Intent intent = new Intent(getActivity(), QfzsActivity.class);
        intent.putExtra("into", "1");
        intent.putExtra("phone", text);
        startActivity(intent);
    }

    public void startWebActivity(String url, String urlType) {
        Intent intent = new Intent(getActivity(), WebCommonActivity.class);
        // Only the URL is handed over, under the sendurl key.
        intent.putExtra("sendurl", url);
        startActivity(intent);
    }

    /**
     * 拍照识别名片，识别出的文字交给页面
     */
    public void getCardNo() {
        Intent intent = new Intent(getActivity(), CameraActivity.class);
        // The photo is saved at FileUtil.getSaveFile's path. onActivityResult reads the same path
        // back, so both places must keep using that one file.
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(getActivity()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
        startActivityForResult(intent, REQUEST_CODE_CARD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed capture is processed. A cancelled camera leaves the page unchanged.
        if (requestCode == REQUEST_CODE_CARD && resultCode == Activity.RESULT_OK) {
            // Recognition is asynchronous, and the page only hears about it from the listener.
            RecognizeService.recGeneralBasic(FileUtil.getSaveFile(getActivity()).getAbsolutePath(), new RecognizeService.ServiceListener() {
                @Override
                public void onResult(String result) {
                    OCRTextBean bean = GsonUtil.parseJson(result, OCRTextBean.class);
                    // A null parse, a null word list or a zero count are all treated as an
                    // unreadable photo and end with a toast.
                    if (bean == null || bean.getWords_result() == null || bean.getWords_result_num() == 0) {
                        ToastUtil.show("无法识别，请重新拍照识别！");
                        return;
                    }
                    StringBuilder text = new StringBuilder();
                    for (OCRTextBean.WordsResultBean words : bean.getWords_result()) {
                        // Lines are joined with single spaces and no leading space. For example,
                        // lines "A" and "B" give "A B".
                        text.append(text.length() == 0 ? "" : " ").append(words.getWords());
                    }
                    androidToJsUtil.setCardno(text.toString());
                }

                @Override
                public void onError(String error) {
                    ToastUtil.show("解析失败,请重新识别文字");
                }
            });
        }
    }

    public void getText(String text) {
    }

    /**
     * 打开原生页面：value 为页面名，可带参数，如 "cuslookpic?custid=C0001"
     */
    @Override
    public void jumpToAppView(final String value) {
        // Bridge calls arrive off the UI thread, so opening screens and dialogs is posted to it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openAppView(value);
            }
        });
    }

    private void openAppView(String value) {
        // A limit of 2 keeps any later '?' inside the query part. For example, "weburl4?u=a?b"
        // gives the name weburl4 and the query u=a?b.
        String[] parts = value.split("\\?", 2);
        Class<?> target = null;
        // Names that map to an activity break out to the intent code below. receive and
        // addcustomer act directly and return, and unknown names return without doing anything.
        switch (parts[0]) {
            case "dianjian"://电检任务
                target = ZCDianJianListActivity.class;
                break;
            case "insurance"://车险
                target = InsuranceSalesActivity.class;
                break;
            case "carreplace"://二手车置换
                target = CarReplaceActivity.class;
                break;
            case "changjing"://场景接待
                target = ChangJingReceptionActivity.class;
                break;
            case "sjdj"://试驾登记
                target = SjdjActivity.class;
                break;
            case "calculation"://计算器
                target = CalculationActivity.class;
                break;
            case "message"://消息详情
                target = ModelMessageDetailActivity.class;
                break;
            case "cuslookpic"://客户照片
                target = CusLookPicActivity.class;
                break;
            case "cusselectpic"://添加客户照片
                target = CusSelectPicActivity.class;
                break;
            case "contact"://手机通讯录
                target = ContactActivity.class;
                break;
            case "idcard"://身份证识别
                target = IDCardActivity.class;
                break;
            case "jxsmanage"://经销商管理
                target = JingXiaoShangManageActivity.class;
                break;
            case "mendian"://门店管理
                target = MenDianManageActivity.class;
                break;
            case "weburl4"://网页
                target = WebUrl4Activity.class;
                break;
            case "receive"://客户接待、试乘试驾
                // Only these two host activities offer the receive chooser. Under any other host
                // the request does nothing.
                if (getActivity() instanceof OtherMainActivity) {
                    ((OtherMainActivity) getActivity()).showChooseReceive();
                } else if (getActivity() instanceof OtherMainJdActivity) {
                    ((OtherMainJdActivity) getActivity()).showChooseReceive();
                }
                return;
            case "addcustomer"://客流+1
                HashMap<String, String> properties = new HashMap<>();
                properties.put("uid", PrefUtil.getString(getActivity(), "uid", ""));
                ((BaseActivity) getActivity()).showLoadingDialog("");
                SoapRequest.getInstance().addCustomers(properties, "AddCustomers", ((BaseActivity) getActivity()).getHandler());
                return;
            default:
                return;
        }
        Intent intent = new Intent(getActivity(), target);
        // Without a '?' part the screen opens with no extras.
        if (parts.length > 1) {
            for (String pair : parts[1].split("&")) {
                // Each pair becomes a String extra, taken literally with no URL decoding. A key
                // without '=' gets an empty value, so "cuslookpic?custid=C0001&x" puts
                // custid=C0001 and x="".
                String[] keyValue = pair.split("=", 2);
                intent.putExtra(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
        }
        startActivity(intent);
    }

    /**
     * 显示或隐藏底部菜单：1 显示
     */
    @Override
    public void setTabBar(String isShow) {
        // The bar belongs to the host activity. Any value other than "1" hides it, and a host
        // without the view is left alone.
        View tabBar = getActivity().findViewById(R.id.title_layout);
        if (tabBar != null) {
            tabBar.setVisibility("1".equals(isShow) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true on every path tells the host the back press was consumed.
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (!isExit) {
            isExit = true;
            Toast.makeText(getActivity(), R.string.exit_toast, Toast.LENGTH_SHORT).show();
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            // Ends the whole process, not just the activity.
            System.exit(0);
        }
        return true;
    }

    protected String pageQuery() {
        // Missing preferences become empty values, and nothing is URL-encoded. For example, uid 7
        // with no act gives ?uid=7&act=.
        return "?uid=" + PrefUtil.getString(getActivity(), "uid", "") + "&act=" + PrefUtil.getString(getActivity(), "act", "");
    }
}
