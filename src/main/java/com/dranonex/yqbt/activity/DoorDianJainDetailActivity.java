/*
 * Runs a door-photo spot check for one car task, chosen by the taskid, carid and carState intent
 * extras. When carState is "0", the user takes a photo that is uploaded to the server. The map
 * then gets a one-shot AMap location fix, the server's reference location is fetched, and the
 * straight-line distance to it is computed. Saving submits the photo path and coordinates only if
 * that distance is 150 metres or less. Any other carState makes the screen read-only and loads the
 * earlier check's photo instead. Every HTTP reply comes back through setView(), which dispatches
 * on the request type.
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

public class DoorDianJainDetailActivity extends BaseActivity implements View.OnClickListener, com.amap.api.maps.LocationSource, AMapLocationListener {


    /**
     * Must match the code checked in onRequestPermissionsResult(); both permission requests use
     * it.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 100;
    /**
     * Ties the camera result in onActivityResult() to the request made in startCameraUpload().
     */
    private static final int REQUEST_CODE_CAMERA = 2;
    private MarkerOptions markerOption;

    @BindView(R.id.iv_door_photo)
    ImageView ivDoorPhoto;

    /**
     * Server-relative path of the uploaded photo, such as upload/a.jpg. It is null until an upload
     * succeeds, and commitDianjian() refuses to save while it is null.
     */
    private String imageUrl;

    /**
     * Last known position in degrees, written by both the AMap callback and setLocation(). It
     * stays 0.0 until a fix arrives and is sent with the save request.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * True only when carState is "0"; it decides whether tapping the photo opens the camera.
     */
    private boolean isEditable;
    private String taskid, carId, carState;
    @BindView(R.id.location_mv)
    MapView locationMv;
    protected MyLocationStyle myLocationStyle;
    /**
     * Non-null only after initGaoDeMap() has run; onDestroy() uses this to decide whether the map
     * view needs destroying.
     */
    protected AMap GaoDeMap;
    protected Marker mCarMarker;//车扔在地图上的标注
    protected BitmapDescriptor mCarBmp;//车图标
    private LatLng locationLatLng;
    /**
     * Set by activate() and cleared by deactivate(); onLocationChanged() ignores fixes while it is
     * null.
     */
    private com.amap.api.maps.LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient = null;//定位发起端
    private AMapLocationClientOption mLocationOption = null;//定位参数
    private UiSettings uiSettings;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // carState is assigned in initView(), so this check relies on super.onCreate() having
        // already run initView(), and carState must be non-null. The map and location are set up
        // only for an unchecked car.
        if (carState.equals("0"))
            initGaoDeMap(savedInstanceState);
    }

    private void initGaoDeMap(@Nullable Bundle savedInstanceState) {
        GaoDeMap = locationMv.getMap();
        // The map view's lifecycle starts here and is matched by locationMv.onDestroy() in
        // onDestroy().
        locationMv.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            // Either fine or coarse location is enough to show the position. Otherwise both
            // permissions are requested, and the answer goes to onRequestPermissionsResult().
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(
                            MyApplication.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED) {
                showCurrentLocation();
            } else {
                ActivityCompat.requestPermissions(DoorDianJainDetailActivity.this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission
                                .ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
            }
        }


    }

    private void showCurrentLocation() {

        //展示自定义定位小蓝点
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.showMyLocation(true);
        GaoDeMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style

        uiSettings = GaoDeMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // Registering this activity as the location source and then enabling my-location makes the
        // map call activate(), which starts the one-shot fix.
        GaoDeMap.setLocationSource(this);// 设置定位监听
        GaoDeMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        taskid = getIntent().getStringExtra("taskid");
        carId = getIntent().getStringExtra("carid");
        carState = getIntent().getStringExtra("carState");
    }

    @Override
    public void addListener() {
        ivDoorPhoto.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A checked car goes read-only, and its stored photo is fetched with request type 22.
        if (carState.equals("0")) {//说明没有点检过   可以点检
            isEditable = true;
        } else {
            isEditable = false;
            getDetail();//获取已经点检的详情
        }
        initHead();

    }

    @Override
    public int setCustomContentView() {
        return R.layout.activity_door_dianjian;
    }


    @Override
    public void setView(int reqType, int what, Object o) {
        // reqType names the request that produced this reply: 16 is the photo upload, 15 the save,
        // 22 the earlier-check details and 20 the reference location. what is 1 for a successful
        // call with a result object and 0 for a failure.
        switch (reqType) {

            case 16:
                if (what == 1 && o != null) {
                    uploadCarPicSuccess((String) o);
                }
                break;
            case 15://提交点检
                if (what == 1 && o != null) {
                    commitSuccess((CommonResponseBean) o);
                }
                break;
            case 22://获取已点检的详情
                if (what == 1 && o != null) {
                    getDianJianSuccessCarInfoSuccess((GetDianJIanSuccessCarInfoResponseBean) o);
                }
                break;
            case 20://测距
                if (what == 1 && o != null) {
                    getShowRoomLocationSuccess((CommonResponseBean) o);
                }
                break;
        }
        // The failure toast is shown for every request type, outside the switch.
        if (what == 0) {
            httpRequestFailToast();
        }
    }

    //获取已点检车辆的详情
    private void getDianJianSuccessCarInfoSuccess(GetDianJIanSuccessCarInfoResponseBean o) {
        dismissLoadingDialog();
        // Code 0 means success, and any other code shows the server's message. The photo is loaded
        // only when a non-empty path is returned.
        if (o != null && o.getCode() == 0) {
            GetDianJIanSuccessCarInfoResponseBean.DataBean data = o.getData();
            if (data.getPic() != null && !StringUtils.isEmpty(data.getPic())) {
                Glide.with(this).load(URL.getBaseUrl() + data.getPic()).into(ivDoorPhoto);
            }

        }
        if (o != null && o.getCode() != 0) {
            ToastUtil.show(o.getMsg());
        }
    }


    //提交点检是否成功
    private void commitSuccess(CommonResponseBean o) {
        dismissLoadingDialog();
        if (o != null && o.getCode() == 0) {
            Intent intent = new Intent();
            // Broadcasts a Refresh action so other screens can reload, then closes this one. On a
            // nonzero code the screen stays open and shows the message.
            intent.setAction(BroadCastManager.Refresh);
            BroadCastManager.getInstance().sendBroadCast(this, intent);
            ToastUtil.show("提交成功！！");
            finish();
        }

        if (o != null && o.getCode() != 0) {
            ToastUtil.show(o.getMsg());
        }
    }

    //图片上传是否成功
    private void uploadCarPicSuccess(String o) {
        // o is the file name returned by the server. The display URL gets the base URL prepended,
        // while imageUrl keeps the relative form that is later sent as pic; for example, a.jpg
        // gives upload/a.jpg.
        String carUrl = URL.getBaseUrl() + "upload/" + o;
        imageUrl = "upload/" + o;
        Glide.with(this).load(carUrl).into(ivDoorPhoto);
        ToastUtil.show("上传图片成功！！===" + o);

    }


    // 动态权限申请定位功能

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {
            // Both permissions are requested together, so located makes the first granted entry
            // start location once instead of once per grant. A denied entry shows a toast only
            // when the system says a rationale should be shown.
            boolean located = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                       ToastUtil.show("权限未申请");
                    }
                } else if (!located) {
                    located = true;
                    MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
                        @Override
                        public void gotLocation(Location location) {
                            setLocation(location);
                        }
                    };

                    MyLocation myLocation = new MyLocation();
                    myLocation.getLocation(this, locationResult);
                    // Also sets up the AMap location source, which initGaoDeMap() skipped while
                    // permission was missing.
                    showCurrentLocation();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void requirePermission() {
        // Makes the same check as initGaoDeMap(), but the fix comes from MyLocation and ends in
        // setLocation(). Below API 21 no runtime request is made, since those versions grant
        // permissions at install time.
        if (Build.VERSION.SDK_INT >= 21) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(
                            MyApplication.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED) {
                MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
                    @Override
                    public void gotLocation(Location location) {
                        setLocation(location);
                    }
                };
                MyLocation myLocation = new MyLocation();
                myLocation.getLocation(this, locationResult);
            } else {
                ActivityCompat.requestPermissions(DoorDianJainDetailActivity.this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission
                                .ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
            }
        } else {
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

    private void setLocation(Location location) {

        // A null location leaves the previous coordinates in place and only tells the user.
        if (location != null) {
            mLatitude = location.getLatitude();
            mLongitude = location.getLongitude();

        } else {
            Toast.makeText(this, "无法获取到位置信息", Toast.LENGTH_SHORT).show();
        }

    }


    private void initHead() {
        // An unchecked car gets a Save button that calls commitDianjian(); a checked car gets only
        // the back action.
        if (carState.equals("0")) {
            InitTitleLayout2.getInstance().initRightButtonByActivity(this, "门头点检", new View.OnClickListener() {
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
        } else
            InitTitleLayout2.getInstance().initRightButtonByActivity(this, "门头点检", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            }, null, null);
    }

    /**
     * 跳转到拍照界面，照片保存到本地文件
     */
    private void startCameraUpload() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("contentType", "general");
        // onActivityResult() reads the same FileUtil.getSaveFile6 file back, so both calls must
        // resolve to the same path.
        intent.putExtra("outputFilePath", FileUtil.getSaveFile6(getApplication()).getAbsolutePath());
        startActivityForResult(intent, REQUEST_CODE_CAMERA);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The photo is uploaded with request type 16, so the reply reaches uploadCarPicSuccess()
        // through setView().
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CAMERA) {//拍照回调上传图片
            File fileImgUpload = FileUtil.getSaveFile6(getApplicationContext());
            HashMap<String, String> map = new HashMap<>();
            map.put("rename", "true");
            HttpRequest.getInstance().uploadImageFile(map, "file", fileImgUpload, this, 16);
        }
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.iv_door_photo:
                // Only an unchecked car may take a new photo.
                if (isEditable)
                    startCameraUpload();
                else {
                    ToastUtil.show("已经点检过的门头不能再次拍照上传点检！");
                }
                break;
            default:
                break;
        }
    }

    //提交点检
    private void commitDianjian() {
        // The checks run in order: photo uploaded, distance computed, distance within limit. A
        // distance of exactly 150 metres still passes.
        if (imageUrl == null) {//门头图片没有获取
            ToastUtil.show("门头图片为空！");
        } else if (!distanceChecked) {
            ToastUtil.show("正在获取位置信息，请稍后再试！");
        } else if (distance > 150) {
            ToastUtil.show("误差超过150米的范围不予以提交！");
            return;
        } else {
            HashMap<String, String> map = new HashMap<>();
            showLoadingDialog(getString(R.string.loading_data));
            map.put("uid", PrefUtil.getString(this, "uid", ""));
            map.put("action", "agecnyspotsave");
            map.put("taskid", taskid);
            map.put("carid", carId);//车的id
            map.put("pic", imageUrl);//门头图片的路径
            // Sent as latitude then longitude, for example 31.2,121.5.
            map.put("localxy", mLatitude + "," + mLongitude);//门头图片经纬度
            HttpRequest.getInstance().commitDianJianCar(map, this);
        }
    }

    //获取已点检车辆的详情
    private void getDetail() {
        showLoadingDialog(getString(R.string.loading_data));
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PrefUtil.getString(this, "uid", ""));
        map.put("taskid", taskid);
        map.put("carid", carId);
        map.put("action", "agecnyspotdetail");
        HttpRequest.getInstance().getDianJianSuccessCarDetail(map, this);
    }

    private double distance;//测距距离
    private boolean distanceChecked;//是否已完成测距
    //测距
    private void getShowRoomLocation() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PrefUtil.getString(this, "uid", ""));
        HttpRequest.getInstance().getShowRoomLocation(map, this);
    }

    private void getShowRoomLocationSuccess(CommonResponseBean o) {
        if (o != null && o.getCode() == 0) {
            if (o.getData() != null) {
                String data = o.getData();
                if (o.getData() != null) {
                    // data must hold at least two comma-separated numbers. split[0] is read as
                    // latitude and split[1] as longitude, and they are passed to getDistance() in
                    // its longitude-first order.
                    String[] split = data.split(",");
                    Double d1 = Double.parseDouble(split[0]);
                    Double d2 = Double.parseDouble(split[1]);

                    LogUtil.i("算距离===返回来经度==" + d2 + "  返回来纬度==" + d1 + "定位经度===" + mLongitude + "   定位纬度====" + mLatitude);
                    distance = getDistance(mLongitude, mLatitude, d2, d1);
                    distanceChecked = true;
                    LogUtil.i("距离==" + distance);
                }
            } else {
                // With no data the distance counts as 0, so the save is allowed without a position
                // comparison.
                distance = 0;
                distanceChecked = true;
            }
        }
        if (o != null && o.getCode() != 0) {
            ToastUtil.show(o.getMsg());
        }

    }

    /**
     * Earth's equatorial radius in metres (WGS-84), so getDistance() returns metres.
     */
    static double EARTH_RADIUS = 6378137.0;

    /**
     * Computes the great-circle distance with the haversine formula on a sphere, rounded to four
     * decimal places. Example: two points 0.001 degrees of latitude apart on the same longitude
     * give a = 1.7453e-5 rad and b = 0. The formula then reduces to s = a, and a × 6378137 ≈
     * 111.3195 m, which is under the 150 m limit.
     */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        double radx1 = rad(lat1);
        double radx2 = rad(lat2);

        double a = radx1 - radx2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radx1) * Math.cos(radx2) *
                Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix is used only while activated (mListener set) and only when the error code is 0.
        // Each good fix updates the blue dot and asks the server for the reference location, whose
        // reply computes the distance.
        if (aMapLocation != null) {
            if (mListener != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    int locationType = aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    double latitude = aMapLocation.getLatitude();//获取纬度
                    double longitude = aMapLocation.getLongitude();//获取经度
                    mLatitude = latitude;
                    mLongitude = longitude;
                    mListener.onLocationChanged(aMapLocation);
                    getShowRoomLocation();

                } else {
                    Toast.makeText(this, "无法获取到位置信息", Toast.LENGTH_SHORT).show();
                    LogUtil.i("location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(com.amap.api.maps.LocationSource.OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        mLocationClient = new AMapLocationClient(MyApplication.getInstance());
        mLocationClient.setLocationListener(this);

        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // With a single fix of the latest position requested, the client stops after one result.
        // Mock locations are refused.
        mLocationOption.setInterval(0);
        // 设置只定位一次
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        // 设置返回地址信息
        mLocationOption.setNeedAddress(true);
        // 不允许模拟位置
        mLocationOption.setMockEnable(false);
        // 启用定位缓存
        mLocationOption.setLocationCacheEnable(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * 取消定位监听
     */
    @Override
    public void deactivate() {
        mListener = null;
        // Repeated calls do nothing further once the client is null.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    protected void onDestroy() {
        // Stops location first. The map view is destroyed only if initGaoDeMap() created its map,
        // matching its onCreate() call.
        deactivate();
        if (GaoDeMap != null) {
            locationMv.onDestroy();
        }
        super.onDestroy();
    }

}
