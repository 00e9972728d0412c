/*
 * Drives the registration screen under Robolectric against the Backend, which Backend.start()
 * starts before each test. fill builds a new activity and fills it field by field, and pick
 * chooses entries from the list dialogs the selector views open. finish requests the SMS code,
 * types the code AppTestSupport.smsCode gives for that phone, answers the photo-pick request with
 * a small temporary file and submits. Each test then waits for the toast the screen shows in
 * reply.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class RegActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Casts to TextView, so the same helper fills EditText inputs and plain TextView labels.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void toast(String text) throws InterruptedException {
        // Only the most recent toast counts, so a matching toast that has since been replaced by
        // another one does not end the wait.
        AppTestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps a view and then the item with that text in the list that comes up. */
    static void pick(Activity a, int id, String item) throws InterruptedException {
        // Counting shown dialogs before the click lets the wait pass only for a dialog this click
        // opened, not for one left from an earlier pick.
        int before = ShadowDialog.getShownDialogs().size();
        a.findViewById(id).performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getShownDialogs().size() > before
                && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            // Compares with equals on the adapter's item, so "江苏" matches only an entry whose item
            // equals exactly that string.
            if (item.equals(list.getItemAtPosition(i))) {
                // Passes i as both position and row id, and uses the laid-out child at i as the
                // clicked view.
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        // An entry that is not in the list fails the test and names it, as in "no 上海".
        throw new AssertionError("no " + item);
    }

    /** Sends the code to the phone, types it, chooses an ID card photo and submits. */
    static void finish(Activity a, String phone, int phoneId, int idCardId) throws Exception {
        type(a, phoneId, phone);
        a.findViewById(R.id.btn_yzm).performClick();
        // Waiting for the sent toast makes sure the code request has finished before the code for
        // this phone is read.
        toast("验证码已发送");
        type(a, R.id.et_yzm, AppTestSupport.smsCode(phone));
        a.findViewById(idCardId).performClick();
        // The ID card view must start a request for a result; its intent is checked to be
        // ACTION_PICK and then answered with the temporary file's file: Uri.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        File photo = File.createTempFile("idcard", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {1, 2, 3});
        }
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowLooper.idleMainLooper(); // the views take the next tap only after a frame
        a.findViewById(R.id.btn_submit).performClick();
    }

    private RegActivity fill(String phone) throws Exception {
        // Each call builds a new activity, so the second registration in a test starts from an
        // empty form.
        RegActivity a = Robolectric.buildActivity(RegActivity.class).setup().get();
        type(a, R.id.et_gsdm, "jx0101");
        type(a, R.id.et_jxsmc, "和信汽车销售服务有限公司");
        pick(a, R.id.tv_jxs_dq, "华东大区");
        pick(a, R.id.tv_jxs_qy, "江苏");
        pick(a, R.id.tv_reg_gw, "销售顾问");
        pick(a, R.id.tv_reg_md, "和信苏州店");
        // The phone goes into et_wdzh here, and finish types it there again before requesting the
        // code.
        type(a, R.id.et_wdzh, phone);
        type(a, R.id.et_pswd, "abc123");
        type(a, R.id.et_re_pswd, "abc123");
        return a;
    }

    @Test
    public void aSalespersonRegistersOnceAndTheAccountNameIsThenTaken() throws Exception {
        RegActivity a = fill("13700001111");
        finish(a, "13700001111", R.id.et_wdzh, R.id.btn_idcard);
        toast("注册成功");
        assertTrue(a.isFinishing());

        // The same phone registered a second time in the same test gets the taken-account toast,
        // and the screen stays open.
        RegActivity again = fill("13700001111");
        finish(again, "13700001111", R.id.et_wdzh, R.id.btn_idcard);
        toast("该账号已被注册");
        assertFalse(again.isFinishing());
    }

    @Test
    public void anAreaManagerChoosesACoverageInsteadOfAStore() throws Exception {
        RegActivity a = fill("13700002222");
        // Switching the choice from "销售顾问" to "区域经理" hides layMd, and submitting then asks for a
        // tv_gxfw choice instead.
        pick(a, R.id.tv_reg_gw, "区域经理");
        assertEquals(View.GONE, a.layMd.getVisibility());
        a.findViewById(R.id.btn_submit).performClick();
        toast("请选择管辖范围");
        pick(a, R.id.tv_gxfw, "上海");
        // another region empties the area and the coverage chosen in the old one
        pick(a, R.id.tv_jxs_dq, "华北大区");
        assertEquals("", a.tvJxsQy.getText().toString());
        assertEquals("", a.tvGxfw.getText().toString());
    }

    @Test
    public void theFormIsCheckedBeforeSending() throws Exception {
        RegActivity a = fill("13700003333");
        // A password mismatch is reported before the missing code is. Once the passwords match,
        // the code is asked for. Only a fully submitted form reaches the server's check of
        // et_gsdm.
        type(a, R.id.et_re_pswd, "abc124");
        a.findViewById(R.id.btn_submit).performClick();
        toast("两次输入的密码不一致");
        type(a, R.id.et_re_pswd, "abc123");
        a.findViewById(R.id.btn_submit).performClick();
        toast("请输入验证码");
        type(a, R.id.et_gsdm, "nosuch");
        finish(a, "13700003333", R.id.et_wdzh, R.id.btn_idcard);
        toast("公司代码不存在");
    }
}
