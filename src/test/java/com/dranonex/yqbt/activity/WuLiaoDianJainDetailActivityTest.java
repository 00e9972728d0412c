/*
 * Drives the material check detail screen through helpers of DoorDianJainDetailActivityTest and
 * GaoDeLocationActivityTest. Each step opens the screen with a task id, item id and state, lets it
 * settle, attaches photos, then taps commit and reads the latest toast. One test places the phone
 * about 0.0032 degrees of latitude north of the other test's spot and denies location first, then
 * allows it at the prompt, and expects the distance refusal. The other shows that three photos are
 * required. It also shows that a committed item reopened with state "1" shows its title, loads all
 * three photos and refuses a retake.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class WuLiaoDianJainDetailActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.signIn("1021", "", "", "", "", "", "");
    }

    @Test
    public void materialAllowedToLocateAtThePromptIsStillRefusedFrom400m() throws Exception {
        GaoDeLocationActivityTest.placePhone(31.2436, 121.49);
        // Permissions are denied first so that the grant comes only through the prompt, which
        // allowAtThePrompt answers.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // State "0" opens the item as not yet checked; the second test reopens the same item with
        // "1" to see it done.
        WuLiaoDianJainDetailActivity far = DoorDianJainDetailActivityTest.open(WuLiaoDianJainDetailActivity.class, "304", "w3001", "0");
        DoorDianJainDetailActivityTest.allowAtThePrompt(far);
        DoorDianJainDetailActivityTest.settle();
        DoorDianJainDetailActivityTest.photograph(far, R.id.iv_first_photo, "stubs/phone/pictures/material.png");
        DoorDianJainDetailActivityTest.photograph(far, R.id.iv_second_photo, "stubs/phone/pictures/storefront.png");
        DoorDianJainDetailActivityTest.photograph(far, R.id.iv_third_photo, "stubs/phone/pictures/material.png");
        far.findViewById(R.id.tv_right_commit).performClick();
        assertEquals("误差超过150米的范围不予以提交！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void threeMaterialPhotosAreNeededAndShownWhenDone() throws Exception {
        GaoDeLocationActivityTest.placePhone(31.24036, 121.49);
        final WuLiaoDianJainDetailActivity activity = DoorDianJainDetailActivityTest.open(WuLiaoDianJainDetailActivity.class, "304", "w3001", "0");
        DoorDianJainDetailActivityTest.settle();
        DoorDianJainDetailActivityTest.photograph(activity, R.id.iv_first_photo, "stubs/phone/pictures/material.png");
        // Only the first and third slots are filled here, so the commit below is refused with the
        // three-photo toast. Filling the second slot afterwards lets the commit through.
        DoorDianJainDetailActivityTest.photograph(activity, R.id.iv_third_photo, "stubs/phone/pictures/storefront.png");
        activity.findViewById(R.id.tv_right_commit).performClick();
        assertEquals("请按要求上传3张照片", ShadowToast.getTextOfLatestToast());
        DoorDianJainDetailActivityTest.photograph(activity, R.id.iv_second_photo, "stubs/phone/pictures/material.png");
        activity.findViewById(R.id.tv_right_commit).performClick();
        // The commit completes asynchronously, so the wait needs both the success toast and the
        // activity finishing.
        AppTestSupport.waitFor(() -> "提交成功！！".equals(ShadowToast.getTextOfLatestToast()) && activity.isFinishing());

        final WuLiaoDianJainDetailActivity done = DoorDianJainDetailActivityTest.open(WuLiaoDianJainDetailActivity.class, "304", "w3001", "1");
        assertEquals("春季促销物料", ((android.widget.TextView) done.findViewById(R.id.tv_head_title)).getText().toString());
        final int[] photos = {R.id.iv_first_photo, R.id.iv_second_photo, R.id.iv_third_photo};
        // A slot counts as loaded only once Glide has put a GlideBitmapDrawable in it; an empty
        // slot or any other drawable keeps the wait going.
        AppTestSupport.waitFor(() -> {
            for (int id : photos) {
                if (!(((ImageView) done.findViewById(id)).getDrawable() instanceof GlideBitmapDrawable)) {
                    return false;
                }
            }
            return true;
        });
        // Tapping a photo of an item that is already checked shows the refusal toast instead of
        // taking a new picture.
        done.findViewById(R.id.iv_second_photo).performClick();
        assertEquals("已经点检过的物料不能再次拍照上传点检！", ShadowToast.getTextOfLatestToast());
    }
}
