/*
 * Hosts the test-drive H5 page in a WebView and serves the page's calls for recording audio,
 * taking a photo and scanning a driving licence. The page reaches this activity through the
 * JsToAndroidUtil object registered as jstoAndroid, which is given this activity as its
 * TestDriveJsCallback. JavaScript interface calls arrive on a WebView background thread, so camera
 * and recorder work is posted with runOnUiThread. Camera results are recognised or uploaded, and
 * setView turns each upload's returned name into a path or URL for the page. While recording, Back
 * shrinks the page into a floating window instead of closing it.
 */
package com.dranonex.yqbt.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.js2android.AndroidToJsUtil;
import com.dranonex.yqbt.js2android.BridgeWebViewClient;
import com.dranonex.yqbt.js2android.JsCallback.TestDriveJsCallback;
import com.dranonex.yqbt.js2android.JsToAndroidUtil;
import com.dranonex.yqbt.model.DriveBean;
import com.dranonex.yqbt.utils.ActivityFloatingUtil;
import com.dranonex.yqbt.utils.MediaRecordUtil;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.ToastUtil;
import com.dranonex.yqbt.widget.CustomLinearLayout;
import com.dranonex.yqbt.widget.ScaleCircleImageView;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;

/**
 * 试乘试驾：H5 登记页，识别驾驶证、拍衔接车证明照片、录音，上传后把地址告诉页面
 */
public class TestDriveActivity extends BaseActivity implements TestDriveJsCallback {
    /**
     * Each request code has its own save file: 101 uses FileUtil.getSaveFile and 102 uses
     * getSaveFile5, so a photo and a licence scan never share a file.
     */
    private static final int REQUEST_CODE_DRIVE_LICENSE = 101;
    private static final int REQUEST_CODE_PHOTO = 102;
    /**
     * Server folder for uploaded images; setView reuses it to build the image URL sent back to the
     * page.
     */
    private static final String IMAGE_FOLDER = "upload/testdrive";

    private WebView wbTestDrive;
    private FrameLayout parent;
    private CustomLinearLayout contentLay;
    private ScaleCircleImageView myImageView;
    private AndroidToJsUtil androidToJsUtil;

    @Override
    public int setCustomContentView() {
        return R.layout.activity_test_drive;
    }

    @Override
    public void initView() {
        wbTestDrive = (WebView) findViewById(R.id.wb_test_drive);
        parent = (FrameLayout) findViewById(R.id.liner_layout);
        contentLay = (CustomLinearLayout) findViewById(R.id.content_lay);
        myImageView = (ScaleCircleImageView) findViewById(R.id.image_view);
        wbTestDrive.getSettings().setJavaScriptEnabled(true);
        wbTestDrive.getSettings().setDomStorageEnabled(true);
        // onPageFinished can run on every page load, so the extra is removed after its first use
        // to keep the registration data from being sent again.
        wbTestDrive.setWebViewClient(new BridgeWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // 从试驾登记来时，登记的姓名和证号交给页面
                String driveLicense = getIntent().getStringExtra("driveLicense");
                if (driveLicense != null) {
                    getIntent().removeExtra("driveLicense");
                    androidToJsUtil.setdriveLicense(driveLicense);
                }
            }
        });
        // The bridge is registered before initData loads the page; androidToJsUtil is created
        // right after and is only used from later callbacks such as onPageFinished.
        wbTestDrive.addJavascriptInterface(new JsToAndroidUtil(this), "jstoAndroid");
        androidToJsUtil = new AndroidToJsUtil(wbTestDrive, this);
    }

    @Override
    public void initData() {
        OCR.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        }, getApplicationContext(), "YOUR_BAIDU_OCR_API_KEY", "YOUR_BAIDU_OCR_SECRET_KEY");
        // The page URL carries the stored uid and act as query parameters, each empty if nothing
        // is saved, and opens the #/testDrive route.
        wbTestDrive.loadUrl(URL.getH5Url() + "saleAppWeb/?uid=" + PrefUtil.getString(this, "uid", "") + "&act="
                + PrefUtil.getString(this, "act", "") + "#/testDrive");
    }

    @Override
    public void addListener() {
    }

    @Override
    public void startRecordAudio() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MediaRecordUtil.startRecord(TestDriveActivity.this);
            }
        });
    }

    @Override
    public void finishRecordAudio() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing happens unless a recording is running; otherwise the audio is uploaded
                // with this activity receiving the result in setView, and the floating window is
                // hidden.
                if (MediaRecordUtil.isRecording()) {
                    MediaRecordUtil.finishAndUpload(TestDriveActivity.this, TestDriveActivity.this);
                    ActivityFloatingUtil.getInstance().hideFloatWindow();
                }
            }
        });
    }

    @Override
    public void takePhoto() {
        openCamera(FileUtil.getSaveFile5(getApplicationContext()), REQUEST_CODE_PHOTO);
    }

    @Override
    public void getdriveLicense() {
        openCamera(FileUtil.getSaveFile(getApplicationContext()), REQUEST_CODE_DRIVE_LICENSE);
    }

    private void openCamera(File file, final int requestCode) {
        final Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, file.getAbsolutePath());
        // Both photo types use the general capture type; only the output file and the request code
        // differ.
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
        // Posted to the UI thread because this method is reached from the page's JavaScript calls.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startActivityForResult(intent, requestCode);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // A photo is uploaded as taken; a licence is recognised first and is uploaded only if its
        // result parses.
        if (requestCode == REQUEST_CODE_PHOTO) {
            upload(FileUtil.getSaveFile5(getApplicationContext()), URL.CMD.UPLOAD_PROTOCOL_IMAGE_FILE);
        } else if (requestCode == REQUEST_CODE_DRIVE_LICENSE) {
            final File file = FileUtil.getSaveFile(getApplicationContext());
            RecognizeService.recDrivingLicense(file.getAbsolutePath(), new RecognizeService.ServiceListener() {
                @Override
                public void onResult(String result) {
                    parseDriveLicense(result, file);
                }

                @Override
                public void onError(String error) {
                    ToastUtil.show("无法识别，请重新拍驾驶证进行识别！");
                }
            });
        }
    }

    /**
     * 驾驶证识别结果：姓名和证号交给页面，驾驶证照片上传
     */
    private void parseDriveLicense(String result, File file) {
        // If either key is missing, nothing is sent to the page and the licence photo is not
        // uploaded.
        DriveBean bean = new DriveBean();
        try {
            JSONObject words = new JSONObject(result).getJSONObject("words_result");
            bean.setName(words.getJSONObject("姓名").getString("words"));
            bean.setDriveno(words.getJSONObject("证号").getString("words"));
        } catch (JSONException e) {
            ToastUtil.show("无法识别，请重新拍驾驶证进行识别！");
            return;
        }
        androidToJsUtil.setdriveLicense(new Gson().toJson(bean));
        upload(file, URL.CMD.UPLOAD_DRIVE_LICENSE_IMAGE_FILE);
    }

    /**
     * Sends rename=true and the fixed folder with the file; cmd comes back as setView's
     * requestCode and decides which page setter receives the result.
     */
    private void upload(File file, int cmd) {
        HashMap<String, String> params = new HashMap<>();
        params.put("rename", "true");
        params.put("folder", IMAGE_FOLDER);
        showLoadingDialog("");
        HttpRequest.getInstance().uploadImageFile(params, "file", file, this, cmd);
    }

    @Override
    public void setView(int requestCode, int resultCode, Object data) {
        // Here success is resultCode 1; any other code, or missing data, shows the failure toast.
        if (resultCode != 1 || data == null) {
            httpRequestFailToast();
            return;
        }
        dismissLoadingDialog();
        switch (requestCode) {
            case URL.CMD.UPLOAD_AUDIO_FILE:
                // Audio goes to the page as a relative path, AUDIO_FOLDER + "/" + data, through
                // setAudio; images instead get a full URL, e.g. base URL + "upload/testdrive/" +
                // data.
                wbTestDrive.loadUrl("javascript:setAudio('" + MediaRecordUtil.AUDIO_FOLDER + "/" + data + "')");
                break;
            case URL.CMD.UPLOAD_DRIVE_LICENSE_IMAGE_FILE:
                androidToJsUtil.setdriveImgUrl(URL.getBaseUrl() + IMAGE_FOLDER + "/" + data);
                break;
            case URL.CMD.UPLOAD_PROTOCOL_IMAGE_FILE:
                androidToJsUtil.setPhoto(URL.getBaseUrl() + IMAGE_FOLDER + "/" + data);
                break;
        }
    }

    /**
     * 录音中返回：页面缩成悬浮窗回到主界面，点悬浮窗回到试驾；没在录音就关闭
     */
    @Override
    public void back() {
        if (MediaRecordUtil.isRecording()) {
            // The floating-window helper is given this activity and the three views it works on
            // before scale() runs.
            ActivityFloatingUtil.getInstance().setActivity(this).setParent(parent).setContentLay(contentLay)
                    .setScaleCircleImageView(myImageView).scale();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // contentLay is made visible on every resume, so returning to this screen always shows the
        // page content.
        contentLay.setVisibility(View.VISIBLE);
    }

    /**
     * The page's jumpToAppView and setTabBar calls are accepted and ignored here.
     */
    @Override
    public void jumpToAppView(String value) {
    }

    @Override
    public void setTabBar(String content) {
    }
}
