/*
 * Sends the notification-opened broadcast to the app's own package with role 1 stored, then idles
 * the main looper so the receiver runs. It checks that the started activity is
 * OtherMainJdActivity, carrying the alert text and FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.dranonex.yqbt.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dranonex.yqbt.activity.OtherMainJdActivity;
import com.dranonex.yqbt.utils.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JpushReceiverTest {

    @Test
    public void anOpenedNotificationOpensTheMainScreenOfTheUsersRole() {
        Application app = RuntimeEnvironment.getApplication();
        PrefUtil.putString(app, "role", "1");
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.ALERT", "新客户到店"));
        // sendBroadcast only queues the delivery; idling the main looper runs the receiver.
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(OtherMainJdActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("新客户到店", opened.getStringExtra("cn.jpush.android.ALERT"));
        // Masking the flags checks CLEAR_TOP whatever other flags are also set.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
