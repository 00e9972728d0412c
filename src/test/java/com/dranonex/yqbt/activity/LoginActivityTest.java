/*
 * Robolectric tests of the login screen. The local signIn() types the company code, account and
 * password into the real form and taps login. The first test checks what a successful login
 * stores: the next screen and its chart extra, the user preferences, the serialised login bean and
 * the push alias. The second test shows the server's error toast for a wrong password, then checks
 * that an emptied password field is refused on the screen.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.utils.PrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    private static LoginActivity signIn(String agencyid, String account, String pwd) {
        // Unlike the shared helper that writes preferences directly, this one goes through the
        // form, so the login request itself is under test.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_gsdm)).setText(agencyid);
        ((EditText) activity.findViewById(R.id.et_wdzh)).setText(account);
        ((EditText) activity.findViewById(R.id.et_mm)).setText(pwd);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void aReportOnlyUserIsStoredAndRoutedToTheStatisticsMainScreen() throws Exception {
        final LoginActivity activity = signIn("jx0101", "zhaolei", "222222");
        // The login activity finishing marks that the reply was handled and the next screen
        // started.
        AppTestSupport.waitFor(() -> activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtherMainJdActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isChart", false));
        assertEquals("1030", PrefUtil.getString(activity, "uid", ""));
        assertEquals("赵磊", PrefUtil.getString(activity, "username", ""));
        assertEquals("20301", PrefUtil.getString(activity, "ndealerid", ""));
        assertEquals("1", PrefUtil.getString(activity, "role", ""));
        assertEquals("1", PrefUtil.getString(activity, "is_auto_login", ""));
        assertTrue(PrefUtil.getString(activity, "loginbean", "").contains("\"uid\":\"1030\""));
        // The push alias is set to the same uid that was stored in preferences.
        assertEquals("1030", JPushInterface.getAlias());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndAnEmptyFieldIsRefusedOnTheScreen() throws Exception {
        final LoginActivity activity = signIn("jx0101", "zhaolei", "000000");
        AppTestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No activity is started after the error, so the user stays on the login form.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Pending main-looper work from the failed attempt is drained, so the toast read at the
        // end comes from the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_mm)).setText("");
        activity.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal is read after one idle with no waitFor, because it comes from the screen's
        // own check and not from a server reply.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }
}
