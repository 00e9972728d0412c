/*
 * Robolectric tests drive the car-insurance renewal form against the stub backend. They check that
 * a typed VIN fills the car and customer and that saving stores a type-1 renewal. They also check
 * that a VIN whose renewal is still live is turned away with a dialog, and that a VIN read from a
 * photo fills the car after one confirm. Each test builds the activity, idles the main looper,
 * then polls with AppTestSupport.waitFor, because the lookups and uploads answer off the main
 * thread.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;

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
public class OldInsuranceApplyActivityTest {

    @Before
    public void setUp() {
        // The stub server is started before the shared sign-in helper, so it is already up when
        // the activity sends its first requests.
        Backend.start();
        NewInsuranceApplyActivityTest.signIn();
    }

    @Test
    public void aTypedVinFillsTheCarAndTheRenewalIsSaved() throws Exception {
        OldInsuranceApplyActivity a = Robolectric.buildActivity(OldInsuranceApplyActivity.class).setup().get();
        ShadowLooper.idleMainLooper(); // the OCR token
        a.findViewById(R.id.et_insurance_vin).performClick();
        ((TextView) a.findViewById(R.id.et_insurance_vin)).setText("LSGKB54H2LV334455");
        // The model and customer come from the stub's record for this VIN, so the test waits until
        // the asynchronous lookup has written them.
        AppTestSupport.waitFor(() -> "英朗".equals(NewInsuranceApplyActivityTest.text(a, R.id.et_che_xi)));
        assertEquals("郑浩", NewInsuranceApplyActivityTest.text(a, R.id.et_che_customer));

        // List index 1 is what the saved record later reports as type "1".
        NewInsuranceApplyActivityTest.pick(a, R.id.rl_insurance_type, 1); // 交强险
        // The picture goes into the file FileUtil.getSaveFile5 names, and the test waits for the
        // upload toast before it taps save.
        IDCardActivityTest.shoot(a, R.id.drawee_img, "stubs/phone/pictures/policy.png", FileUtil.getSaveFile5(a));
        AppTestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传图片成功"));
        a.findViewById(R.id.btn_save).performClick();
        // A number starting with "BX" on screen shows that the save came back from the server.
        AppTestSupport.waitFor(() -> NewInsuranceApplyActivityTest.text(a, R.id.tv_apply_no).startsWith("BX"));
        // Scans every stored application for the number shown. If none matches, saved stays null
        // and the assertions below fail with a NullPointerException rather than a clear message.
        Map<String, String> saved = null;
        for (Map<String, String> app : Insurance.APPLICATIONS.values()) {
            if (app.get("applyno").equals(NewInsuranceApplyActivityTest.text(a, R.id.tv_apply_no))) {
                saved = app;
            }
        }
        assertEquals("1", saved.get("type"));
        assertEquals("LSGKB54H2LV334455", saved.get("vin"));
    }

    @Test
    public void aTypedVinWithALiveRenewalMayNotApplyAgain() throws Exception {
        OldInsuranceApplyActivity a = Robolectric.buildActivity(OldInsuranceApplyActivity.class).setup().get();
        ShadowLooper.idleMainLooper(); // the OCR token
        a.findViewById(R.id.et_insurance_vin).performClick();
        ((TextView) a.findViewById(R.id.et_insurance_vin)).setText("LFV2A21K5M4098765");
        // Waits until the dialog exists and its message view is inflated, so the text can be read.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
        assertEquals("该车辆不符合续保申请规范", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        // The rejected VIN leaves the car model empty: no lookup result reaches the form.
        assertEquals("", NewInsuranceApplyActivityTest.text(a, R.id.et_che_xi));
    }

    @Test
    public void aVinReadFromAPictureIsLookedUpOnce() throws Exception {
        OldInsuranceApplyActivity a = Robolectric.buildActivity(OldInsuranceApplyActivity.class).setup().get();
        ShadowLooper.idleMainLooper(); // the OCR token
        // The photo lands in the file FileUtil.getSaveFile4 names, from which the VIN is read.
        IDCardActivityTest.shoot(a, R.id.iv_take_photo, "stubs/phone/pictures/vin.png", FileUtil.getSaveFile4(a));
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog offers the recognised VIN, and confirming it starts the lookup.
        NewInsuranceApplyActivityTest.confirmInput();
        AppTestSupport.waitFor(() -> "途观L".equals(NewInsuranceApplyActivityTest.text(a, R.id.et_che_xi)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog of a second lookup
    }
}
