/*
 * Tests the storefront-inspection screen for user 1021. The phone is placed at a chosen latitude,
 * the screen opens for task 303 and car d3001, and a storefront picture is shot through
 * IDCardActivityTest.shoot. The commit is refused beyond 150 m of the showroom and accepted
 * nearer. Order matters: placePhone comes before open, settle before photographing, and a photo
 * before a successful commit. The last test also checks the saved photo and the inspection list
 * through ZCDianJianListActivityTest.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class DoorDianJainDetailActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.signIn("1021", "", "", "", "", "", "");
    }

    /** Lets the location fix and the showroom's reply arrive. */
    static void settle() throws InterruptedException {
        // The test idles the main looper every 20 ms for half a second so that callbacks posted
        // from other threads get to run. A single idle would miss work that arrives after it.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    static <T extends android.app.Activity> T open(Class<T> screen, String taskid, String carid, String state) {
        // carState "0" opens a new inspection. The last test opens with "1" after a successful
        // commit and expects a retake to be refused.
        Intent intent = new Intent().putExtra("taskid", taskid).putExtra("carid", carid).putExtra("carState", state)
                .putExtra("arctic", "春季促销物料");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void photograph(android.app.Activity activity, int view, String picture) throws Exception {
        // The camera answer is read from the file getSaveFile6 returns, so shoot copies the
        // picture there first. The helper then waits for the upload toast and resets toasts, so
        // later assertions see only new ones.
        File output = FileUtil.getSaveFile6(activity.getApplication());
        IDCardActivityTest.shoot(activity, view, picture, output);
        AppTestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传图片成功"));
        ShadowToast.reset();
    }

    /** The phone asked for the location permission when the screen opened; the user allows it. */
    static void allowAtThePrompt(android.app.Activity activity) {
        // The test denied location before opening, so the screen asked for permission. The same
        // permissions are granted, and an int array of zeros reports each one as
        // PERMISSION_GRANTED, whose value is 0.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
    }

    @Test
    public void aStorefrontAllowedToLocateAtThePromptIsStillRefusedFrom400m() throws Exception {
        // placePhone grants both location permissions, so they are denied again to force the
        // prompt. Allowing them at the prompt must still yield the 400 m fix and the same refusal.
        GaoDeLocationActivityTest.placePhone(31.2436, 121.49);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        DoorDianJainDetailActivity far = open(DoorDianJainDetailActivity.class, "303", "d3001", "0");
        allowAtThePrompt(far);
        settle();
        photograph(far, R.id.iv_door_photo, "stubs/phone/pictures/storefront.png");
        far.findViewById(R.id.tv_right_commit).performClick();
        assertEquals("误差超过150米的范围不予以提交！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStorefrontPhotoIsRefusedFrom400mSavedFrom40mAndShownWhenDone() throws Exception {
        // the showroom of jx0202 is at 31.24, 121.49; 0.0036° of latitude is about 400 m
        GaoDeLocationActivityTest.placePhone(31.2436, 121.49);
        DoorDianJainDetailActivity far = open(DoorDianJainDetailActivity.class, "303", "d3001", "0");
        settle();
        photograph(far, R.id.iv_door_photo, "stubs/phone/pictures/storefront.png");
        far.findViewById(R.id.tv_right_commit).performClick();
        assertEquals("误差超过150米的范围不予以提交！", ShadowToast.getTextOfLatestToast());

        // 31.24036 is 0.00036° north of 31.24, about 40 m, which is inside the 150 m limit.
        GaoDeLocationActivityTest.placePhone(31.24036, 121.49);
        final DoorDianJainDetailActivity near = open(DoorDianJainDetailActivity.class, "303", "d3001", "0");
        settle();
        // Committing before any picture is taken is refused, even near the showroom.
        near.findViewById(R.id.tv_right_commit).performClick();
        assertEquals("门头图片为空！", ShadowToast.getTextOfLatestToast());
        photograph(near, R.id.iv_door_photo, "stubs/phone/pictures/storefront.png");
        near.findViewById(R.id.tv_right_commit).performClick();
        // Success is read both from the toast and from the screen finishing.
        AppTestSupport.waitFor(() -> "提交成功！！".equals(ShadowToast.getTextOfLatestToast()) && near.isFinishing());

        final ImageView photo = open(DoorDianJainDetailActivity.class, "303", "d3001", "1").findViewById(R.id.iv_door_photo);
        // the layout's placeholder is a BitmapDrawable; the saved photo comes through Glide
        AppTestSupport.waitFor(() -> photo.getDrawable() instanceof GlideBitmapDrawable);
        photo.performClick();
        assertEquals("已经点检过的门头不能再次拍照上传点检！", ShadowToast.getTextOfLatestToast());

        // The list for 1021 must then have four rows, with the third (index 2) reading as the
        // March storefront task marked done. The row text also serves as the assertion message.
        final ListView list = ZCDianJianListActivityTest.list(ZCDianJianListActivityTest.open("1021"));
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        assertTrue(ZCDianJianListActivityTest.row(list, 2), ZCDianJianListActivityTest.row(list, 2).equals("三月门头点检 完成"));
    }
}
