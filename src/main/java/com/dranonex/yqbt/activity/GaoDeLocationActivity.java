/*
 * Shows a map for a showroom position, loads the position the server last saved for the user, and
 * lets the user submit the device's current position. initData asks the server for the saved
 * position, and setView handles that reply under tag 23 and the submit reply under tag 24. A saved
 * position turns isShowLocation off, so later device fixes still update locaxy but no longer
 * change what is displayed, and the title button switches to the edit prompt. Enabling the map's
 * location layer leads to activate, which starts a one-shot location client; its result arrives in
 * onLocationChanged and fills locaxy for commitLocation.
 */
package com.dranonex.yqbt.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.application.MyApplication;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.response.CommonResponseBean;
import com.dranonex.yqbt.utils.CustomDialog2;
import com.dranonex.yqbt.utils.InitTitleLayout2;
import com.dranonex.yqbt.utils.LogUtil;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;

/**
 * 展厅定位提交
 */
public class GaoDeLocationActivity extends BaseActivity implements LocationSource, AMapLocationListener,
        GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.location_mv)
    MapView locationMv;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_latitude)
    TextView tvLatitude;
    @BindView(R.id.tv_longitude)
    TextView tvLongitude;


    protected AMap GaoDeMap;//地图对象类
    protected MyLocationStyle myLocationStyle;//地图定位设置
    /**
     * Set by activate and cleared by deactivate; onLocationChanged ignores fixes while it is null.
     */
    private OnLocationChangedListener mListener; //控制地图
    private AMapLocationClient mLocationClient = null;//声明AMapLocationClient类对象
    private AMapLocationClientOption mLocationOption = null;//声明定位参数类对象
    private GeocodeSearch geocoderSearch;//逆地理编码
    private LatLng locationLatLng;//经纬坐标

    private LatLonPoint locationLatLonPoint;//经纬点

    protected Marker mCarMarker;//标记对象类
    protected BitmapDescriptor mCarBmp;
    private MarkerOptions markerOption;

    private UiSettings uiSettings;//UI对象类

    /**
     * Latitude and longitude parsed from the server's saved position; they are only displayed and
     * are never copied into locaxy.
     */
    private double getLatitude, getLongtitude;//获得的经纬度

    /**
     * Last successful device fix as "latitude,longitude", e.g. latitude 30.5 and longitude 114.3
     * give "30.5,114.3"; stays null until the first fix with error code 0, and it is the value
     * commitLocation sends.
     */
    private String locaxy;//经纬度赋值变量

    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 100;// 定位所需权限

    /**
     * True while no saved server position is shown; when false, onLocationChanged still records
     * locaxy but leaves the text views, marker and camera alone.
     */
    private boolean isShowLocation = true;//是否显示定位信息


    @Override
    public int setCustomContentView() {
        return R.layout.activity_loction;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGaoDeMap(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        locationMv.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        locationMv.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        locationMv.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped and destroyed before the map view is torn down.
        releaseLocationClient();
        locationMv.onDestroy();
        super.onDestroy();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Starts in submit mode; setView switches the title button to "编辑" once a saved position
        // comes back.
        initHead("提交");
    }

    @Override
    public void initData() {
        getLastLocation();
    }

    /**
     * 获取上次提交的定位
     */
    private void getLastLocation() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PrefUtil.getString(this, "uid", ""));//用户id
        // Its reply is handled by the tag 23 case in setView.
        HttpRequest.getInstance().getShowRoomLastLocation(map, this);

    }

    @Override
    public void addListener() {

    }

    @Override
    public void setView(int tag, int state, Object object) {
        // State 1 with a non-null object is a reply to handle; state 0 is a failed request, which
        // is handled after the switch.
        switch (tag) {
            case 23://获取后台提交定位
                if (state == 1 && object != null) {
                    CommonResponseBean bean = (CommonResponseBean) object;
                    if (bean.getCode() == 0) {
                        isShowLocation = false;
                        // Data is expected as "latitude,longitude": "30.5,114.3" gives latitude
                        // 30.5 and longitude 114.3, which are displayed, reverse geocoded into
                        // tvAddress, marked and zoomed to at level 18.
                        if (!bean.getData().equals("")) {
                            initHead("编辑");
                            String[] result = bean.getData().split(",");
                            getLatitude = Double.parseDouble(result[0]);
                            getLongtitude = Double.parseDouble(result[1]);
                            tvLatitude.setText("" + getLatitude);
                            tvLongitude.setText("" + getLongtitude);
                            locationLatLng = new LatLng(getLatitude, getLongtitude);
                            locationLatLonPoint = new LatLonPoint(getLatitude, getLongtitude);
                            getAddress(locationLatLonPoint);
                            showCarMarker(locationLatLng);
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(locationLatLng,
                                    18.0F);
                            GaoDeMap.animateCamera(cameraUpdate);
                        } else {
                            isShowLocation = true;
                            initHead("提交");
                        }
                        if (bean.getData().equals("")) {
                            isShowLocation = true;
                            initHead("提交");
                        }
                    }
                    // Any nonzero code falls back to submit mode, so device fixes are displayed
                    // again, and the server message is shown.
                    if (bean.getCode() != 0) {
                        isShowLocation = true;
                        initHead("提交");
                        ToastUtil.show(bean.getMsg());
                    }
                }
                break;

            case 24://提交定位
                if (state == 1 && object != null) {
                    CommonResponseBean bean = (CommonResponseBean) object;
                    // Both branches close the loading dialog that commitLocation opened.
                    if (bean.getCode() == 0) {
                        dismissLoadingDialog();
                        ToastUtil.show("定位提交成功!");
                    } else {
                        dismissLoadingDialog();
                        ToastUtil.show(bean.getMsg());
                    }
                }
                break;
        }
        // Runs for every tag, so a failed request of either kind shows the generic failure toast.
        if (state == 0) {
            httpRequestFailToast();
        }
    }


    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    /**
     * 初始化高德地图
     *
     * @param savedInstanceState
     */
    private void initGaoDeMap(@Nullable Bundle savedInstanceState) {
        // The listener must be set before getAddress is used, because search results only come
        // back through onRegeocodeSearched.
        geocoderSearch = new GeocodeSearch(this);//初始化地理编码
        geocoderSearch.setOnGeocodeSearchListener(this);//设置监听
        GaoDeMap = locationMv.getMap();
        // MapView needs the activity lifecycle forwarded to it, starting here and continuing in
        // onResume, onPause, onSaveInstanceState and onDestroy.
        locationMv.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            // A request is made only when both fine and coarse location are missing; otherwise the
            // location layer starts at once, and after a request it starts from
            // onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager
                    .PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MyApplication.getInstance(),
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
            } else {
                showCurrentLocation();
            }
        }
    }

    /**
     * 显示到手机当前位置
     */
    private void showCurrentLocation() {
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.showMyLocation(true);//设置是否显示定位小蓝点
        GaoDeMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        uiSettings = GaoDeMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//隐藏缩放按钮
        // Registering this activity as the location source makes the map call activate when the
        // layer is enabled on the next line, and deactivate when it is turned off.
        GaoDeMap.setLocationSource(this);//设置定位的监听
        GaoDeMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;//控制地图
        // Drops any client left from an earlier activation, so only one client runs at a time.
        releaseLocationClient();
        mLocationClient = new AMapLocationClient(MyApplication.getInstance());
        mLocationClient.setLocationListener(this);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度
        mLocationOption.setInterval(0);//设置定位间隔
        // Together with the zero interval, each activation yields a single fix rather than
        // continuous updates.
        mLocationOption.setOnceLocation(true);//设置只定位一次
        mLocationOption.setOnceLocationLatest(true);//单次定位返回最新的定位结果
        mLocationOption.setNeedAddress(true);//返回地址信息
        mLocationOption.setMockEnable(true);//设置允许模拟位置
        mLocationOption.setLocationCacheEnable(true);//启用定位缓存
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }


    @Override
    public void deactivate() {
        mListener = null;
        releaseLocationClient();
    }

    private void releaseLocationClient() {
        // The null check lets activate, deactivate and onDestroy all call this whether or not a
        // client exists; nulling the field makes a second call do nothing.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (mListener != null) {
                // Error code 0 marks a successful fix; locaxy is set only here, so commitLocation
                // never sends a failed fix.
                if (aMapLocation.getErrorCode() == 0) {
                    aMapLocation.getLocationType();//定位类型
                    double latitude = aMapLocation.getLatitude();
                    double longitude = aMapLocation.getLongitude();
                    float accuracy = aMapLocation.getAccuracy();//定位精度
                    String address = aMapLocation.getAddress();//详细地址信息
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // Recorded even when isShowLocation is false, so in edit mode the submit sends
                    // this device fix, not the saved position on screen.
                    locaxy = latitude + "," + longitude;
                    if (isShowLocation) {
                        tvLatitude.setText("" + latitude);
                        tvLongitude.setText("" + longitude);
                        tvAddress.setText(address);
                        locationLatLng = new LatLng(latitude, longitude);
                        showCarMarker(locationLatLng);
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(locationLatLng,
                                18.0F);
                        GaoDeMap.animateCamera(cameraUpdate);
                    }
                } else {
                    // A failed fix keeps any earlier locaxy and only blanks the display in submit
                    // mode.
                    if (isShowLocation) {
                        tvLongitude.setText("暂无");
                        tvLatitude.setText("暂无");
                        tvAddress.setText("暂无");
                    }
                    LogUtil.i("location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    }

    /**
     * 设置标题栏及右侧按钮
     */
    private void initHead(String commitTV) {
        // Each call rebuilds the title bar, and the right button's listener captures commitTV, so
        // the most recent call decides which prompt a tap opens; any text other than the two
        // checked opens none.
        InitTitleLayout2.getInstance().initRightButtonByActivity(this,
                PrefUtil.getString(this, "agencyname", ""),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                }, commitTV, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commitTV != null) {
                            if (commitTV.equals("提交")) {
                                remindFirstCommitLocation();//第一次提交定位信息

                            } else if (commitTV.equals("编辑")) {
                                remindEditCommitLocation();//编辑再次提交定位信息
                            }
                        }
                    }
                });

    }

    /**
     * 显示定位点标记
     */
    protected void showCarMarker(LatLng latlng) {
        // 设置新的定位点标记
        if (mCarMarker != null) {
            // 清除上一次的定位图标
            mCarMarker.remove();
        }
        // The icon bitmap is created once and reused for every later marker.
        if (null == mCarBmp) {
            mCarBmp = BitmapDescriptorFactory.fromResource(R.drawable.icon_loctaion);
        }
        markerOption = new MarkerOptions().icon(mCarBmp).position(latlng).draggable(true);
        // Only one marker exists at a time: the previous one is removed above, and the new one is
        // kept in mCarMarker for the next call to remove.
        mCarMarker = GaoDeMap.addMarker(markerOption);
    }

    /**
     * 第一次提交定位信息
     */
    private void remindFirstCommitLocation() {
        // Confirming calls commitLocation; cancelling only closes the dialog.
        new CustomDialog2.Builder(this).setTitle(R.string.title_ts).setMessage("是否在展厅内提交定位信息？")
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                commitLocation();//提交定位
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * 编辑提交定位
     */
    private void remindEditCommitLocation() {
        // Same flow as the first-submit prompt, with a message about review; confirming runs the
        // same commitLocation.
        new CustomDialog2.Builder(this).setTitle(R.string.title_ts).setMessage("更改展厅定位信息需要审核，是否更改")
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                commitLocation();//提交定位
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * 提交定位
     */
    private void commitLocation() {
        // Without a successful fix there is nothing to send, so the user is told and neither the
        // request nor the loading dialog is started.
        if (locaxy == null) {
            ToastUtil.show("暂无定位信息");
            return;
        }
        // Dismissed in setView's tag 24 branch.
        showLoadingDialog(getString(R.string.loading_data));
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PrefUtil.getString(this, "uid", ""));//用户id
        map.put("agencyid", PrefUtil.getString(this, "agencyid", ""));//用户所属机构id
        map.put("action", "agecnyspotpos");//接口名称
        // Only a successful fix reaches this point.
        map.put("localxy", locaxy);//纬度，经度
        // Its reply is handled by setView under tag 24.
        HttpRequest.getInstance().commitShowRoomLocation(map, this);
    }


    /**
     * 权限处理
     *
     * @param requestCode  请求码
     * @param permissions  请求权限名称
     * @param grantResults 权限数据
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION:
                // The location layer starts if at least one of the two permissions was granted; a
                // toast appears for each denied one for which the system advises showing a
                // rationale.
                boolean granted = false;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            ToastUtil.show("权限未申请");
                        }
                    } else {
                        granted = true;
                    }
                }
                if (granted) {
                    showCurrentLocation();//显示用户现在当前
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int code) {
        // Only code 1000 is treated as a completed search; any other code is shown raw in a toast,
        // and the address text is left as it was.
        if (code == 1000) {
            if (result != null && result.getRegeocodeAddress() != null &&
                    result.getRegeocodeAddress().getFormatAddress() != null) {
                String addressName = result.getRegeocodeAddress().getFormatAddress();
                tvAddress.setText(addressName);
            } else {
                ToastUtil.show("没有结果");
                tvAddress.setText("暂无");
            }
        } else {
            ToastUtil.show("" + code);
        }
    }

    /**
     * 逆编码定位
     */
    public void getAddress(LatLonPoint latLonPoint) {
        // Results arrive asynchronously in onRegeocodeSearched, which writes tvAddress; only the
        // server's saved position is geocoded here, while device fixes take their address from the
        // fix itself.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示坐标系
        geocoderSearch.getFromLocationAsyn(query);// 异步逆地理编码请求
    }

}
