/*
 * Exercises the car check detail screen for task 301 and car c3001. open starts it with a state
 * extra plus the car's series, configuration and colour. Typing a VIN into et_vin makes the screen
 * look the car up and fill the series field, and the tests wait for that before adding photos
 * through iv_photo_upload. The commit is refused without a position, with an unknown VIN, and with
 * fewer than three photos. A full commit finishes the screen; reopening with state "1" shows the
 * saved result, remark, VIN and position.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class ZCDianJianDetailActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.signIn("1021", "", "", "", "", "", "");
    }

    /**
     * The extras are the same in every call here except carState, which is "0" for a new check and
     * "1" for a finished one.
     */
    private static ZCDianJianDetailActivity open(String state) {
        Intent intent = new Intent().putExtra("taskid", "301").putExtra("carid", "c3001").putExtra("carState", state)
                .putExtra("title", "T77").putExtra("arctic", "1.5T 自动豪华型").putExtra("carcolor", "珠光白");
        return Robolectric.buildActivity(ZCDianJianDetailActivity.class, intent).setup().get();
    }

    private static EditText field(ZCDianJianDetailActivity activity, int id) {
        // findViewById's generic return type lets the result be typed as EditText by inference.
        return activity.findViewById(id);
    }

    @Test
    public void aCarIsNotSavedWhileThePhoneHasNoPosition() throws Exception {
        // Permission is granted, but placePhone is not called in this test, so the screen has no
        // position and the commit hits the distance refusal.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        final ZCDianJianDetailActivity activity = open("0");
        DoorDianJainDetailActivityTest.settle();
        field(activity, R.id.et_vin).setText("LFV2A21K7L4000001");
        AppTestSupport.waitFor(() -> "T77".equals(field(activity, R.id.et_che_xi).getText().toString()));
        // Each photograph on iv_photo_upload adds one picture. Three are added so that the photo
        // count is not what stops the commit.
        DoorDianJainDetailActivityTest.photograph(activity, R.id.iv_photo_upload, "stubs/phone/pictures/storefront.png");
        DoorDianJainDetailActivityTest.photograph(activity, R.id.iv_photo_upload, "stubs/phone/pictures/material.png");
        DoorDianJainDetailActivityTest.photograph(activity, R.id.iv_photo_upload, "stubs/phone/pictures/storefront.png");
        activity.findViewById(R.id.tv_right_commit).performClick();
        assertEquals("误差超过150米的范围不予以提交！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCarFoundByVinWithThreePhotosIsSavedAndShownWhenDone() throws Exception {
        GaoDeLocationActivityTest.placePhone(31.24036, 121.49);
        final ZCDianJianDetailActivity activity = open("0");
        DoorDianJainDetailActivityTest.settle();
        field(activity, R.id.et_vin).setText("LFV2A21K7L4009999");
        // This VIN finds no car, so the lookup answers with the not-found toast.
        AppTestSupport.waitFor(() -> "未查询到该车辆信息".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.tv_right_commit).performClick();
        // With no car found, the commit asks for a valid VIN before the photo check is reached.
        assertEquals("请输入正确的VIN码查询车辆！", ShadowToast.getTextOfLatestToast());

        field(activity, R.id.et_vin).setText("LFV2A21K7L4000001");
        AppTestSupport.waitFor(() -> "T77".equals(field(activity, R.id.et_che_xi).getText().toString()));
        assertEquals("1.5T 自动豪华型", field(activity, R.id.et_che_peizhi).getText().toString());
        assertEquals("珠光白", field(activity, R.id.et_car_color).getText().toString());
        DoorDianJainDetailActivityTest.photograph(activity, R.id.iv_photo_upload, "stubs/phone/pictures/storefront.png");
        DoorDianJainDetailActivityTest.photograph(activity, R.id.iv_photo_upload, "stubs/phone/pictures/material.png");
        activity.findViewById(R.id.tv_right_commit).performClick();
        // Two photos are one short, so the three-photo toast appears; the third photo is added
        // next.
        assertEquals("请按要求上传3张照片", ShadowToast.getTextOfLatestToast());
        DoorDianJainDetailActivityTest.photograph(activity, R.id.iv_photo_upload, "stubs/phone/pictures/storefront.png");
        field(activity, R.id.et_check_result).setText("合格");
        field(activity, R.id.et_bei_zhu).setText("漆面完好");
        activity.findViewById(R.id.tv_right_commit).performClick();
        AppTestSupport.waitFor(() -> "提交成功！！".equals(ShadowToast.getTextOfLatestToast()) && activity.isFinishing());

        final ZCDianJianDetailActivity done = open("1");
        AppTestSupport.waitFor(() -> "合格".equals(field(done, R.id.et_check_result).getText().toString()));
        assertEquals("LFV2A21K7L4000001", field(done, R.id.et_vin).getText().toString());
        assertEquals("T77", field(done, R.id.et_che_xi).getText().toString());
        assertEquals("漆面完好", field(done, R.id.et_bei_zhu).getText().toString());
        // The position comes from placePhone(31.24036, 121.49) and is shown with six decimals, so
        // 121.49 reads as 121.490000.
        assertEquals("北纬31.240360° 东经121.490000°", field(done, R.id.car_location).getText().toString());
    }
}
