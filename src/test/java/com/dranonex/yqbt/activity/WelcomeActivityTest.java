/*
 * Checks where the welcome screen leads once its countdown ends, running under Robolectric with
 * Backend started before each test. nextAfterCountdown builds and sets up a WelcomeActivity, waits
 * until it is finishing, and then returns the intent it started last. Stored preferences decide
 * the target. With the auto-login keys set, the app signs in, opens OtherMainActivity and stores
 * the role and subid from the reply. With nothing stored, it opens LoginActivity. The third test
 * leaves early and then pumps the main looper for three seconds, to show that no delayed start
 * fires afterwards.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.utils.PrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    private static Intent nextAfterCountdown() throws Exception {
        final WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The started intent is read only after the activity is finishing, so the start made when
        // the countdown ends has already happened.
        AppTestSupport.waitFor(() -> activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theStoredAccountSignsInByItselfOnTheNextStart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PrefUtil.putString(context, "is_auto_login", "1");
        PrefUtil.putString(context, "agencyid", "jx0101");
        PrefUtil.putString(context, "loginname", "13800001111");
        PrefUtil.putString(context, "pwd", "123456");

        Intent next = nextAfterCountdown();
        assertEquals(OtherMainActivity.class.getName(), next.getComponent().getClassName());
        // The default of true in getBooleanExtra means this passes only if the extra is present
        // and set to false.
        assertFalse(next.getBooleanExtra("isChart", true));
        assertEquals("0", PrefUtil.getString(context, "role", ""));
        assertEquals("S1001", PrefUtil.getString(context, "axb_subid", ""));
    }

    @Test
    public void withoutAStoredSignInTheSignInScreenOpens() throws Exception {
        assertEquals(LoginActivity.class.getName(), nextAfterCountdown().getComponent().getClassName());
    }

    @Test
    public void leavingTheWelcomeScreenBeforeTheCountdownEndsOpensNothingLater() throws Exception {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity activity = controller.get();
        activity.onBackPressed();
        controller.pause().stop().destroy();

        // Three seconds of real time pass, with the main looper idled every 20 ms, so any callback
        // the countdown posted gets its chance to run.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
