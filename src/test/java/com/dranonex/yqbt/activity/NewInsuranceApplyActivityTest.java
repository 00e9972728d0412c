/*
 * Robolectric tests of the new insurance application form, plus helpers that other screen tests
 * reuse. signIn writes the dealer user's preferences, and pick chooses a picker row. confirmInput
 * reads and accepts the VIN confirm dialog, and text reads a view. Each test opens the form, idles
 * once, and then drives a VIN photo, the pickers and save. A read VIN fills the car and customer
 * fields. Saving stores an application found by its apply number in Insurance.APPLICATIONS. The
 * tests also cover refusing a 16-character VIN, a blank picture, a car that already has a live
 * application, and a short compulsory phone number.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.utils.PrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.server.Backend;
import stub.server.Insurance;

@RunWith(RobolectricTestRunner.class)
public class NewInsuranceApplyActivityTest {

    /** Signs 张伟 of dealer jx0101 in, as the login stores him. */
    static void signIn() {
        AppTestSupport.signIn("1001", "张伟", "和信汽车销售服务有限公司", "13800001111", "销售顾问", "", "");
        // The agency id and name are stored in addition to what AppTestSupport.signIn writes,
        // because the applications tests use dealer jx0101.
        PrefUtil.putString(org.robolectric.RuntimeEnvironment.getApplication(), "agencyid", "jx0101");
        PrefUtil.putString(org.robolectric.RuntimeEnvironment.getApplication(), "agencyname", "和信汽车销售服务有限公司");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the row, then row n of the picker it opens, then 完成. */
    static void pick(Activity a, int row, int n) {
        a.findViewById(row).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ListView) picker.findViewById(R.id.options1)).performItemClick(null, n, n);
        picker.findViewById(R.id.tv_finish).performClick();
    }

    /** The input of the confirm dialog on top, and its 确定. */
    static String confirmInput() {
        Dialog d = ShadowDialog.getLatestDialog();
        String shown = ((EditText) d.findViewById(R.id.dialog_input)).getText().toString();
        // The shown text is captured before 确定 is pressed, so it is the value the confirm dialog
        // displayed.
        d.findViewById(R.id.dialog_positive).performClick();
        return shown;
    }

    private NewInsuranceApplyActivity open() {
        signIn();
        NewInsuranceApplyActivity a = Robolectric.buildActivity(NewInsuranceApplyActivity.class).setup().get();
        ShadowLooper.idleMainLooper(); // the OCR token
        return a;
    }

    private void photographVin(NewInsuranceApplyActivity a, String picture) throws Exception {
        // VIN photos go to the file from getSaveFile4, and the policy photo later goes to the file
        // from getSaveFile5.
        IDCardActivityTest.shoot(a, R.id.iv_take_photo, picture, FileUtil.getSaveFile4(a));
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aVinReadFromAPictureFillsTheCarAndSavingStoresTheCompulsoryPolicy() throws Exception {
        NewInsuranceApplyActivity a = open();
        photographVin(a, "stubs/phone/pictures/vin.png");
        assertEquals("LSVAU2180N2183456", confirmInput());
        // The car series arrives after a lookup by the confirmed VIN, so it is awaited. The next
        // two fields come from the same reply.
        AppTestSupport.waitFor(() -> "途观L".equals(text(a, R.id.et_che_xi)));
        assertEquals("1200", text(a, R.id.et_changjia_discount));
        assertEquals("赵磊", text(a, R.id.et_che_customer));

        pick(a, R.id.rl_insurance_type, 1); // 交强险
        pick(a, R.id.rl_insurance_policy, 0);
        a.findViewById(R.id.rb_brand_yes).performClick();
        // Company picker row 1 is the choice that the final asserts expect stored as the company
        // number.
        pick(a, R.id.rl_insurance_company, 1);
        ((TextView) a.findViewById(R.id.et_force_price)).setText("950");
        ((TextView) a.findViewById(R.id.et_force_customer_phone)).setText("13900001234");
        IDCardActivityTest.shoot(a, R.id.drawee_img, "stubs/phone/pictures/policy.png", FileUtil.getSaveFile5(a));
        // String.valueOf turns a null toast into "null", so the wait keeps polling instead of
        // throwing before any toast exists.
        AppTestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传图片成功"));
        a.findViewById(R.id.btn_save).performClick();
        // An apply number starting with "BX" appears only once the save reply has been handled.
        AppTestSupport.waitFor(() -> text(a, R.id.tv_apply_no).startsWith("BX"));

        Map<String, String> saved = null;
        // The stored application is found by the apply number shown on screen. If none matched,
        // saved would stay null and the first assert would throw NullPointerException.
        for (Map<String, String> app : Insurance.APPLICATIONS.values()) {
            if (app.get("applyno").equals(text(a, R.id.tv_apply_no))) {
                saved = app;
            }
        }
        assertEquals("0", saved.get("state"));
        assertEquals("0", saved.get("type"));
        assertEquals("交强险", saved.get("insurancetype"));
        assertEquals("PAIC", saved.get("insurancecompanyno"));
        assertEquals("950", saved.get("forceamount"));
        assertTrue(saved.get("forcepic").startsWith("upload/insurance/"));
        assertFalse(saved.containsKey("busamount")); // business fields go only with business insurance
    }

    @Test
    public void aDraftSavedBeforeAnyPictureIsUploadedIsKept() throws Exception {
        NewInsuranceApplyActivity a = open();
        // A save with nothing filled in and no picture still gets an apply number, so drafts are
        // kept.
        a.findViewById(R.id.btn_save).performClick();
        AppTestSupport.waitFor(() -> text(a, R.id.tv_apply_no).startsWith("BX"));
    }

    @Test
    public void aVinOf16CharactersIsRefusedAndAPictureWithoutTextAsksForAnother() throws Exception {
        NewInsuranceApplyActivity a = open();
        photographVin(a, "stubs/phone/pictures/vin16.png");
        confirmInput();
        assertEquals("输入的vin格式不对,请再次确认！", ShadowToast.getTextOfLatestToast());
        // Idling lets the screen clear the VIN field after the refusal toast.
        ShadowLooper.idleMainLooper();
        assertEquals("", text(a, R.id.et_insurance_vin));

        // A picture with no readable text yields the parse failure toast instead of a confirm
        // dialog.
        IDCardActivityTest.shoot(a, R.id.iv_take_photo, "stubs/phone/pictures/blank.png", FileUtil.getSaveFile4(a));
        AppTestSupport.waitFor(() -> "解析失败,请重新识别文字".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCarWithALiveApplicationMayNotApplyAgain() throws Exception {
        NewInsuranceApplyActivity a = open();
        photographVin(a, "stubs/phone/pictures/vin_applied.png");
        confirmInput();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
        assertEquals("该车辆不符合新保申请规范", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        // The car field stays empty, so the refused VIN did not fill the form.
        assertEquals("", text(a, R.id.et_che_xi));
    }

    @Test
    public void aWrongCompulsoryPhoneIsNotSavedWithBothPolicies() throws Exception {
        NewInsuranceApplyActivity a = open();
        pick(a, R.id.rl_insurance_type, 2); // 交强险+商业险
        ((TextView) a.findViewById(R.id.et_busy_customer_phone)).setText("13900001234");
        ((TextView) a.findViewById(R.id.et_force_customer_phone)).setText("1390000123");
        a.findViewById(R.id.btn_save).performClick();
        // The toast is read straight after the tap with no wait, because the phone check runs on
        // the screen before any request.
        assertEquals("请输入正确的交强险保险人手机号码", ShadowToast.getTextOfLatestToast());
    }

    /**
     * JUnit runs this before each test wherever it sits in the class. Backend is started before
     * open() signs in.
     */
    @Before
    public void setUp() {
        Backend.start();
    }
}
