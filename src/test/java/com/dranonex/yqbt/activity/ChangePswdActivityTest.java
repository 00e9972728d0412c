/*
 * Drives the change-password screen with Robolectric against the Backend started before each test.
 * Every form uses the same agency code and account, and each test reads the outcome from the toast
 * and from whether the screen finishes. The tests share the server's password, so a later step in
 * a test depends on an earlier change having taken effect. Each test that changes the password
 * ends by changing it back to 123456, the old password every form here begins from.
 */
package com.dranonex.yqbt.activity;

import static com.dranonex.yqbt.activity.RegActivityTest.toast;
import static com.dranonex.yqbt.activity.RegActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.utils.PrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class ChangePswdActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Builds a fresh screen, fills all five fields and taps submit. The result is read afterwards
     * through toast(), imported from RegActivityTest, and through isFinishing() on the returned
     * activity.
     */
    private static ChangePswdActivity change(String oldPswd, String newPswd, String repeat) {
        ChangePswdActivity a = Robolectric.buildActivity(ChangePswdActivity.class).setup().get();
        type(a, R.id.et_gsdm, "jx0101");
        type(a, R.id.et_wdzh, "13800001111");
        type(a, R.id.et_old_pswd, oldPswd);
        type(a, R.id.et_new_pswd, newPswd);
        type(a, R.id.et_new_pswd_re, repeat);
        a.findViewById(R.id.btn_submit).performClick();
        return a;
    }

    @Test
    public void afterAChangeOnlyTheNewPasswordIsTaken() throws Exception {
        ChangePswdActivity first = change("123456", "abc888", "abc888");
        toast("修改成功");
        assertTrue(first.isFinishing());
        // This attempt reuses 123456 as the old password after the first change made abc888
        // current, so it must be refused and the screen must stay open.
        ChangePswdActivity again = change("123456", "xyz000", "xyz000");
        toast("原密码错误");
        assertFalse(again.isFinishing());
        // the new one is the password now: change it back
        ChangePswdActivity back = change("abc888", "123456", "123456");
        toast("修改成功");
        assertTrue(back.isFinishing());
    }

    @Test
    public void theNextStartSignsInWithTheNewPassword() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // signed in as LoginActivity stores it
        PrefUtil.putString(context, "is_auto_login", "1");
        PrefUtil.putString(context, "agencyid", "jx0101");
        PrefUtil.putString(context, "loginname", "13800001111");
        PrefUtil.putString(context, "pwd", "123456");
        // pwd above still holds 123456. For the welcome screen below to reach OtherMainActivity
        // while the server password is abc888, this change must replace what the next start signs
        // in with.
        change("123456", "abc888", "abc888");
        toast("修改成功");

        final WelcomeActivity next = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Waiting until the welcome screen finishes lets its sign-in complete before the password
        // is restored below. The activity it started is checked only afterwards.
        AppTestSupport.waitFor(next::isFinishing);
        change("abc888", "123456", "123456");
        toast("修改成功");
        assertEquals(OtherMainActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTwoNewPasswordsMustBeEqual() throws Exception {
        // The repeat differs from the new password in its last character, so the mismatch toast
        // shows and the screen stays open.
        ChangePswdActivity a = change("123456", "abc888", "abc889");
        toast("两次输入的新密码不一致");
        assertFalse(a.isFinishing());
    }
}
