/*
 * Drives the phone-binding screen under Robolectric against the Backend started in setUp, signed
 * in as user 1002. Each test types into fields by view id, clicks the buttons and waits on toasts
 * through the static toast helper of RegActivityTest. The code to enter is read from the server's
 * SMS inbox for the number, so the send-code click must come before smsCode is called.
 */
package com.dranonex.yqbt.activity;

import static com.dranonex.yqbt.activity.RegActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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
public class BindTelephoneActivityTest {

    private BindTelephoneActivity activity;

    @Before
    public void setUp() {
        Backend.start();
        // Only uid carries a value; every other pref is stored as an empty string.
        AppTestSupport.signIn("1002", "李娜", "", "", "", "", "");
        activity = Robolectric.buildActivity(BindTelephoneActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void theCodeSentToThePhoneBindsIt() throws Exception {
        type(R.id.et_sjh, "13900001234");
        activity.findViewById(R.id.btn_yzm).performClick();
        toast("验证码已发送");
        // After a send, the code button stays disabled while the test goes on.
        assertFalse(activity.btnYzm.isEnabled());
        type(R.id.et_mm, "654321");
        type(R.id.et_yzm, AppTestSupport.smsCode("13900001234"));
        activity.findViewById(R.id.btn_submit).performClick();
        toast("绑定成功");
        assertTrue(activity.isFinishing());
        assertEquals("13900001234", PrefUtil.getString(RuntimeEnvironment.getApplication(), "bind_phone", ""));
    }

    @Test
    public void aWrongPasswordOrCodeIsRefused() throws Exception {
        type(R.id.et_sjh, "13900005678");
        activity.findViewById(R.id.btn_yzm).performClick();
        toast("验证码已发送");
        String code = AppTestSupport.smsCode("13900005678");
        type(R.id.et_mm, "000000");
        type(R.id.et_yzm, code);
        activity.findViewById(R.id.btn_submit).performClick();
        toast("密码错误");
        type(R.id.et_mm, "654321");
        // Picks a six-digit code that always differs from the real one: if the sent code is 111111
        // the wrong one is 222222, otherwise 111111, so the refusal never depends on chance.
        type(R.id.et_yzm, code.equals("111111") ? "222222" : "111111");
        activity.findViewById(R.id.btn_submit).performClick();
        toast("验证码错误");
        // Neither refusal closes the screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theFieldsAreCheckedBeforeSending() throws Exception {
        // Seven digits fail the phone format check as soon as the code button is pressed.
        type(R.id.et_sjh, "1390000");
        activity.findViewById(R.id.btn_yzm).performClick();
        toast("手机号格式不正确");
        // The phone is still the seven-digit one here, yet the toast asks for the password, so
        // with the password empty the submit stops on it first.
        activity.findViewById(R.id.btn_submit).performClick();
        toast("请输入登录密码");
        type(R.id.et_mm, "654321");
        type(R.id.et_sjh, "13900001234");
        activity.findViewById(R.id.btn_submit).performClick();
        toast("请输入验证码");
    }
}
