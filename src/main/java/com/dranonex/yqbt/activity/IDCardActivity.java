/*
 * Recognises one side of an ID card with the OCR SDK and shows the result text, or the error
 * message, in a dialog. The image comes from the gallery, resolved to a file path through
 * MediaStore, or from the SDK's CameraActivity, which writes to the file FileUtil.getSaveFile
 * gives. onActivityResult picks the side from the gallery request code or from the contentType the
 * camera returns, then passes the path to recIDCard. The local quality-control model is
 * initialised in onCreate and released in onDestroy, and the native capture buttons tell the
 * camera to leave that lifecycle to this activity.
 */
package com.dranonex.yqbt.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.dranonex.yqbt.R;

import java.io.File;

public class IDCardActivity extends AppCompatActivity {
    /**
     * One builder is reused for every dialog; each show builds a new dialog from the title and
     * message last set.
     */
    private AlertDialog.Builder alertDialog;

    /**
     * Request codes for gallery picks of the front and back; camera captures share
     * REQUEST_CODE_CAMERA and are told apart by the contentType they return.
     */
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    private static final int REQUEST_CODE_CAMERA = 102;

    /**
     * 动态申请读取存储权限
     */
    private boolean checkGalleryPermission() {
        // When the permission is missing it is requested with code 1000 and false is returned, so
        // the caller stops; the picker opens only on a tap made while the permission is held.
        int ret = ActivityCompat.checkSelfPermission(IDCardActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (ret != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(IDCardActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
            return false;
        }
        return true;
    }

    /**
     * Shows the local quality-control init error, if any.
     */
    private TextView infoTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard);
        alertDialog = new AlertDialog.Builder(this);
        infoTextView = (TextView) findViewById(R.id.info_text_view);


        // 初始化本地质量控制模型,释放代码在onDestory中
        CameraNativeHelper.init(this, OCR.getInstance().getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        // Codes 10 to 12 get fixed text; any other code is shown as its number.
                        String msg;
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        infoTextView.setText("本地质量控制初始化错误，错误原因： " + msg);
                    }
                });

        // 身份证正面照片选择
        findViewById(R.id.gallery_button_front).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkGalleryPermission()) {
                    return;
                }
                // ACTION_PICK is limited to image MIME types; the returned Uri is resolved to a
                // path in onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");//选择图片
                startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE_FRONT);
            }
        });
        // 身份证反面照片选择
        findViewById(R.id.gallery_button_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkGalleryPermission()) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");//选择图片
                startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE_BACK);
            }
        });
        // 身份证正面拍照
        findViewById(R.id.id_card_front_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IDCardActivity.this, CameraActivity.class);
                // onActivityResult calls getSaveFile again and reads that path, so both calls must
                // yield the same file for the capture to be recognised.
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType",
                        "IDCardFront");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        });
        // 身份证正面拍照（本地质量控制）
        findViewById(R.id.id_card_front_button_native).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IDCardActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                // nativeEnable asks the camera for local quality control, using the model this
                // activity initialised in onCreate.
                intent.putExtra("nativeEnable",
                        true);
                // 模型由本页面通过CameraNativeHelper手动初始化和释放
                intent.putExtra("nativeEnableManual",
                        true);
                intent.putExtra("contentType",
                        "IDCardFront");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        });
        // 身份证反面拍照
        findViewById(R.id.id_card_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IDCardActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType",
                        "IDCardBack");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        });
        // 身份证反面拍照（本地质量控制）
        findViewById(R.id.id_card_back_button_native).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IDCardActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("nativeEnable",
                        true);
                // 模型由本页面通过CameraNativeHelper手动初始化和释放
                intent.putExtra("nativeEnableManual",
                        true);
                intent.putExtra("contentType",
                        "IDCardBack");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        });
    }

    private void recIDCard(String side, String filePath) {
        // Builds the recognition request for one side ("front" or "back") and one file; the result
        // arrives through the listener, which hands text to alertText.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(side);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // A null result shows nothing; otherwise the whole result's toString is shown.
                if (result != null) {
                    alertText("", result.toString());
                }
            }

            @Override
            public void onError(OCRError error) {
                alertText("", error.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 识别身份证正面
        if (requestCode == REQUEST_CODE_PICK_IMAGE_FRONT && resultCode == Activity.RESULT_OK) {
            // The picked Uri is turned into a file path, which is the Uri's own path when
            // MediaStore gives none.
            String filePath = getRealPathFromURI(data.getData());
            recIDCard("front", filePath);
        }
        // 识别身份证反面
        if (requestCode == REQUEST_CODE_PICK_IMAGE_BACK && resultCode == Activity.RESULT_OK) {
            String filePath = getRealPathFromURI(data.getData());
            recIDCard("back", filePath);
        }
        // 识别身份证正反面
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
            String contentType = data.getStringExtra("contentType");
            // The camera's result carries no path; the file is found again through FileUtil, and
            // the contentType echoed back decides the side.
            String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
            // An empty or unrecognised contentType leaves the capture unrecognised, with no
            // message.
            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront".equals(contentType)) {
                    recIDCard("front", filePath);
                } else if ("IDCardBack".equals(contentType)) {
                    recIDCard("back", filePath);
                }
            }
        }
    }

    private void alertText(final String title, final String message) {
        // The OCR callbacks may run off the main thread, so the dialog is built on the UI thread;
        // when already on the UI thread it runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });

    }

    /**
     * Resolves a gallery Uri to a file path through the MediaStore DATA column, reading only the
     * first row. If the query returns no cursor, no row or no DATA column, the Uri's own path is used.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String result;
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            result = contentUri.getPath();
        } else {
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                // getColumnIndex gives -1 when there is no DATA column, and moveToFirst is false
                // for an empty cursor; both fall back to the Uri path.
                if (idx >= 0 && cursor.moveToFirst()) {
                    result = cursor.getString(idx);
                } else {
                    result = contentUri.getPath();
                }
            } finally {
                // Closed in finally so the cursor is released even if reading the row throws.
                cursor.close();
            }
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // 释放本地质量控制模型
        CameraNativeHelper.release();
        // Runs after the CameraNativeHelper.release above, which pairs with the init in onCreate;
        // the native camera screens were told not to release the model themselves.
        super.onDestroy();
    }
}
