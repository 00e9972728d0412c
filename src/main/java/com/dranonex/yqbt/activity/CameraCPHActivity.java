/*
 * Runs a camera screen that scans either a vehicle plate number or, when the "num" extra differs
 * from 8, a longer number chosen by the "kind" extra, and lets the user correct it one character
 * per grid cell. The shared list backs the grid: OCR results and both custom-keyboard listeners
 * rewrite it and push it to the adapter, and the next button joins it into the returned result. A
 * shot flows from the shutter button to the picture callback on the main thread, then to a pool
 * thread that writes the cropped JPEG, then back to the main thread for the recognition request.
 * onCreate must bind views and read "num" and "kind" before the init steps, which all depend on
 * them.
 */
package com.dranonex.yqbt.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.idcardquality.IDcardQualityProcess;
import com.baidu.ocr.ui.camera.CameraThreadPool;
import com.baidu.ocr.ui.camera.CameraView;
import com.baidu.ocr.ui.camera.PermissionCallback;
import com.baidu.ocr.ui.crop.CropView;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.adapter.GridViewAdapter;
import com.dranonex.yqbt.base.BaseActivityB;
import com.dranonex.yqbt.model.OCRCPHBean;
import com.dranonex.yqbt.model.OCRTextBean;
import com.dranonex.yqbt.utils.GsonUtil;
import com.dranonex.yqbt.utils.KeyboardUtil;
import com.dranonex.yqbt.utils.LogUtil;
import com.dranonex.yqbt.utils.NoFastClickUtils;
import com.dranonex.yqbt.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CameraCPHActivity extends BaseActivityB {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_cph)
    TextView tvInput;
    @BindView(R.id.gv_cph)
    GridView gvInput;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    @BindView(R.id.light_button)
    ImageView lightButton;
    @BindView(R.id.camera_view)
    CameraView cameraView;
    @BindView(R.id.album_button)
    ImageView albumButton;
    @BindView(R.id.take_photo_button)
    ImageView takePhotoButton;
    @BindView(R.id.crop_view)
    CropView cropView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Matches a single character in the CJK range; each cell holds one character, so matches() on
     * the first cell is true exactly when it holds such a character, which the plate listener uses
     * to switch keyboards.
     */
    private String reg = "[\\u4e00-\\u9fa5]";
    private GridViewAdapter adapter;
    /**
     * One entry per grid cell, with an empty string marking an empty cell; initAdapter pads it
     * back up to num entries but never trims it, so an OCR result longer than num leaves the list
     * longer.
     */
    private List<String> list;
    private InputMethodManager imm;
    private KeyboardUtil keyboardUtil;
    /**
     * Scratch string shared by the next button and both OCR parsers; it is overwritten before each
     * use.
     */
    private String input;
    private OCRTextBean mOCRTextBean;

    // 申请相机权限的requestCode
    private static final int PERMISSIONS_REQUEST_CAMERA = 800;
    // 申请访问外部存储权限的requestCode
    private static final int PERMISSIONS_EXTERNAL_STORAGE = 801;

    /**
     * Created while the activity is constructed on the main thread, so runnables posted from the
     * camera callback and the pool thread run on the UI thread, where the views and adapter may be
     * touched.
     */
    private Handler handler = new Handler();

    public static final String KEY_CONTENT_TYPE = "contentType";

    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";

    public static final String KEY_NATIVE_ENABLE = "nativeEnable";

    public static final String KEY_NATIVE_MANUAL = "nativeEnableManual";

    public static final String KEY_NATIVE_TOKEN = "nativeToken";

    public static final String CONTENT_TYPE_GENERAL = "general";

    /**
     * Defaults to true, but initParams clears it when no token was passed and manual mode is off;
     * doClear releases the quality model only while it is true and manual mode is off.
     */
    private boolean isNativeEnable;

    private boolean isNativeManual;

    /**
     * Number of input cells and grid columns; 8 selects the plate layout, plate keyboard listener
     * and plate recognition, and any other value selects the longer-number flow.
     */
    private int num = 8;

    private String contentType;

    /**
     * Target of takePicture and of the cropped JPEG; it is set only when the output path extra is
     * present.
     */
    private File outputFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // kind must be read here, before initData uses it, and views must be bound before
        // initParams touches cameraView.
        num = getIntent().getIntExtra("num", 8);
        kind = getIntent().getIntExtra("kind", 0);
        if(num!=8){
            setContentView(R.layout.bd_ocr_activity_cph_camera2);
        }else {
            setContentView(R.layout.bd_ocr_activity_cph_camera);
        }
        ButterKnife.bind(this);
        initParams();
        initData();
        initAdapter(num);
        initListener();
    }

    private int kind;//0 扫描车牌号码 1 扫描车架号码  2 扫描保险单号
    private void initData() {
        // Reads num again with the same default, so it matches the value read in onCreate.
        num = getIntent().getIntExtra("num", 8);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // One column per cell, so all num cells sit in a single row.
        gvInput.setNumColumns(num);
        keyboardUtil = new KeyboardUtil(this);
        // In the longer-number flow the title, label and hint are replaced according to kind, and
        // changeKeyboard(true) is applied up front; any kind other than 2 gets the frame-number
        // texts, and the plate flow keeps the layout's texts.
        if (num != 8) {
            if (kind == 2) {
                tvTitle.setText("扫描保险单号");
                tvInput.setText("保险单号");
                tvContent.setText("请将保险单号置于取景框内，完成扫描");
                keyboardUtil.changeKeyboard(true);
            } else {
                tvTitle.setText("扫描车架号码");
                tvInput.setText("车架号");
                tvContent.setText("请将车架号置于取景框内，完成扫描");
                keyboardUtil.changeKeyboard(true);
            }
        }
    }

    private void initListener() {
        // Tapping any cell opens the custom keyboard; typed input still goes to the first empty
        // cell, not the tapped one.
        gvInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showKeyBord(view);
            }
        });
        // Tapping the preview hides the custom keyboard.
        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboardUtil.hideKeyboard();
            }
        });
        // The plate listener also handles shift and switches keyboards as the first cell changes;
        // the other listener only types, deletes and hides.
        if (num != 8) {
            keyboardView.setOnKeyboardActionListener(VINListener);
        } else {
            keyboardView.setOnKeyboardActionListener(CPHListener);
        }
    }

    /**
     * 唤起键盘
     */
    public void showKeyBord(View view) {
        // Closes the system soft keyboard for the view's window and calls hideSoftInputMethod
        // before showing the custom keyboard, so the two do not appear together.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        keyboardUtil.hideSoftInputMethod();
        keyboardUtil.showKeyboard();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter(int num) {
        // The first call fills num empty cells; later calls, made after each key press, only
        // append empty strings until the list reaches num, so a deletion that shrank the list by
        // one is padded back. Example: with num 8, a list of 7 after a delete gets one empty
        // string appended.
        if (list == null) {
            list = new ArrayList<>();
            for (int i = 0; i < num; i++) {
                list.add("");
            }
        } else {
            if (list.size() < num) {
                for (int i = list.size(); i < num; i++) {
                    list.add("");
                }
            }
        }
        // The adapter is built once with the list and num; later calls hand it the same list
        // through updateDates.
        if (adapter == null) {
            adapter = new GridViewAdapter(this, list, num);
            gvInput.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.updateDates(list);
        }
    }

    /**
     * 初始化参数
     */
    private void initParams() {
        // The callback requests CAMERA with code 800 and returns false; the user's answer arrives
        // in onRequestPermissionsResult.
        cameraView.getCameraControl().setPermissionCallback(permissionCallback);
        cameraView.setOrientation(0);
        Intent intent = getIntent();
        String outputPath = intent.getStringExtra(KEY_OUTPUT_FILE_PATH);
        String nativeToken = intent.getStringExtra(KEY_NATIVE_TOKEN);
        // Native scanning defaults to on, but it is turned off when no token is given unless
        // manual mode is requested.
        isNativeEnable = intent.getBooleanExtra(KEY_NATIVE_ENABLE, true);
        isNativeManual = intent.getBooleanExtra(KEY_NATIVE_MANUAL, false);
        if (nativeToken == null && !isNativeManual) {
            isNativeEnable = false;
        }
        if (outputPath != null) {
            outputFile = new File(outputPath);
        }
        // The content type falls back to the general type when the extra is absent.
        contentType = intent.getStringExtra(KEY_CONTENT_TYPE);
        if (contentType == null) {
            contentType = CONTENT_TYPE_GENERAL;
        }

        cameraView.setEnableScan(isNativeEnable);
        cameraView.setMaskType(0, this);
        LogUtil.e("------Camera-H-", cameraView.getLayoutParams().height + "");
        LogUtil.e("------Camera-W-", cameraView.getLayoutParams().width + "");
    }

    /**
     * The label cell and the album button both open the custom keyboard; the back arrow only
     * finishes the activity.
     */
    @OnClick({R.id.iv_back, R.id.tv_next, R.id.tv_cph, R.id.album_button, R.id.light_button, R.id.take_photo_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // The first cell must be filled, otherwise a toast names the field using the
                // label's current text.
                if (TextUtils.isEmpty(list.get(0))) {
                    ToastUtil.show(tvInput.getText().toString().trim() + "不能为空!");
                    return;
                }
                // For the longer number only kind 1 requires the last cell. For plates, cell num-2
                // (the seventh of 8) must be filled and the eighth may stay empty, so a
                // 7-character plate passes.
                if (num != 8) {
                    if (TextUtils.isEmpty(list.get(num - 1)) && kind == 1) {
                        ToastUtil.show("请输入正确的" + tvInput.getText().toString().trim());
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(list.get(num - 2))) {
                        ToastUtil.show("请输入正确的" + tvInput.getText().toString().trim());
                        return;
                    }
                }
                // Empty cells add nothing, so the result is the filled characters joined in order
                // and upper-cased, returned under "extra" with RESULT_OK. Example: 京, a, 1, 2, 3,
                // 4, 5 and one empty cell give 京A12345.
                input = "";
                for (String s : list) {
                    input += s;
                }
                Intent intent = new Intent();
                intent.putExtra("extra", input.toUpperCase());
                setResult(RESULT_OK, intent);
                finish();

                break;
            case R.id.tv_cph:
                showKeyBord(tvInput);
                break;
            case R.id.album_button:
                showKeyBord(albumButton);
                break;
            case R.id.light_button:
                // Hides the keyboard, flips the mode, then redraws the icon from the mode read
                // back from the camera control.
                keyboardUtil.hideKeyboard();
                // 闪光灯模式：0 关闭，1 打开
                if (cameraView.getCameraControl().getFlashMode() == 0) {
                    cameraView.getCameraControl().setFlashMode(1);
                } else {
                    cameraView.getCameraControl().setFlashMode(0);
                }
                updateFlashMode();
                break;
            case R.id.take_photo_button:
                // isFastClick(2000) throttles the shutter; when it reports a repeat, only a toast
                // is shown. Otherwise the preview is resumed first, because the picture callback
                // pauses it after each shot, and the picture is written to outputFile.
                if(NoFastClickUtils.isFastClick(2000)){
                    ToastUtil.show("操作太快了，请休息一会");
                }else {
                    keyboardUtil.hideKeyboard();
                    cameraView.getCameraControl().resume();
                    cameraView.takePicture(outputFile, takePictureCallback);
                }
                break;

            default:
                break;
        }
    }

    /**
     * The icon follows getFlashMode, so it shows the camera's actual state rather than the last
     * tap, including after the preview is paused.
     */
    private void updateFlashMode() {
        if (cameraView.getCameraControl().getFlashMode() == 1) {
            lightButton.setImageResource(R.drawable.bd_ocr_light_on);
        } else {
            lightButton.setImageResource(R.drawable.bd_ocr_light_off);
        }
    }


    private PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public boolean onRequestPermission() {
            ActivityCompat.requestPermissions(CameraCPHActivity.this,
                    new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
            return false;
        }
    };


    /**
     * Posts to the main thread because it touches views: the crop view loads the saved file, the
     * preview is paused while recognition runs, and the flash icon is refreshed before
     * doConfirmResult starts.
     */
    private CameraView.OnTakePictureCallback takePictureCallback = new CameraView.OnTakePictureCallback() {
        @Override
        public void onPictureTaken(final Bitmap bitmap) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    cropView.setFilePath(outputFile.getAbsolutePath());
                    cameraView.getCameraControl().pause();
                    updateFlashMode();
                    doConfirmResult();

                }
            });
        }
    };

    /**
     * Writes the crop view's bitmap to outputFile as a quality-100 JPEG on a CameraThreadPool
     * thread, then posts the recognition request back to the main thread. An IOException only
     * prints its stack trace, so no request is sent and the preview stays paused.
     */
    private void doConfirmResult() {
        CameraThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(outputFile);
                    Bitmap cropped = cropView.getBitmap();
                    cropped.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Plates go to recLicensePlate with the path from
                            // FileUtil.getSaveFile; other numbers go to recGeneralBasic with the
                            // path from getSaveFile4.
                            if (num == 8) {
                                RecognizeService.recLicensePlate(FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                                        new RecognizeService.ServiceListener() {
                                            @Override
                                            public void onResult(String result) {
                                                LogUtil.e("-CPH-", "" + result);
                                                try {
                                                    // A parse failure or missing field lands in the
                                                    // catch, which shows a toast and resumes the preview
                                                    // for another shot.
                                                    OCRCPHBean ocrcphBean = GsonUtil.parseJson(result, OCRCPHBean.class);
                                                    input = ocrcphBean.getWords_result().getNumber();
                                                    // The plate replaces the list one character per
                                                    // cell, and at most one empty cell is appended if
                                                    // the list is still short of num. Example: 京A12345
                                                    // gives 7 cells plus one empty cell, 8 in all, while
                                                    // an 8-character plate gets no empty cell.
                                                    list.clear();
                                                    for (int i = 0; i < input.length(); i++) {
                                                        list.add(i, input.substring(i, i + 1));
                                                    }
                                                    if (list.size() < num) {
                                                        list.add("");
                                                    }
                                                    adapter.updateDates(list);
                                                } catch (Exception e) {
                                                    ToastUtil.show("车牌号错误，请重新扫描");
                                                    cameraView.getCameraControl().resume();
                                                }


                                            }

                                            @Override
                                            public void onError(String message) {

                                            }
                                        }
                                );
                            } else {
                                RecognizeService.recGeneralBasic(FileUtil.getSaveFile4(getApplicationContext()).getAbsolutePath(),
                                        new RecognizeService.ServiceListener() {
                                            @Override
                                            public void onResult(String result) {
                                                // The parsed result carries a line count and the
                                                // recognized lines; the local num declared next is
                                                // that line count and hides the cell-count field for
                                                // the rest of this method.
                                                mOCRTextBean = GsonUtil.parseJson(result, OCRTextBean.class);
                                                LogUtil.e("-VIN-", "" + result);
                                                int num = mOCRTextBean.getWords_result_num();
                                                // With no lines, a toast appears only for kinds 1
                                                // and 2, and the preview resumes in every case.
                                                if (num == 0) {
                                                    if (kind == 2) {
                                                        ToastUtil.show("保险单号码识别错误，请重新扫描");
                                                    } else if (kind == 1) {
                                                        ToastUtil.show("车架号码识别错误，请重新扫描");
                                                    }
                                                    cameraView.getCameraControl().resume();
                                                    return;
                                                }
                                                // Defaults to the first line, but the first line
                                                // containing 代号, VIN or vin is preferred.
                                                input = mOCRTextBean.getWords_result().get(0).getWords();
                                                for (int i = 0; i < num; i++) {
                                                    String v_input = mOCRTextBean.getWords_result().get(i).getWords();
                                                    if (v_input.contains("代号") || v_input.contains("VIN") || v_input.contains("vin")) {
                                                        input = v_input;
                                                        break;
                                                    }
                                                }
                                                LogUtil.e("vin：" + input);
                                                // 去掉识别结果中的标签和分隔符，只保留号码部分
                                                if (input.contains("代号")) {
                                                    // Each split keeps only element 1, the text between
                                                    // the first and second separator, or an empty string
                                                    // if nothing follows. Example:
                                                    // 车辆识别代号：LSVAB1234C5678901 becomes
                                                    // ：LSVAB1234C5678901 after 代号, then
                                                    // LSVAB1234C5678901 after the full-width colon;
                                                    // "VIN: ABC" becomes " ABC" after the colon, then
                                                    // ABC after the space.
                                                    String[] split = input.split("代号");
                                                    input = split.length > 1 ? split[1] : "";
                                                }
                                                if (input.contains("：")) {
                                                    String[] split = input.split("：");
                                                    input = split.length > 1 ? split[1] : "";
                                                }
                                                if (input.contains(":")) {
                                                    String[] split = input.split(":");
                                                    input = split.length > 1 ? split[1] : "";
                                                }
                                                if (input.contains(" ")) {
                                                    String[] split = input.split(" ");
                                                    input = split.length > 1 ? split[1] : "";
                                                }
                                                // Star characters are dropped from whatever text
                                                // remains.
                                                input = input.replace("*", "");
                                                input = input.replace("☆", "");

                                                // Uses the same CJK range as reg.
                                                Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
                                                Matcher m = p.matcher(input);
                                                // Candidates holding a Chinese character or shorter
                                                // than 17 characters are rejected
                                                // and the preview resumes, so only a full-length
                                                // number reaches the cells.
                                                if (m.find() || input.length() < 17) {
                                                    LogUtil.e("vin：" + input);
                                                    ToastUtil.show("车架号码识别错误，请重新扫描");
                                                    cameraView.getCameraControl().resume();
                                                    return;
                                                }
                                                // The accepted number fills the list one character
                                                // per cell. The padding check below compares against
                                                // the local line count, not the cell count, so one
                                                // empty cell is appended only when the number has
                                                // fewer characters than there were OCR lines.
                                                list.clear();
                                                for (int i = 0; i < input.length(); i++) {
                                                    list.add(i, input.substring(i, i + 1));
                                                }
                                                if (list.size() < num) {
                                                    list.add("");
                                                }
                                                adapter.updateDates(list);
                                            }

                                            @Override
                                            public void onError(String message) {

                                            }
                                        }
                                );
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Plate keyboard: KEYCODE_SHIFT toggles keyboards, -3 deletes, -7 hides the keyboard view, and
     * any other code is typed as its char value into the first empty cell.
     */
    private KeyboardView.OnKeyboardActionListener CPHListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                keyboardUtil.changeKeyboard();
            } else if (primaryCode == -3) {
                // 删除键
                if (!TextUtils.isEmpty(list.get(0))) {
                    // Deletion works only when the first cell is filled, which also keeps i-1 from
                    // reaching -1. If the last cell is empty, the entry before the first empty
                    // cell is removed; otherwise the last entry is removed. Example: 京, A, 1 and
                    // five empty cells finds i=3, removes index 2, and initAdapter pads the list
                    // back to 8.
                    if (TextUtils.isEmpty(list.get(list.size() - 1))) {
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.isEmpty(list.get(i))) {
                                list.remove(i - 1);
                                break;
                            }
                        }
                    } else {
                        list.remove(list.size() - 1);
                    }
                }
                // Once the first cell is empty again, changeKeyboard(false) is applied, the
                // counterpart of the switch made when a CJK character is typed there.
                if (TextUtils.isEmpty(list.get(0))) {
                    keyboardUtil.changeKeyboard(false);
                }
                initAdapter(num);
            } else if (primaryCode == -7) {
                keyboardView.setVisibility(View.GONE);
            } else {
                // When every cell is already filled, the key is ignored.
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.isEmpty(list.get(i))) {
                        list.set(i, Character.toString((char) primaryCode));
                        break;
                    }
                }
                initAdapter(num);
                // A CJK character in the first cell switches keyboards with changeKeyboard(true).
                if (list.get(0).matches(reg))
                    keyboardUtil.changeKeyboard(true);
            }
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    /**
     * Same delete, hide and typing steps as the plate listener, without shift handling or keyboard
     * switching, so the keyboard chosen in initData stays in place.
     */
    private KeyboardView.OnKeyboardActionListener VINListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (primaryCode == -3) {
                // 删除键
                if (!TextUtils.isEmpty(list.get(0))) {
                    // Same removal rule as the plate listener: the last filled entry is removed,
                    // and initAdapter restores the cell count.
                    if (TextUtils.isEmpty(list.get(list.size() - 1))) {
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.isEmpty(list.get(i))) {
                                list.remove(i - 1);
                                break;
                            }
                        }
                    } else {
                        list.remove(list.size() - 1);
                    }
                }
                initAdapter(num);
            } else if (primaryCode == -7) {
                keyboardView.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.isEmpty(list.get(i))) {
                        list.set(i, Character.toString((char) primaryCode));
                        break;
                    }
                }
                initAdapter(num);
            }
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    /**
     * Only request code 800 is handled: a grant lets the camera control refresh its permission
     * state, and a denial or an empty result shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraView.getCameraControl().refreshPermission();
            } else {
                Toast.makeText(getApplicationContext(), R.string.camera_permission_required, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Ties the camera view's start and stop to onStart and onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        cameraView.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        cameraView.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        doClear();
    }

    /**
     * Cancels the camera pool's auto-focus timer, and releases the IDcardQualityProcess model only
     * under the same condition that left native scanning on.
     */
    private void doClear() {
        CameraThreadPool.cancelAutoFocusTimer();
        if (isNativeEnable && !isNativeManual) {
            IDcardQualityProcess.getInstance().releaseModel();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
