/*
 * Signs in as user 1001 and opens the customer-photo screen for a custid. It waits for the grid's
 * adapter to fill, then checks the thumbnail addresses and the large-photo popup. It also checks
 * the toasts shown for another user's customer and for an unreachable service. open is
 * package-visible so that CusSelectPicActivityTest can view uploaded photos through it.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.http.customhttp.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class CusLookPicActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.signIn("1001", "", "", "", "", "", "");
    }

    /**
     * Passes the customer id as the custid extra. The photos load asynchronously, so callers wait
     * on the grid instead of reading it right away.
     */
    static CusLookPicActivity open(String custid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CusLookPicActivity.class).putExtra("custid", custid);
        return Robolectric.buildActivity(CusLookPicActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheCustomersThumbnailsAndATapOpensTheLargePhoto() throws Exception {
        CusLookPicActivity activity = open("C0001");
        final GridView grid = activity.findViewById(R.id.workjobs_addpicture_gv);
        // Customer C0001 is expected to have three photos. Item 1 is the second thumbnail,
        // 2_s.png, under the SCRM_URL base.
        AppTestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        assertEquals("客户照片", ((android.widget.TextView) activity.findViewById(R.id.tv_head_title)).getText().toString());
        assertEquals(URL.SCRM_URL + "upload/customer/C0001/2_s.png", grid.getAdapter().getItem(1));

        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        // The popup is taken from the application shadow as the latest one shown, and tapping its
        // image view must close it.
        final PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // the large photo loads (a wrong address would leave the image empty)
        AppTestSupport.waitFor(() -> ((ImageView) popup.getContentView()).getDrawable() != null);
        popup.getContentView().performClick();
        assertTrue(!popup.isShowing());
    }

    @Test
    public void anotherUsersCustomerShowsTheServersMessage() throws Exception {
        // Signing in as 1002 replaces the user set in setUp, so C0001 is no longer this user's
        // customer.
        AppTestSupport.signIn("1002", "", "", "", "", "", "");
        open("C0001");
        AppTestSupport.waitFor(() -> "客户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anUnreachableServiceShowsTheFailureToast() throws Exception {
        String base = URL.SCRM_URL;
        // Port 1 on the loopback address is not served, so the request fails. The static base is
        // restored in finally so that later tests reach the Backend again.
        URL.SCRM_URL = "http://127.0.0.1:1/";
        try {
            open("C0001");
            AppTestSupport.waitFor(() -> "服务器发生异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            URL.SCRM_URL = base;
        }
    }
}
