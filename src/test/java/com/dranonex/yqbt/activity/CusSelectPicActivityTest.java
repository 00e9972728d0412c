/*
 * Tests the screen that picks gallery photos and uploads them to customer C0002. Each pick taps
 * the grid's last cell and answers the ACTION_PICK request with a file Uri, and the head's right
 * button then uploads. The grid ends with an add cell, so after picks its count is the number of
 * photos plus one. Uploaded photos are checked by opening the look screen from
 * CusLookPicActivityTest for the same customer.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class CusSelectPicActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.signIn("1001", "", "", "", "", "", "");
    }

    private static CusSelectPicActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CusSelectPicActivity.class).putExtra("custid", "C0002");
        return Robolectric.buildActivity(CusSelectPicActivity.class, intent).setup().get();
    }

    /** Taps the add slot (the last cell) and answers the gallery with the file. */
    private static void pick(CusSelectPicActivity activity, String file) {
        GridView grid = activity.findViewById(R.id.workjobs_addpicture_gv);
        // The add slot is the last cell, so its index is count - 1, which moves down one place
        // after each pick.
        int last = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(last, null, grid), last, last);
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, ask.getAction());
        // receiveResult hands the answer to the activity as the gallery would, with a file: Uri as
        // the picked data.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(file))));
    }

    @Test
    public void picksTwoPhotosAndUploadsThemToTheCustomer() throws Exception {
        final CusSelectPicActivity activity = open();
        pick(activity, "stubs/server/photos/C0001/1.png");
        pick(activity, "stubs/server/photos/C0001/2.png");
        GridView grid = activity.findViewById(R.id.workjobs_addpicture_gv);
        // Two photos plus the add slot make three cells.
        assertEquals(3, grid.getAdapter().getCount());

        activity.findViewById(R.id.tv_head_rightBtn).performClick();
        AppTestSupport.waitFor(activity::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        final GridView look = CusLookPicActivityTest.open("C0002").findViewById(R.id.workjobs_addpicture_gv);
        // The look screen must then list exactly the two uploaded photos, which holds only if
        // C0002 had none before this test.
        AppTestSupport.waitFor(() -> look.getAdapter() != null && look.getAdapter().getCount() == 2);
    }

    @Test
    public void aDeletedPhotoIsNotUploaded() {
        CusSelectPicActivity activity = open();
        pick(activity, "stubs/server/photos/C0001/3.png");
        GridView grid = activity.findViewById(R.id.workjobs_addpicture_gv);
        // Cell 0 is the picked photo, and its cancel button removes it, leaving only the add slot.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.cancelButtonImg).performClick();
        assertEquals(1, grid.getAdapter().getCount());

        activity.findViewById(R.id.tv_head_rightBtn).performClick();
        // With nothing to upload, the button shows a toast and the screen stays open.
        assertEquals("请先选择照片", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }
}
