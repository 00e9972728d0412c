/*
 * Covers the location-publishing screen reached from the inspection list for user 1009. placePhone
 * grants location permissions and sets a last-known GPS fix. The list asks for a location to be
 * published before its storefront task, the screen shows and submits the fix, and the task then
 * opens DoorDianJainDetailActivity. A final step opens the screen again and expects the published
 * place in edit mode rather than the phone's new position.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class GaoDeLocationActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /** The phone is at this place, and the app may know it. */
    static void placePhone(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The fix is set only as the GPS provider's last known location, so the screen reads it
        // without any live update arriving.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aDealerWithoutAShowroomPublishesWhereThePhoneIsBeforeAStorefrontInspection() throws Exception {
        placePhone(31.225, 121.48);
        ZCDianJianListActivity listScreen = ZCDianJianListActivityTest.open("1009");
        final ListView list = ZCDianJianListActivityTest.list(listScreen);
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Tapping the only task shows a dialog, and its positive button starts the location screen
        // for a result.
        ZCDianJianListActivityTest.tap(list, 0);
        ZCDianJianListActivityTest.click(ShadowDialog.getLatestDialog(), R.id.dialog_positive);
        Intent request = shadowOf(listScreen).getNextStartedActivityForResult().intent;
        assertEquals(GaoDeLocationActivity.class.getName(), request.getComponent().getClassName());

        // The screen is built from the recorded request, so it gets whatever extras the list put
        // on it.
        final GaoDeLocationActivity activity = Robolectric.buildActivity(GaoDeLocationActivity.class, request).setup().get();
        AppTestSupport.waitFor(() -> "31.225".equals(text(activity, R.id.tv_latitude)));
        assertEquals("121.48", text(activity, R.id.tv_longitude));
        // The address line shows both coordinates with six decimals, so 31.225 becomes 31.225000.
        assertEquals("北纬31.225000° 东经121.480000°", text(activity, R.id.tv_address));
        assertEquals("提交", text(activity, R.id.tv_right_commit));
        activity.findViewById(R.id.tv_right_commit).performClick();
        ZCDianJianListActivityTest.click(ShadowDialog.getLatestDialog(), R.id.dialog_positive);
        AppTestSupport.waitFor(() -> "定位提交成功!".equals(ShadowToast.getTextOfLatestToast()));

        // the list asks again when the screen closes; the storefront task then opens
        shadowOf(listScreen).receiveResult(request, Activity.RESULT_CANCELED, null);
        // The tap is repeated inside waitFor because the list's new answer arrives asynchronously.
        // Until it does, a tap does not start the storefront screen.
        AppTestSupport.waitFor(() -> {
            ZCDianJianListActivityTest.tap(list, 0);
            Intent next = shadowOf(listScreen).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(DoorDianJainDetailActivity.class.getName());
        });

        // opened again, the screen shows the published place for editing
        placePhone(31.3, 121.5);
        // This time the screen is built without the list's intent, and the phone now sits at 31.3,
        // 121.5. Showing 31.225 proves the screen loads the published place rather than the
        // current fix.
        final GaoDeLocationActivity again = Robolectric.buildActivity(GaoDeLocationActivity.class).setup().get();
        AppTestSupport.waitFor(() -> "编辑".equals(text(again, R.id.tv_right_commit)));
        assertEquals("31.225", text(again, R.id.tv_latitude));
    }
}
