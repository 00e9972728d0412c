/*
 * Lets a user photograph a car for an inspection task, upload three photos and submit them, but
 * only when the current position is within 150 metres of the showroom location the server returns.
 * For cars not in state "0", it instead loads and shows the photos already saved on the server.
 * Intent extras are read in initView, and carState then picks the path: state "0" starts the AMap
 * location layer and enables the camera and the save button, while any other state fetches the
 * detail. Server replies arrive in setView, which routes them by tag to one handler each. A
 * successful AMap fix stores the coordinates and asks for the showroom location, whose reply sets
 * distance; commitDianjian checks the photos and that distance before sending.
 */
package com.dranonex.yqbt.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.application.MyApplication;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.response.CommonResponseBean;
import com.dranonex.yqbt.response.GetDianJIanSuccessCarInfoResponseBean;
import com.dranonex.yqbt.utils.BroadCastManager;
import com.dranonex.yqbt.utils.InitTitleLayout2;
import com.dranonex.yqbt.utils.LogUtil;
import com.dranonex.yqbt.utils.MyLocation;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.StringUtils;
import com.dranonex.yqbt.utils.ToastUtil;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.HashMap;

/**
 * 物料点检详情页
 */

public class WuLiaoDianJainDetailActivity extends BaseActivity implements View.OnClickListener,
        LocationSource, AMapLocationListener {
    /**
     * First of three photo slots; tapping it sets whichPhoto to 1, and both the uploaded photo and
     * the server detail image are drawn into it.
     */
    @BindView(R.id.iv_first_photo)
    ImageView ivFirstPhoto;
    @BindView(R.id.iv_second_photo)
    ImageView ivSecondPhoto;
    @BindView(R.id.iv_third_photo)
    ImageView ivThirdPhoto;

    /**
     * imageUrl1 to imageUrl3 stay null until an upload for that slot succeeds, and then hold the
     * server-relative path "upload/<name>"; commitDianjian refuses to send while any of them is
     * null. taskid, carId, carState and arctic come from the launching intent in initView.
     */
    private String taskid, carId,carState, arctic, imageUrl1, imageUrl2, imageUrl3;

    /**
     * Slot 1, 2 or 3 from the last photo tap; it must be set before the camera starts, because
     * uploadCarPicSuccess reads it when the upload reply arrives to choose the field and the view.
     */
    private int whichPhoto;
    /**
     * Set once in initData from carState; only state "0" makes it true.
     */
    private boolean isEditable;//是否可编辑，如果已经点检过的就不能重新编辑

    //以下定位使用
    @BindView(R.id.location_mv)
    MapView locationMv;
    /**
     * Request code sent with the location permission request and matched again in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 100;
    protected MyLocationStyle myLocationStyle;
    /**
     * Stays null unless carState is "0", so the lifecycle methods use it to tell whether the
     * MapView was started.
     */
    protected AMap GaoDeMap;
    protected BitmapDescriptor mCarBmp;
    protected Marker mCarMarker;
    private UiSettings uiSettings;

    /**
     * Set by activate and cleared by deactivate; onLocationChanged ignores fixes while it is null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private MarkerOptions markerOption;
    private LatLng locationLatLng;
    /**
     * Only distance gets the NaN initializer; mLatitude and mLongitude start at 0.0 and are
     * overwritten by each AMap or MyLocation fix. distance is in metres and is only set by
     * getShowRoomLocationSuccess.
     */
    private double mLatitude, mLongitude,distance = Double.NaN;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // carState is only assigned in initView, so this check needs initView to have run already
        // inside super.onCreate; a launch without a "carState" extra makes equals throw here.
        if(carState.equals("0")){
            initGaoDeMap(savedInstanceState);
        }
    }

    /**
     * Creates the MapView with the saved state, then either asks for location permission or turns
     * the location layer on; it runs only for editable cars.
     */
    private void initGaoDeMap(@Nullable Bundle savedInstanceState) {
        //获取地图实例
        GaoDeMap = locationMv.getMap();
        //MapView需要跟随Activity创建
        locationMv.onCreate(savedInstanceState);
        // On API levels below 21 this method does nothing after creating the MapView.
        if (Build.VERSION.SDK_INT >= 21) {
            // Permission is requested only when both fine and coarse location are missing; holding
            // either one is enough to go on.
            if (ContextCompat.checkSelfPermission(WuLiaoDianJainDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(MyApplication.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                ActivityCompat.requestPermissions(WuLiaoDianJainDetailActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            } else {
                // With permission held, the location layer is enabled here. After a permission request,
                // the grant is handled in onRequestPermissionsResult.
                showCurrentLocation();
            }
        }
    }

    /**
     * Making this activity the LocationSource and enabling my-location makes AMap call activate,
     * which starts the location client; the map's zoom buttons are hidden.
     */
    private void showCurrentLocation() {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(true);
        GaoDeMap.setMyLocationStyle(myLocationStyle);
        uiSettings = GaoDeMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//不显示地图控件
        //开启定位图层
        GaoDeMap.setLocationSource(this);
        GaoDeMap.setMyLocationEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // GaoDeMap is non-null only after initGaoDeMap, so the MapView lifecycle calls are
        // forwarded only when the map was created.
        if (GaoDeMap != null) {
            locationMv.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (GaoDeMap != null) {
            locationMv.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // deactivate stops the location client before the MapView is destroyed, and
        // super.onDestroy runs last.
        if (GaoDeMap != null) {
            deactivate();
            locationMv.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        taskid = getIntent().getStringExtra("taskid");
        carId = getIntent().getStringExtra("carid");
        carState=getIntent().getStringExtra("carState");
        arctic = getIntent().getStringExtra("arctic");
    }

    @Override
    public void addListener() {
        // All three slots share this activity's onClick, which tells them apart by view id.
        ivFirstPhoto.setOnClickListener(this);
        ivSecondPhoto.setOnClickListener(this);
        ivThirdPhoto.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // For carState "0" nothing is loaded from the server; any other state starts the detail
        // request, and its reply fills the photo views.
        if(carState.equals("0")){
            isEditable=true;
        }else {
            isEditable=false;//不是待点检状态时，就不能调用相机。只能看，不能保存
            getDetail();
        }
        initHead();

    }
    /**
     * Routes each HTTP reply by its tag: 22 to the detail handler, 15 to the submit handler, 16
     * (the tag passed in onActivityResult) to the photo upload handler, and 20 to the showroom
     * location handler. A handler runs only when rspCode is 1 and the object is non-null, and
     * unknown tags are ignored.
     */
    @Override
    public void setView(int tag, int rspCode, Object rspObject) {
        switch (tag) {
            case 22:
                if (rspCode == 1 && rspObject != null) {
                    getDianJianSuccessCarInfoSuccess((GetDianJIanSuccessCarInfoResponseBean) rspObject);
                }
                break;
            case 15:
                if (rspCode == 1 && rspObject != null) {
                    commitSuccess((CommonResponseBean) rspObject);
                }
                break;
            case 16:
                if (rspCode == 1 && rspObject != null) {
                    uploadCarPicSuccess((String) rspObject);
                }
                break;
            case 20:
                if (rspCode == 1 && rspObject != null) {
                 getShowRoomLocationSuccess((CommonResponseBean)  rspObject);
                }
                break;

        }
        // rspCode 0 shows the generic failure toast for any tag; codes other than 0 and 1 produce
        // nothing.
        if (rspCode == 0) {
            httpRequestFailToast();
        }
    }
    /**
     * Closes the loading dialog opened by getDetail and draws each non-empty image path from the
     * server, prefixed with the base URL, into its slot. The imageUrl fields are not filled here,
     * so a read-only screen never holds submit data.
     */
    private void getDianJianSuccessCarInfoSuccess(GetDianJIanSuccessCarInfoResponseBean responseBean){
        dismissLoadingDialog();
        if (responseBean != null && responseBean.getCode() == 0) {
            GetDianJIanSuccessCarInfoResponseBean.DataBean data=responseBean.getData();
            if(data.getImg1()!=null&&!StringUtils.isEmpty(data.getImg1())){
                Glide.with(this).load(URL.getBaseUrl()+data.getImg1()).into(ivFirstPhoto);
            }
            if(data.getImg2()!=null&&!StringUtils.isEmpty(data.getImg2())){
                Glide.with(this).load(URL.getBaseUrl()+data.getImg2()).into(ivSecondPhoto );
            }
            if(data.getImg3()!=null&&!StringUtils.isEmpty(data.getImg3())){
                Glide.with(this).load(URL.getBaseUrl()+data.getImg3()).into(ivThirdPhoto);
            }

        }
        // A non-zero code shows the server's message instead of images.
        if (responseBean != null && responseBean.getCode() != 0) {
            ToastUtil.show(responseBean.getMsg());
        }
    }
    /**
     * On code 0 it broadcasts the BroadCastManager.Refresh action, shows a toast and finishes the
     * activity; any other code leaves the screen open and shows the server message.
     */
    private void commitSuccess(CommonResponseBean responseBean) {
        dismissLoadingDialog();
        if (responseBean != null && responseBean.getCode() == 0) {
            Intent intent = new Intent();
            intent.setAction(BroadCastManager.Refresh);
            BroadCastManager.getInstance().sendBroadCast(this, intent);
            ToastUtil.show("提交成功！！");
            finish();
        }
        if (responseBean != null && responseBean.getCode() != 0) {
            ToastUtil.show(responseBean.getMsg());
        }

    }

    /**
     * The server returns a file name. The view loads it from the base URL plus "upload/", while
     * the field keeps only the relative path that commitDianjian sends. For example, whichPhoto 2
     * and url "p.jpg" give imageUrl2 "upload/p.jpg".
     */
    private void uploadCarPicSuccess(String url) {
        String photoUrl = URL.getBaseUrl() + "upload/" + url;
        String url1 = "upload/" + url;
        // A whichPhoto outside 1 to 3 updates no slot, though the toast below still shows.
        if (whichPhoto == 1) {
            imageUrl1 = url1;
            Glide.with(this).load(photoUrl).into(ivFirstPhoto);
        }
        if (whichPhoto == 2) {
            imageUrl2 = url1;
            Glide.with(this).load(photoUrl).into(ivSecondPhoto);
        }
        if (whichPhoto == 3) {
            imageUrl3 = url1;
            Glide.with(this).load(photoUrl).into(ivThirdPhoto);
        }
        ToastUtil.show("上传图片成功！！===" + url);
    }

    @Override
    public int setCustomContentView() {

        // Every binding is required, so all four bound ids must exist in this layout.
        return R.layout.activity_wuliao_dianjian;
    }

    //-----------------------------------------------------------------------------------
    private void requirePermission() {
        //有定位权限时用系统定位获取经纬度，否则先申请权限
        if (Build.VERSION.SDK_INT >= 21) {
            // Same permission test as initGaoDeMap, but when permission is held it asks MyLocation
            // for a position instead of enabling the map layer.
            if (ContextCompat.checkSelfPermission(WuLiaoDianJainDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(MyApplication.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                ActivityCompat.requestPermissions(WuLiaoDianJainDetailActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }else {
                // The callback hands the position to setLocation, which stores it, or shows a
                // toast when it is null.
                MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
                    @Override
                    public void gotLocation(Location location) {
                        setLocation(location);
                    }
                };
                MyLocation myLocation = new MyLocation();
                myLocation.getLocation(this, locationResult);
            }
        }else {
            // Below API level 21 there is no runtime check, and MyLocation is asked straight away.
            MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
                @Override
                public void gotLocation(Location location) {
                    setLocation(location);
                }
            };
            MyLocation myLocation = new MyLocation();
            myLocation.getLocation(this, locationResult);
        }

    }
    //申请权限后的返回判断
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the location request code is handled here; super is still called for every code.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {
            // Each permission is checked on its own. The first granted entry starts one MyLocation
            // request. A denial with "don't ask again" checked shows no message.
            boolean granted = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    //判断是否勾选禁止后不再询问
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(WuLiaoDianJainDetailActivity.this, permissions[i]);
                    if (showRequestPermission) {
                        ToastUtil.show("权限未申请");
                    }
                }
                //当权限被同意之后
                else if (!granted) {
                    granted = true;
                    MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
                        @Override
                        public void gotLocation(Location location) {
                           setLocation(location);
                        }
                    };
                    MyLocation myLocation = new MyLocation();
                    myLocation.getLocation(this, locationResult);
                }
            }
            // The map layer is enabled only when at least one permission was granted and the map
            // exists, so both MyLocation and the AMap client may then update mLatitude and
            // mLongitude.
            if (granted && GaoDeMap != null) {
                showCurrentLocation();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    //保存定位得到的经纬度
    private void setLocation(Location location) {
        // A non-null location overwrites the coordinates sent on submit; distance is not
        // recalculated from them here. A null one leaves the previous values.
        if (location != null) {
            mLatitude = location.getLatitude();
            mLongitude = location.getLongitude();
        } else {
            //定位失败
            Toast.makeText(this, "无法获取到位置信息", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Editable cars get a "保存" right button that runs commitDianjian; other states pass null for
     * that text and its listener. Both variants hand arctic to the title helper, and their first
     * listener calls onBackPressed.
     */
    private void initHead() {
        if(carState.equals("0")){
            InitTitleLayout2.getInstance().initRightButtonByActivity(this, arctic, new View.OnClickListener() {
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

        }else {
            InitTitleLayout2.getInstance().initRightButtonByActivity(this, arctic, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            }, null, null);

        }

    }


//----------------------------------------------------------------上传照片----------------------------------------------------------------------//

    private static final int REQUEST_CODE_CAMERA = 2;
    /**
     * The camera screen is told to write to the file from FileUtil.getSaveFile6, and
     * onActivityResult reads that same file back, so both calls must resolve to one path.
     */
    private void startCameraUpload( ) {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("contentType", "general");
        intent.putExtra("outputFilePath", FileUtil.getSaveFile6(getApplication()).getAbsolutePath());
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 拍照成功后上传照片
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CAMERA) {
            // Only RESULT_OK for REQUEST_CODE_CAMERA uploads, so a cancelled camera changes
            // nothing. The file is sent with rename set to "true", and tag 16 makes setView pass
            // the reply to uploadCarPicSuccess.
            File file = FileUtil.getSaveFile6(getApplicationContext());
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("rename", "true");
            HttpRequest.getInstance().uploadImageFile(paramsMap, "file", file, this, 16);
        }
    }

    @Override
    public void onClick(View view) {
        // Each slot records its number in whichPhoto first, even on a read-only screen, and opens
        // the camera only when isEditable is true; otherwise it shows a toast.
        switch (view.getId()) {
            case R.id.iv_first_photo:
                whichPhoto = 1;
                if(isEditable){
                    startCameraUpload();
                }else {
                    ToastUtil.show("已经点检过的物料不能再次拍照上传点检！");
                }
                break;
            case R.id.iv_second_photo:
                whichPhoto = 2;
                if(isEditable){
                    startCameraUpload();
                }else {
                    ToastUtil.show("已经点检过的物料不能再次拍照上传点检！");
                }
                break;
            case R.id.iv_third_photo:
                whichPhoto = 3;
                if(isEditable){
                    startCameraUpload();
                }else {
                    ToastUtil.show("已经点检过的物料不能再次拍照上传点检！");
                }
                break;
        }
    }


    /**
     * Checks run in order: all three uploads, then distance. The loading dialog is shown only
     * after both pass, so a refused submit leaves no dialog open. For example, distance 149.5
     * passes while 150.2 is refused.
     */
    private void commitDianjian() {
        if (imageUrl1 == null || imageUrl2 == null || imageUrl3 == null) {
            ToastUtil.show("请按要求上传3张照片");
            return;
        }
        // Distance is in metres from getDistance. It stays NaN until a fix has been compared with
        // the showroom location, so the check fails then; it is 0 when the server has no location.
        if(!(distance<=150)){
            ToastUtil.show("误差超过150米的范围不予以提交！");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        showLoadingDialog(getString(R.string.loading_data));
        map.put("uid", PrefUtil.getString(this, "uid", ""));
        map.put("action", "agecnyspotsave");
        map.put("taskid", taskid);
        map.put("carid", carId);
        map.put("img1", imageUrl1);
        map.put("img2", imageUrl2);
        map.put("img3", imageUrl3);
        map.put("arctic", arctic);
        // localxy puts latitude first, the same order this screen reads the showroom string in;
        // for example, "31.2,121.4".
        map.put("localxy", mLatitude+ "," + mLongitude);
        HttpRequest.getInstance().commitDianJianCar(map, this);
    }

    /**
     * Requests the saved inspection for this task and car; the reply's handler closes the loading
     * dialog opened here.
     */
    private void getDetail() {
        showLoadingDialog(getString(R.string.loading_data));
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PrefUtil.getString(this, "uid", ""));
        map.put("taskid", taskid);
        map.put("carid", carId);
        map.put("action", "agecnyspotdetail");
        HttpRequest.getInstance().getDianJianSuccessCarDetail(map, this);

    }
    //----------------------------------------------------------定位使用的接口--------------------------------------
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes are ignored once deactivate has cleared mListener. A successful fix stores the
        // coordinates, moves the map's my-location dot and asks the server for the showroom
        // location, whose reply recomputes distance.
        if (aMapLocation != null && mListener != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                int tag = aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见官方定位类型表
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                mLatitude=latitude;
                mLongitude=longitude;
                mListener.onLocationChanged(aMapLocation);
                getShowRoomLocation();
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Toast.makeText(this, "无法获取到位置信息", Toast.LENGTH_SHORT).show();
                LogUtil.i("location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Called by AMap once the location layer is enabled; each call builds a new client on the
     * application context and starts it.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        //初始化定位
        mLocationClient = new AMapLocationClient(MyApplication.getInstance());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔，单位毫秒
        mLocationOption.setInterval(0);
        // With setOnceLocation the client returns a single fix rather than repeating at the
        // interval set above, and setOnceLocationLatest asks for the most recent fix.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);

        //设置是否允许模拟位置，默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);

        //开启缓存机制
        mLocationOption.setLocationCacheEnable(true);
        // The options have to be set on the client before startLocation for them to apply.
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void deactivate() {
        // The listener is cleared and the location client is stopped and released.
        mListener=null;
        // The null check lets deactivate run from onDestroy even when activate was never called.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }
//---------------------------------------------查询展厅的签到地址---------------------------
    private void getShowRoomLocation() {
        // Only the uid is sent; the reply reaches getShowRoomLocationSuccess through setView tag
        // 20.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PrefUtil.getString(this, "uid", ""));
        HttpRequest.getInstance().getShowRoomLocation(map, this);

    }
    private void getShowRoomLocationSuccess(CommonResponseBean responseBean) {
        if (responseBean != null && responseBean.getCode() == 0) {
            if(responseBean.getData()!=null){
                if (responseBean.getData() != null) {
                    String result = responseBean.getData();
                    // The data is expected as two comma-separated decimals, latitude first, and
                    // parseDouble throws on anything else. For example, "31.20,121.40" gives
                    // laNGtude 31.20 and lngTude 121.40.
                    String[] results = result.split(",");
                    Double laNGtude = Double.parseDouble(results[0]);
                    Double lngTude = Double.parseDouble(results[1]);
                    //高德
                    LogUtil.i("算距离===返回来经度==" + lngTude + "  返回来纬度==" + laNGtude + "定位经度===" + mLongitude + "   定位纬度====" + mLatitude);
                    // Arguments go longitude before latitude for each point, matching
                    // getDistance's parameters.
                    distance = getDistance(mLongitude, mLatitude, lngTude, laNGtude);
                    LogUtil.i("距离==" + distance);
                }
            }else {
              distance=0;
            }

        }
        // A non-zero code shows the server message and leaves distance unchanged.
        if (responseBean != null && responseBean.getCode() != 0) {
            ToastUtil.show(responseBean.getMsg());
        }
    }
    //------计算范围-----------
    static double EARTH_RADIUS = 6378137;
    /**
     *
     * @param LongitudeA  我的经度
     * @param LatitudeA  我的纬度
     * @param LongitudeB   范围检测的点
     * @param LatitudeB   范围检测的点
     */
    public static double getDistance(double LongitudeA, double LatitudeA, double LongitudeB, double LatitudeB) {
        // Great-circle distance by the haversine form: a and b are the latitude and longitude
        // differences in radians, s is the central angle, and scaling by EARTH_RADIUS gives
        // metres. Each point is passed as longitude, then latitude.
        double radLat1 = rad(LatitudeA);
        double radLat2 = rad(LatitudeB);
        double a = radLat1 - radLat2;
        double b = rad(LongitudeA) - rad(LongitudeB);
        // Example: from (0, 0) to (1, 0) as longitude, latitude gives a = 0 and b ≈ 0.0174533, so
        // the square root is sin(b/2) ≈ 0.0087265 and s ≈ 0.0174533 rad.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        // Continuing the example, 0.0174533 × 6378137 ≈ 111319.49 metres.
        s = s * EARTH_RADIUS;//m
        // Rounds to four decimal places; 111319.490793… becomes 111319.4908.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    /**
     * Degrees to radians: 180 gives Math.PI, and 1 gives about 0.0174533.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }




}
