/*
 * Shows a form for editing a sales consultant card (name, phone, years of work, number served,
 * intro and photo), validates it and submits it through HttpRequest.editSaleConsultanCard. The
 * form is prefilled from intent extras when a "name" extra is present. Tapping the avatar opens an
 * action sheet for camera or gallery, and onActivityResult resolves the chosen image to imagePath,
 * starts its upload as task 11 and shows it. setView routes the network callbacks by task id: the
 * upload callback sets photoPath, and the save request (task 18) closes the screen on success.
 * imagePath and photoPath carry state between the photo flow and savePersonInfo.
 */
package com.dranonex.yqbt.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.model.ErrorBean;
import com.dranonex.yqbt.response.CommonResponseBean;
import com.dranonex.yqbt.utils.FileUtils;
import com.dranonex.yqbt.utils.InitTitleLayout2;
import com.dranonex.yqbt.utils.LogUtil;
import com.dranonex.yqbt.utils.Map2JsonAddUtil;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.StringUtils;
import com.dranonex.yqbt.utils.ToastUtil;
import com.dranonex.yqbt.widget.AlertView;
import com.dranonex.yqbt.widget.OnAlertItemClickListener;
import com.bumptech.glide.Glide;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 编辑名片界面
 */
public class BjmpActivity extends BaseActivity {

    /**
     * 从相册获取
     */
    private static final int REQUEST_TO_GALLERY = 0x141;
    /**
     * 从相机获取
     */
    private static final int REQUEST_TO_PICTURE = 123;
    @BindView(R.id.iv_person)
    ImageView ivPerson;
    @BindView(R.id.tv_xm)
    TextView tvXm;
    @BindView(R.id.et_xm)
    EditText etXm;
    @BindView(R.id.tv_dh)
    TextView tvDh;
    @BindView(R.id.et_dh)
    EditText etDh;
    @BindView(R.id.tv_cyns)
    TextView tvCyns;
    @BindView(R.id.et_cyns)
    EditText etCyns;
    @BindView(R.id.tv_fwrs)
    TextView tvFwrs;
    @BindView(R.id.et_fwrs)
    EditText etFwrs;
    @BindView(R.id.tv_ggnr)
    TextView tvGgnr;
    @BindView(R.id.et_wdjj)
    EditText etWdjj;
    /**
     * Base directory from FileUtils; initView copies it into mImageDir, where the camera output
     * file is created.
     */
    private String mBaseDir;
    private AlertView mChangeHeaderAlertView;
    /**
     * Fixed camera output file "jcy_person.png" in mImageDir, so each new photo overwrites the
     * previous one.
     */
    private File mTempFile;
    private String mImageDir;
    private ErrorBean errorBean;
    /**
     * Local path of the image the user picked or shot; while it is empty, savePersonInfo sends an
     * empty photo value.
     */
    private String imagePath;
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;
    /**
     * Requested together when the camera or read-storage permission is missing.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Server-relative path set by uploadImageSuccess; it stays null until an upload has succeeded.
     */
    private String photoPath;
    /**
     * Copies of the intent extras, used only to prefill the form in initPerson.
     */
    private String name;
    private String phone;
    private String workage;
    private String servernum;
    private String intro;
    private String photo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setCustomContentView() {
        return R.layout.activity_bjmp;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mBaseDir = FileUtils.getBaseDirPath(this);
        mImageDir = mBaseDir;
        initHead();
    }

    @Override
    public void addListener() {
        //手机号码长度限制
        InputFilter[] filters2 = {new InputFilter.LengthFilter(11)};
        // Limits are counted in characters: phone 11, years of work 2, number served 7.
        etDh.setFilters(filters2);

        InputFilter[] filters3 = {new InputFilter.LengthFilter(2)};
        etCyns.setFilters(filters3);

        InputFilter[] filters4 = {new InputFilter.LengthFilter(7)};
        etFwrs.setFilters(filters4);

        //姓名长度限制
        InputFilter[] filters5 = {new InputFilter.LengthFilter(10)};
        etXm.setFilters(filters5);
    }

    @Override
    public void initData() {
        initPerson();
        StringUtils.setEditTextInhibitInputSpace(etXm);
        StringUtils.setEditTextInhibitInputSpace(etDh);
        StringUtils.setEditTextInhibitInputSpace(etCyns);
        StringUtils.setEditTextInhibitInputSpace(etFwrs);
    }

    private void initPerson() {
        // The other extras are read only when "name" is present; otherwise the form starts empty
        // and the placeholder background stays.
        if (getIntent().getStringExtra("name") != null) {
            name = getIntent().getStringExtra("name");
            phone = getIntent().getStringExtra("phone");
            workage = getIntent().getStringExtra("workage");
            servernum = getIntent().getStringExtra("servernum");
            intro = getIntent().getStringExtra("intro");
            photo = getIntent().getStringExtra("photo");

            etXm.setText(name);
            etDh.setText(phone);
            etCyns.setText(workage);
            etFwrs.setText(servernum);
            etWdjj.setText(intro);
            Glide.with(this).load(photo).placeholder(R.drawable.ic_per_cub).dontAnimate().error(R.drawable.ic_per_cub).into(ivPerson);

            // Clears the background so only the loaded photo or the placeholder drawable shows.
            ivPerson.setBackground(null);
        }
    }

    /**
     * 标题
     */
    private void initHead() {
        // The left button closes without saving, and the right "保存" button runs savePersonInfo.
        InitTitleLayout2.getInstance().initByActivity(this, getResources().getString(R.string.title_bjmp), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePersonInfo();
            }
        });
    }

    /**
     * 保存个人信息
     */
    private void savePersonInfo() {
        // Checks run in form order and stop at the first failing field, showing its toast, so no
        // request is sent until all of them pass.
        if (StringUtils.isEmpty(etXm.getText().toString())) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(etDh.getText().toString())) {
            Toast.makeText(this, "请输入电话", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!StringUtils.isMobileNO(etDh.getText().toString())) {
            Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(etCyns.getText().toString())) {
            Toast.makeText(this, "请输入从业年数", Toast.LENGTH_SHORT).show();
            return;
        }
        // Parses the text as an int, so "100" is accepted and "101" is rejected.
        if (Integer.valueOf(etCyns.getText().toString()) > 100) {
            Toast.makeText(this, "请输入正确的从业年数", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(etFwrs.getText().toString())) {
            Toast.makeText(this, "请输入服务人数", Toast.LENGTH_SHORT).show();
            return;
        }
        // Accepts up to 9999999; 10000000 is rejected.
        if (Integer.valueOf(etFwrs.getText().toString()) >= 10000000) {
            Toast.makeText(this, "请输入正确的服务人数", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(etWdjj.getText().toString())) {
            Toast.makeText(this, "请输入我的简介", Toast.LENGTH_SHORT).show();
            return;
        }
        // With no local image chosen, photo is sent as an empty string. Otherwise photo is
        // photoPath, and it is also empty while the upload has not yet reported success.
        if (StringUtils.isEmpty(imagePath)) {
            showLoadingDialog(getResources().getString(R.string.loading_data));
            HashMap<String, String> saleConsultantCardMapFir = new HashMap<>();
            saleConsultantCardMapFir.put("name", etXm.getText().toString());
            saleConsultantCardMapFir.put("phone", etDh.getText().toString());
            saleConsultantCardMapFir.put("workage", etCyns.getText().toString());
            saleConsultantCardMapFir.put("servernum", etFwrs.getText().toString());
            saleConsultantCardMapFir.put("intro", etWdjj.getText().toString());
            saleConsultantCardMapFir.put("photo", "");
            HashMap<String, String> saleConsultantCardMap = new HashMap<>();
            // The request carries the stored uid plus the card fields serialized into one "param"
            // value by Map2JsonAddUtil.
            saleConsultantCardMap.put("uid", PrefUtil.getString(BjmpActivity.this, "uid", ""));
            saleConsultantCardMap.put("param", Map2JsonAddUtil.changeToData(saleConsultantCardMapFir));
            HttpRequest.getInstance().editSaleConsultanCard(saleConsultantCardMap, this);
        } else {
            showLoadingDialog(getResources().getString(R.string.loading_data));
            HashMap<String, String> saleConsultantCardMapFir = new HashMap<>();
            saleConsultantCardMapFir.put("name", etXm.getText().toString());
            saleConsultantCardMapFir.put("phone", etDh.getText().toString());
            saleConsultantCardMapFir.put("workage", etCyns.getText().toString());
            saleConsultantCardMapFir.put("servernum", etFwrs.getText().toString());
            saleConsultantCardMapFir.put("intro", etWdjj.getText().toString());
            saleConsultantCardMapFir.put("photo", photoPath == null ? "" : photoPath);
            HashMap<String, String> saleConsultantCardMap = new HashMap<>();
            saleConsultantCardMap.put("uid", PrefUtil.getString(BjmpActivity.this, "uid", ""));
            saleConsultantCardMap.put("param", Map2JsonAddUtil.changeToData(saleConsultantCardMapFir));
            HttpRequest.getInstance().editSaleConsultanCard(saleConsultantCardMap, this);
        }
    }

    @Override
    public void setView(int taskId, int state, Object result) {
        // taskId selects the handler: 18 is the card save and 11 is the image upload; a success
        // needs state 1 and a non-null result.
        switch (taskId) {
            case 18://编辑销售顾问名片
                if (state == 1 && result != null) {
                    editPersonInfoSuccess((CommonResponseBean) result);
                }
                break;
            case 11://上传图片
                if (state == 1 && result != null) {
                    uploadImageSuccess((String) result);
                }
                break;
        }

        // A failure toast is shown for any task whose state is 0, after the switch.
        if (state == 0) {// FAIL
            httpRequestFailToast();
        }
    }

    /**
     * 编辑个人资料请求成功
     */
    private void editPersonInfoSuccess(CommonResponseBean result) {
        dismissLoadingDialog();
        // A code of 0 means success and closes the screen. Any other code shows the server's msg
        // and keeps the form open for another try.
        if (result != null && result.getCode() == 0) {
            Toast.makeText(this, "编辑成功！", Toast.LENGTH_SHORT).show();
            finish();
        }
        if (result != null && result.getCode() != 0) {
            Toast.makeText(this, result.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick({R.id.iv_person})
    public void onViewClicked() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        // Recreated on every tap with the same path, so the camera always writes to the same file.
        mTempFile = new File(mImageDir + "/jcy_person.png");
        mChangeHeaderAlertView = new AlertView("上传图片", null, "取消", null, new String[]{"拍照", "从相册中选择"}, this, AlertView.Style.ActionSheet, new OnAlertItemClickListener() {
            @Override
            public void onItemClick(AlertView o, int position) {
                if (position == 0) {//拍照
                    // Both camera and read-storage permissions must already be granted. If either
                    // is missing, all three permissions in PERMISSIONS_STORAGE are requested and
                    // the camera is not started on this tap.
                    if (ContextCompat.checkSelfPermission(BjmpActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(BjmpActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        //拍照之前设定拍照完成存储的路径
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        /** 兼容性问题 **/
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(BjmpActivity.this, getApplicationContext().getPackageName() + ".provider", mTempFile));
                        } else {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempFile));
                        }
                        BjmpActivity.this.startActivityForResult(intent, REQUEST_TO_PICTURE);
                    } else {
                        ActivityCompat.requestPermissions(BjmpActivity.this, PERMISSIONS_STORAGE, CAMERA_PERMISSIONS_REQUEST_CODE);
                    }
                } else if (position == 1) {//从相册中选择
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    BjmpActivity.this.startActivityForResult(intent, REQUEST_TO_GALLERY);
                }
            }
        });
        mChangeHeaderAlertView.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LogUtil.e("---回调---", "OwnFragment 回调 resultCode=" + resultCode + "  requestCode=" + requestCode);
        // Results other than RESULT_OK, such as a cancelled camera or gallery, leave imagePath and
        // the shown photo unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TO_PICTURE:
                    LogUtil.e("拍照 POS=", "拍照");
                    setPicToView();
                    break;
                case REQUEST_TO_GALLERY:
                    LogUtil.e("相册 POS=", "相册");
                    setPicToGallView(intent);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * 回调-拍照
     */
    private void setPicToView() {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // mTempFile may be null if the activity was recreated after the camera was launched, so it
        // is rebuilt with the same fixed path the camera wrote to.
        if (mTempFile == null) {
            mTempFile = new File(mImageDir + "/jcy_person.png");
        }
        LogUtil.d("file==>" + mTempFile.getAbsolutePath());
        imagePath = mTempFile.getAbsolutePath();
        File file = new File(imagePath);
        HashMap<String, String> singleImageMap = new HashMap<>();
        singleImageMap.put("rename", "true");//重命名
        singleImageMap.put("folder", "upload/photo");//上传文件夹路径
        // The upload starts before the preview is drawn, and its result comes back through setView
        // as task 11.
        HttpRequest.getInstance().uploadImageFile(singleImageMap, "file", file, this, 11);

        // A sample size of 2 halves each dimension, so a 4000x3000 photo decodes as 2000x1500.
        opts.inSampleSize = 2;
        Bitmap bm = BitmapFactory.decodeFile(mTempFile.getAbsolutePath(), opts);
        Bitmap bitmapWithReflection = bm.copy(Bitmap.Config.ARGB_8888, false);

        ivPerson.setImageBitmap(null);
        Glide.with(this).load(imagePath.toString()).into(ivPerson);
        ivPerson.setBackground(null);
    }

    /**
     * 回调-相册
     */
    private void setPicToGallView(Intent intent) {
        Uri uri = intent.getData();
        // Kept so that a failed decode below can restore the earlier choice instead of leaving an
        // unusable path.
        String previousPath = imagePath;
        // Turns the returned Uri into a file path. A media document id such as "image:42" becomes
        // the selection "_id=42". A downloads document id is appended to the public downloads Uri,
        // and a non-numeric id gives null. Plain content Uris are queried directly, and file Uris
        // use their path. Any other scheme leaves imagePath as it was.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                    imagePath = null;
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();
        }

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 2;
        // decodeFile returns null for a null or unreadable path, which is the failure signal
        // checked next.
        Bitmap bm = BitmapFactory.decodeFile(imagePath, opts);
        if (bm == null) {
            imagePath = previousPath;
            ToastUtil.show("图片读取失败");
            return;
        }
        Bitmap bitmapWithReflection = bm.copy(Bitmap.Config.ARGB_8888, false);
        ivPerson.setImageBitmap(null);
        LogUtil.d("file==>11" + imagePath.toString());
        File file = new File(imagePath);
        HashMap<String, String> singleImageMap = new HashMap<>();
        singleImageMap.put("rename", "true");//重命名
        singleImageMap.put("folder", "upload/photo");//上传文件夹路径
        // Uses the same upload parameters and task id 11 as the camera path, so both share the
        // same callback.
        HttpRequest.getInstance().uploadImageFile(singleImageMap, "file", file, this, 11);

        Glide.with(this).load(imagePath.toString()).into(ivPerson);
        ivPerson.setBackground(null);
    }

    /**
     * 上传文件回调
     */
    private void uploadImageSuccess(String result) {
        // The server's returned file name is prefixed with the upload folder: "abc.png" becomes
        // "upload/photo/abc.png". The result is also saved under "login_photo" in preferences.
        photoPath = "upload/photo/" + result;
        PrefUtil.putString(BjmpActivity.this, "login_photo", photoPath);
        ToastUtil.show("上传图片成功！！===" + result);
    }

    /**
     * 根据 Uri 查询图片的文件路径
     */
    private String getImagePath(Uri externalContentUri, String selection) {
        String path = null;
        // All columns are queried. The path is read from the DATA column of the first row, and
        // null is returned when the cursor is null or empty or has no DATA column.
        Cursor cursor = getContentResolver().query(externalContentUri, null, selection, null, null);
        if (cursor != null) {
            int idx = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (idx >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(idx);
            }
            cursor.close();
        }
        return path;
    }
}
