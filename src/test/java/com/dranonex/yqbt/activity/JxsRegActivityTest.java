/*
 * Robolectric test of registration and sign-in, chained in one flow. A dealer administrator
 * registers first, and the success toast carries a company code starting with "jx". A second
 * registration screen then opens the manufacturer form, and the test checks that this form refuses
 * an empty submit before it is filled and sent. The code in that second toast is fed to the login
 * screen. After signing in, the mine tab's staff address book button must open
 * PersonContact2Activity. The type, pick, finish and toast helpers come from RegActivityTest.
 */
package com.dranonex.yqbt.activity;

import static com.dranonex.yqbt.activity.RegActivityTest.finish;
import static com.dranonex.yqbt.activity.RegActivityTest.pick;
import static com.dranonex.yqbt.activity.RegActivityTest.toast;
import static com.dranonex.yqbt.activity.RegActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class JxsRegActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void aDealerAdministratorRegistersAndAManufacturerAccountIsAppliedForFromThereAndSignsInAsTheManufacturers() throws Exception {
        JxsRegActivity jxs = Robolectric.buildActivity(JxsRegActivity.class).setup().get();
        type(jxs, R.id.et_jxsmc, "恒通汽车");
        pick(jxs, R.id.tv_jxs_dq, "华北大区");
        pick(jxs, R.id.tv_jxs_qy, "北京");
        type(jxs, R.id.et_glyxm, "王强");
        type(jxs, R.id.et_zhmm, "pw8888");
        type(jxs, R.id.et_zhmm_re, "pw8888");
        finish(jxs, "13600001111", R.id.et_sjh, R.id.iv_jxs_idcard);
        // The activity finishing after the toast shows that a successful registration closes the
        // form.
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("注册成功，公司代码：jx"));
        assertTrue(jxs.isFinishing());

        JxsRegActivity other = Robolectric.buildActivity(JxsRegActivity.class).setup().get();
        other.findViewById(R.id.tv_sqcjzh).performClick();
        // The manufacturer form is reached through the started intent, and that intent is reused
        // to build it so it gets the same extras.
        Intent next = shadowOf(other).getNextStartedActivity();
        assertEquals(CjRegActivity.class.getName(), next.getComponent().getClassName());
        CjRegActivity cj = Robolectric.buildActivity(CjRegActivity.class, next).setup().get();
        cj.findViewById(R.id.btn_submit).performClick();
        // An empty submit is stopped at the first check, the region, before any field is filled.
        toast("请选择大区");
        pick(cj, R.id.tv_jxs_dq, "华东大区");
        pick(cj, R.id.tv_jxs_qy, "上海");
        pick(cj, R.id.tv_cj_gw, "厂家督导");
        type(cj, R.id.et_glyxm, "赵敏");
        type(cj, R.id.et_zhmm, "pw9999");
        type(cj, R.id.et_zhmm_re, "pw9999");
        finish(cj, "13600002222", R.id.et_sjh, R.id.iv_jxs_idcard);
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("注册成功，公司代码："));
        assertTrue(cj.isFinishing());

        // signed in with the code it was told, the new account's address book is the manufacturer's
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The company code is whatever follows the fixed success prefix of the latest toast, so
        // the login uses exactly the code the server issued.
        type(login, R.id.et_gsdm, ShadowToast.getTextOfLatestToast().substring("注册成功，公司代码：".length()));
        type(login, R.id.et_wdzh, "13600002222");
        type(login, R.id.et_mm, "pw9999");
        login.findViewById(R.id.btn_login).performClick();
        AppTestSupport.waitFor(login::isFinishing);
        // The main screen is built from the intent the login started.
        OtherMainActivity main = Robolectric.buildActivity(OtherMainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        main.findViewById(R.id.btn_ygtxl).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the tap's debouncer lets the next tap through
        assertEquals(PersonContact2Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
