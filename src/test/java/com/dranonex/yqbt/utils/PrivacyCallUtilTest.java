/*
 * Tests calling a customer through a privacy number. signIn stores the user plus agencyid,
 * axb_subid and axb_pool_key, and each test then runs toTel or the reception page's actiontotel.
 * With CALL_PHONE granted, the bound number is called with ACTION_CALL; without it, the same
 * number opens with ACTION_DIAL. Account and binding errors end in toasts, which
 * callAndExpectToast checks.
 */
package com.dranonex.yqbt.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.activity.ReceptionActivity;
import com.dranonex.yqbt.js2android.JsToAndroidUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class PrivacyCallUtilTest {
    private Activity activity;

    @Before
    public void setUp() {
        Backend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // A bare Activity hosts PrivacyCallUtil, so its started intents and the toasts can be
        // read.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Stores what the login stores for the privacy call. */
    private static void signIn(String uid, String agencyid, String subid, String poolKey) {
        Context context = RuntimeEnvironment.getApplication();
        AppTestSupport.signIn(uid, "", "", "", "", "", "");
        PrefUtil.putString(context, "agencyid", agencyid);
        PrefUtil.putString(context, "axb_subid", subid);
        PrefUtil.putString(context, "axb_pool_key", poolKey);
    }

    private void callAndExpectToast(String tel, final String toast) throws Exception {
        new PrivacyCallUtil(activity).toTel(tel);
        AppTestSupport.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theReceptionPageCallsTheCustomerThroughThePrivacyNumber() throws Exception {
        signIn("1001", "jx0101", "S1001", "FC100001");
        final ReceptionActivity reception = Robolectric.buildActivity(ReceptionActivity.class).setup().get();
        // Drains whatever intent the page started while loading, so the next read is the call.
        shadowOf(reception).getNextStartedActivity(); // whatever the page opened while loading
        new JsToAndroidUtil(reception).actiontotel("13912345678", 1);
        final Intent[] call = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait.
        AppTestSupport.waitFor(() -> (call[0] = shadowOf(reception).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CALL, call[0].getAction());
        // The number called is the privacy number from the reply, not the customer's 13912345678.
        assertEquals("tel:17012340001", call[0].getDataString());
    }

    @Test
    public void aDealerWithNoBalanceLeftIsRefused() throws Exception {
        signIn("1021", "jx0202", "S1003", "FC100002");
        callAndExpectToast("13912345678", "账户余额不足，请联系管理员充值");
    }

    @Test
    public void bindingErrorsShowAliyunsMeaning() throws Exception {
        signIn("1002", "jx0101", "S1001", "FC100001");
        callAndExpectToast("13912345678", "未开通隐私号");
        // The same agency with a pool key the reply does not know gives a different error toast
        // than user 1002 did.
        signIn("1001", "jx0101", "S1001", "FC999999");
        callAndExpectToast("13912345678", "号码不存在");
    }

    @Test
    public void withoutThePhonePermissionThePrivacyNumberOpensInTheDialer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        signIn("1001", "jx0101", "S1001", "FC100001");
        new PrivacyCallUtil(activity).toTel("13912345678");
        final Intent[] dial = new Intent[1];
        // Each getNextStartedActivity removes one intent, so the wait skips any other intent until
        // one with ACTION_DIAL appears.
        AppTestSupport.waitFor(() -> (dial[0] = shadowOf(activity).getNextStartedActivity()) != null
                && Intent.ACTION_DIAL.equals(dial[0].getAction()));
        assertEquals("tel:17012340001", dial[0].getDataString());
    }
}
