/*
 * Runs the check of one display car for a task. When carState is "0", the user types or
 * photographs a VIN, and the car found by it is compared with the task's series, configuration and
 * color. A single location fix is then measured against the showroom position, three photos and an
 * optional recording are uploaded, and the result is saved. Otherwise the saved result is loaded
 * and shown read-only. Every network reply comes back through setView, which fills the screen or
 * the shared fields carInfo, imageUrls, audioUrl and distance that commitDianjian checks before it
 * sends anything.
 */
package com.dranonex.yqbt.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.application.MyApplication;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.model.OCRTextBean;
import com.dranonex.yqbt.response.CommonResponseBean;
import com.dranonex.yqbt.response.GetDianJIanSuccessCarInfoResponseBean;
import com.dranonex.yqbt.response.GetDianJianCarInfoResponseBean;
import com.dranonex.yqbt.utils.BroadCastManager;
import com.dranonex.yqbt.utils.FrescoUtils;
import com.dranonex.yqbt.utils.GsonUtil;
import com.dranonex.yqbt.utils.InitTitleLayout2;
import com.dranonex.yqbt.utils.MediaRecordUtil;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.RecordAudioUtil;
import com.dranonex.yqbt.utils.StringUtils;
import com.dranonex.yqbt.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.HashMap;

/**
 * 展车点检（任务类型 0）：VIN 查车、与任务的车系/配置/颜色比对、展厅内定位、3 张照片、录音，保存或查看已点检结果
 */
public class ZCDianJianDetailActivity extends BaseActivity implements View.OnClickListener, LocationSource,
        AMapLocationListener {

    /**
     * Request code for the location permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 100;
    /**
     * The two camera request codes tell onActivityResult whether a capture is a car photo to
     * upload or a VIN picture to run through text recognition.
     */
    private static final int REQUEST_CODE_CAMERA = 2;
    private static final int REQUEST_CODE_CAMERA_VIN = 3;

    @BindView(R.id.location_mv)
    MapView locationMv;
    @BindView(R.id.iv_take_photo)
    ImageView ivPhoto;
    @BindView(R.id.et_vin)
    EditText etVin;
    @BindView(R.id.et_che_xi)
    EditText etCheXi;
    @BindView(R.id.et_che_xing)
    EditText etCheXing;
    @BindView(R.id.et_car_color)
    EditText etCarColor;
    @BindView(R.id.et_che_peizhi)
    EditText etChePeizhi;
    @BindView(R.id.car_location)
    EditText carLocation;
    @BindView(R.id.iv_photo_upload)
    ImageView ivPhotoUpload;
    @BindView(R.id.et_check_result)
    EditText etCheckResult;
    @BindView(R.id.et_bei_zhu)
    EditText etBeiZhu;
    @BindView(R.id.grid_photo)
    GridView gridView;
    @BindView(R.id.drawee_img)
    SimpleDraweeView draweeImg;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.drawee_img1)
    SimpleDraweeView draweeImg1;
    @BindView(R.id.iv_delete1)
    ImageView ivDelete1;
    @BindView(R.id.drawee_img2)
    SimpleDraweeView draweeImg2;
    @BindView(R.id.iv_delete2)
    ImageView ivDelete2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_chexi)
    ImageView ivChexi;
    @BindView(R.id.iv_chexing)
    ImageView ivChexing;
    @BindView(R.id.iv_color)
    ImageView ivColor;
    @BindView(R.id.iv_peizhi)
    ImageView ivPeizhi;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_audio)
    RelativeLayout ivAudio;

    /**
     * Extras from the starting intent. title, arctic and carcolor are the task's expected series,
     * configuration and color that showCar compares against, and carState decides whether the
     * screen is editable.
     */
    private String taskid, carId, carState, title, arctic, carcolor;
    /**
     * True only when carState is "0". It is set in initData and read by the VIN watcher, the audio
     * button and onCreate.
     */
    private boolean isEditable;
    /** 已查到的车辆（VIN 查询成功后才可保存） */
    private GetDianJianCarInfoResponseBean.DataBean carInfo;
    /** 三张照片上传后的路径 upload/xxx */
    private final String[] imageUrls = new String[3];
    /** 录音上传后的路径 */
    private String audioUrl;
    /**
     * Looked up with findViewById in initView rather than bound, and used for the recording status
     * text.
     */
    private TextView tvAudio;

    /**
     * Stays null unless initGaoDeMap ran, so the lifecycle methods use it to decide whether to
     * forward calls to the MapView.
     */
    private AMap GaoDeMap;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged ignores fixes while it is null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    /**
     * distance starts as NaN, and any comparison with NaN is false. Until a showroom distance has
     * been computed, both the save check and the location mark therefore treat it as out of range.
     */
    private double mLatitude, mLongitude, distance = Double.NaN;
    private String address;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map is set up only if isEditable is already true at this point, which requires
        // initData to have run during super.onCreate. The read-only screen never creates the map.
        if (isEditable) {
            initGaoDeMap(savedInstanceState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView lifecycle is forwarded only when initGaoDeMap ran, since the MapView's
        // onCreate was called only then.
        if (GaoDeMap != null) {
            locationMv.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (GaoDeMap != null) {
            locationMv.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the location client before the map is destroyed. deactivate also
        // handles a client that was never created.
        deactivate();
        if (GaoDeMap != null) {
            locationMv.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public int setCustomContentView() {
        return R.layout.activity_zcdj_detail;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        taskid = getIntent().getStringExtra("taskid");
        carId = getIntent().getStringExtra("carid");
        carState = getIntent().getStringExtra("carState");
        title = getIntent().getStringExtra("title");
        arctic = getIntent().getStringExtra("arctic");
        carcolor = getIntent().getStringExtra("carcolor");
        // Shows the task's expected series, configuration and color side by side, the same three
        // values showCar checks the car against.
        tvTitle.setText(title + "  " + arctic + "  " + carcolor);
        tvAudio = (TextView) findViewById(R.id.tv_audio);
    }

    @Override
    public void addListener() {
        ivPhoto.setOnClickListener(this);
        ivPhotoUpload.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        ivDelete1.setOnClickListener(this);
        ivDelete2.setOnClickListener(this);
        ivAudio.setOnClickListener(this);
        etVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // VIN 满 17 位即查询车辆
                if (isEditable && s.length() == 17) {
                    getCarInfo(s.toString());
                }
            }
        });
    }

    @Override
    public void initData() {
        // Only carState "0" allows editing. Any other value, including a missing extra (null),
        // opens the saved result read-only.
        isEditable = "0".equals(carState);
        if (isEditable) {
            InitTitleLayout2.getInstance().initRightButtonByActivity(this, "车辆点检", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            }, "保存", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commitDianjian();
                }
            });
        } else {
            InitTitleLayout2.getInstance().initRightButtonByActivity(this, "车辆点检", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            }, null, null);
            // In read-only mode the inputs are disabled, the camera buttons are hidden, and
            // getDetail fills the screen from the saved record.
            etVin.setEnabled(false);
            etCheckResult.setEnabled(false);
            etBeiZhu.setEnabled(false);
            ivPhoto.setVisibility(View.GONE);
            ivPhotoUpload.setVisibility(View.GONE);
            getDetail();
        }
    }

    @Override
    public void setView(int reqType, int what, Object o) {
        // Each reply is dispatched by request type. A handler runs only for what == 1 with a
        // non-null body.
        switch (reqType) {
            case URL.CMD.ACCORDING_VIN_GET_CARINFO://VIN 查车
                if (what == 1 && o != null) {
                    getCarInfoSuccess((GetDianJianCarInfoResponseBean) o);
                }
                break;
            case URL.CMD.UPLOAD_AUDIO_FILE://录音上传
                if (what == 1 && o != null) {
                    dismissLoadingDialog();
                    // Prefixing "upload/" gives the stored path that commitDianjian sends as
                    // audio.
                    audioUrl = "upload/" + o;
                    tvAudio.setText("录音已上传");
                }
                break;
            case URL.CMD.UPLOAD_CAR_IMAGE_FILE://照片上传
                if (what == 1 && o != null) {
                    uploadCarPicSuccess((String) o);
                }
                break;
            case URL.CMD.GET_SHOW_ROM_LOCATION://测距
                if (what == 1 && o != null) {
                    getShowRoomLocationSuccess((CommonResponseBean) o);
                }
                break;
            case URL.CMD.COMMIT_DIAN_JIAN_CAR://提交点检
                if (what == 1 && o != null) {
                    commitSuccess((CommonResponseBean) o);
                }
                break;
            case URL.CMD.GET_DIANJIAN_SUCCESS_DETAIL://已点检的详情
                if (what == 1 && o != null) {
                    getDetailSuccess((GetDianJIanSuccessCarInfoResponseBean) o);
                }
                break;
        }
        // A failed request (what == 0) of any type ends with the same generic failure toast after
        // the switch.
        if (what == 0) {
            httpRequestFailToast();
        }
    }

    private void getCarInfo(String vin) {
        showLoadingDialog(getString(R.string.loading_data));
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PrefUtil.getString(this, "uid", ""));
        map.put("vin", vin);
        HttpRequest.getInstance().getDianJianCarInfo(map, this);
    }

    private void getCarInfoSuccess(GetDianJianCarInfoResponseBean o) {
        dismissLoadingDialog();
        if (o.getCode() != 0) {
            // A failed lookup clears any car found earlier, so a save cannot go out with a
            // previous car while the VIN field shows another.
            carInfo = null;
            ToastUtil.show(o.getMsg());
            return;
        }
        carInfo = o.getData();
        // Argument order is series, model, configuration, color, matching showCar's parameters.
        showCar(carInfo.getCXLDM(), carInfo.getCNX(), carInfo.getVPZ(), carInfo.getCSHYS());
    }

    /** 显示车辆，并与任务要求的车系、配置、颜色比对：相符为绿点，不符为红点 */
    private void showCar(String cheXi, String cheXing, String peiZhi, String color) {
        etCheXi.setText(cheXi);
        etCheXing.setText(cheXing);
        etChePeizhi.setText(peiZhi);
        etCarColor.setText(color);
        // Series, configuration and color turn green only on an exact, case-sensitive match with
        // the task's values. For example, color "Red" against carcolor "red" shows red. The model
        // has no task value, so it is green whenever it is not empty.
        mark(ivChexi, cheXi != null && cheXi.equals(title));
        mark(ivChexing, !StringUtils.isEmpty(cheXing));
        mark(ivPeizhi, peiZhi != null && peiZhi.equals(arctic));
        mark(ivColor, color != null && color.equals(carcolor));
    }

    private void mark(ImageView view, boolean ok) {
        view.setImageResource(ok ? R.drawable.green_circle_point : R.drawable.red_circle_point);
    }

    //-------------------------------------------- 照片 --------------------------------------------

    private void startCamera(int requestCode) {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("contentType", "general");
        // onActivityResult reads the capture back from the same FileUtil.getSaveFile6 path, so
        // both request codes share one capture file.
        intent.putExtra("outputFilePath", FileUtil.getSaveFile6(getApplication()).getAbsolutePath());
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed captures are ignored, which leaves the photo slots and the VIN
        // untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        File file = FileUtil.getSaveFile6(getApplicationContext());
        if (requestCode == REQUEST_CODE_CAMERA) {
            HashMap<String, String> map = new HashMap<>();
            map.put("rename", "true");
            // The photo upload reply comes back through setView as UPLOAD_CAR_IMAGE_FILE and is
            // placed by uploadCarPicSuccess.
            HttpRequest.getInstance().uploadImageFile(map, "file", file, this, URL.CMD.UPLOAD_CAR_IMAGE_FILE);
        }
        if (requestCode == REQUEST_CODE_CAMERA_VIN) {
            showLoadingDialog("数据解析中...");
            RecognizeService.recAccurateBasic(file.getAbsolutePath(), new RecognizeService.ServiceListener() {
                @Override
                public void onResult(String result) {
                    dismissLoadingDialog();
                    // A reply containing "error" anywhere is treated as failure without parsing. A
                    // parsed reply with zero recognized lines also counts as failure.
                    OCRTextBean textBean = result.contains("error") ? null : GsonUtil.parseJson(result, OCRTextBean.class);
                    if (textBean == null || textBean.getWords_result_num() == 0) {
                        ToastUtil.show("无法识别，请重新拍照识别！");
                        return;
                    }
                    // Only the first recognized line is used, trimmed. Setting it into etVin fires
                    // the watcher, which looks up the car if the text is 17 characters long.
                    etVin.setText(textBean.getWords_result().get(0).getWords().trim());
                }

                @Override
                public void onError(String error) {
                    dismissLoadingDialog();
                    ToastUtil.show("无法识别，请重新拍照识别！");
                }
            });
        }
    }

    private SimpleDraweeView photo(int i) {
        // Maps slot 0, 1 or 2 to its image view; any other index falls to the third view.
        return i == 0 ? draweeImg : i == 1 ? draweeImg1 : draweeImg2;
    }

    private ImageView delete(int i) {
        return i == 0 ? ivDelete : i == 1 ? ivDelete1 : ivDelete2;
    }

    /** 上传成功的照片放进第一个空位 */
    private void uploadCarPicSuccess(String name) {
        for (int i = 0; i < 3; i++) {
            if (imageUrls[i] == null) {
                // Fills the lowest empty slot: with slots [a, null, c] the new name goes to slot
                // 1. When all three are full, the loop ends without storing or showing anything.
                imageUrls[i] = "upload/" + name;
                FrescoUtils.loadNormalImage(photo(i), URL.getBaseUrl() + imageUrls[i]);
                delete(i).setVisibility(View.VISIBLE);
                ToastUtil.show("上传图片成功！！===" + name);
                return;
            }
        }
    }

    private void deletePhoto(int i) {
        // Clearing the slot lets the next upload fill it and makes commitDianjian require a new
        // photo there.
        imageUrls[i] = null;
        photo(i).setImageURI((String) null);
        delete(i).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_take_photo:
                startCamera(REQUEST_CODE_CAMERA_VIN);
                break;
            case R.id.iv_photo_upload:
                // The camera opens only while at least one of the three slots is empty.
                if (imageUrls[0] != null && imageUrls[1] != null && imageUrls[2] != null) {
                    ToastUtil.show("最多上传3张照片");
                } else {
                    startCamera(REQUEST_CODE_CAMERA);
                }
                break;
            case R.id.iv_delete:
                deletePhoto(0);
                break;
            case R.id.iv_delete1:
                deletePhoto(1);
                break;
            case R.id.iv_delete2:
                deletePhoto(2);
                break;
            case R.id.iv_audio:
                if (isEditable) {
                    recordAudio();
                }
                break;
            default:
                break;
        }
    }

    /** 点一下开始录音，再点一下结束并上传 */
    private void recordAudio() {
        // Toggles on MediaRecordUtil's recording state. The first tap starts recording; the second
        // stops it and uploads the file that stopRecord names. The loading dialog is dismissed in
        // setView once the upload succeeds.
        if (!MediaRecordUtil.isRecording()) {
            RecordAudioUtil.getInstance(this).readyRecord(this);
            tvAudio.setText("录音中，点击结束");
        } else {
            String fileName = RecordAudioUtil.getInstance(this).stopRecord();
            HashMap<String, String> params = new HashMap<>();
            params.put("rename", "true");
            showLoadingDialog("");
            HttpRequest.getInstance().uploadAudioFile(params, "file", new File(fileName), this);
        }
    }

    //-------------------------------------------- 保存 --------------------------------------------

    private void commitDianjian() {
        // The checks run in the order car, photos, location. The first one that fails shows its
        // message and stops the save.
        if (carInfo == null) {
            ToastUtil.show("请输入正确的VIN码查询车辆！");
            return;
        }
        if (imageUrls[0] == null || imageUrls[1] == null || imageUrls[2] == null) {
            ToastUtil.show("请按要求上传3张照片");
            return;
        }
        // The negated comparison also rejects NaN, meaning no showroom distance yet: 149.9 passes,
        // while 150.1 and NaN fail.
        if (!(distance <= 150)) {
            ToastUtil.show("误差超过150米的范围不予以提交！");
            return;
        }
        showLoadingDialog(getString(R.string.loading_data));
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PrefUtil.getString(this, "uid", ""));
        map.put("action", "agecnyspotsave");
        map.put("taskid", taskid);
        map.put("carid", carId);
        map.put("vin", carInfo.getVIN());
        map.put("result", etCheckResult.getText().toString());
        map.put("memo", etBeiZhu.getText().toString());
        map.put("img1", imageUrls[0]);
        map.put("img2", imageUrls[1]);
        map.put("img3", imageUrls[2]);
        // Coordinates and address come from the last fix. The distance check above only passes
        // after onLocationChanged has set them, since the showroom request is sent from there.
        map.put("localxy", mLatitude + "," + mLongitude);
        map.put("address", address);
        // The recording is optional, and the audio key is left out when none was uploaded.
        if (audioUrl != null) {
            map.put("audio", audioUrl);
        }
        HttpRequest.getInstance().commitDianJianCar(map, this);
    }

    private void commitSuccess(CommonResponseBean o) {
        dismissLoadingDialog();
        if (o.getCode() == 0) {
            Intent intent = new Intent();
            // A Refresh broadcast lets other screens reload their lists before this one closes.
            intent.setAction(BroadCastManager.Refresh);
            BroadCastManager.getInstance().sendBroadCast(this, intent);
            ToastUtil.show("提交成功！！");
            finish();
        } else {
            ToastUtil.show(o.getMsg());
        }
    }

    private void getDetail() {
        showLoadingDialog(getString(R.string.loading_data));
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PrefUtil.getString(this, "uid", ""));
        map.put("taskid", taskid);
        map.put("carid", carId);
        // The saved record is identified by the task and car ids from the intent.
        map.put("action", "agecnyspotdetail");
        HttpRequest.getInstance().getDianJianSuccessCarDetail(map, this);
    }

    private void getDetailSuccess(GetDianJIanSuccessCarInfoResponseBean o) {
        dismissLoadingDialog();
        if (o.getCode() != 0) {
            ToastUtil.show(o.getMsg());
            return;
        }
        GetDianJIanSuccessCarInfoResponseBean.DataBean data = o.getData();
        etVin.setText(data.getVin());
        showCar(data.getCXLDM(), data.getCNX(), data.getVPZ(), data.getCSHYS());
        carLocation.setText(data.getAddress());
        etCheckResult.setText(data.getResult());
        etBeiZhu.setText(data.getMemo());
        // Only whether a recording exists is shown; it is not played here.
        tvAudio.setText(StringUtils.isEmpty(data.getAudio()) ? "无录音" : "有录音");
        // Saved photos are only displayed, and empty entries are skipped. imageUrls is not filled,
        // since this view never saves.
        String[] images = {data.getImg1(), data.getImg2(), data.getImg3()};
        for (int i = 0; i < 3; i++) {
            if (!StringUtils.isEmpty(images[i])) {
                FrescoUtils.loadNormalImage(photo(i), URL.getBaseUrl() + images[i]);
            }
        }
    }

    //-------------------------------------------- 定位 --------------------------------------------

    private void initGaoDeMap(@Nullable Bundle savedInstanceState) {
        // The MapView must receive onCreate with the saved state before use. This step also makes
        // GaoDeMap non-null, which turns on the other lifecycle forwarding.
        GaoDeMap = locationMv.getMap();
        locationMv.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 up, either fine or coarse permission is enough to show the location.
            // Otherwise both are requested, and the answer arrives in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(MyApplication.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                showCurrentLocation();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
            }
        }
    }

    private void showCurrentLocation() {
        GaoDeMap.getUiSettings().setZoomControlsEnabled(false);
        // Registering this activity as the location source and enabling my-location makes the map
        // call activate.
        GaoDeMap.setLocationSource(this);
        GaoDeMap.setMyLocationEnabled(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, which belongs to the coarse permission, the first one
        // requested.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showCurrentLocation();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        mLocationClient = new AMapLocationClient(MyApplication.getInstance());
        mLocationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A one-shot, high-accuracy fix with a street address, so onLocationChanged runs once per
        // activation and sends one showroom request.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    @Override
    public void deactivate() {
        // Clearing the listener makes onLocationChanged ignore any late fix.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Null fixes and fixes arriving after deactivate are dropped.
        if (aMapLocation == null || mListener == null) {
            return;
        }
        if (aMapLocation.getErrorCode() != 0) {
            ToastUtil.show("无法获取到位置信息");
            return;
        }
        mLatitude = aMapLocation.getLatitude();
        mLongitude = aMapLocation.getLongitude();
        address = aMapLocation.getAddress();
        carLocation.setText(address);
        LatLng latLng = new LatLng(mLatitude, mLongitude);
        GaoDeMap.addMarker(new MarkerOptions().position(latLng));
        GaoDeMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0F));
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PrefUtil.getString(this, "uid", ""));
        // Asks the server for the showroom position; the reply is handled in
        // getShowRoomLocationSuccess.
        HttpRequest.getInstance().getShowRoomLocation(map, this);
    }

    /** 与展厅位置的距离，超过 150 米不予提交 */
    private void getShowRoomLocationSuccess(CommonResponseBean o) {
        if (o.getCode() != 0) {
            ToastUtil.show(o.getMsg());
            return;
        }
        // Empty data leaves distance unchanged, which is NaN on the first fix, so the mark turns
        // red and saving stays blocked.
        if (!StringUtils.isEmpty(o.getData())) {
            String[] xy = o.getData().split(",");
            // xy[1] is passed where mLongitude goes and xy[0] where mLatitude goes. The server
            // string is therefore read as latitude,longitude, the same order commitDianjian sends
            // in localxy. A non-numeric part makes parseDouble throw NumberFormatException.
            distance = DoorDianJainDetailActivity.getDistance(mLongitude, mLatitude, Double.parseDouble(xy[1]),
                    Double.parseDouble(xy[0]));
        }
        // Green for 150 or less; red for larger values or NaN.
        mark(ivLocation, distance <= 150);
    }
}
