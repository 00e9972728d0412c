/*
 * Robolectric tests of the insurance application detail screen. Each test seeds one application
 * with application(), opens the screen for it with open(), waits until the fields have loaded,
 * then taps a button or shoots a VIN photo. It then checks either the seeded map or a dialog. The
 * map stored in Insurance.APPLICATIONS is the same object the test holds, so anything the server
 * side writes, such as a new state or memo, can be read straight from it. setUp starts Backend and
 * signs the dealer user in before each test builds a screen.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stub.server.Backend;
import stub.server.Insurance;

@RunWith(RobolectricTestRunner.class)
public class InsuranceApplyDetailActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        NewInsuranceApplyActivityTest.signIn();
    }

    /** A compulsory-policy application of dealer jx0101, stored on the server as the given id. */
    static Map<String, String> application(String id, String type, String state, String signDate) {
        Map<String, String> a = new HashMap<>();
        // Keys and values alternate in one flat array, and the loop below pairs kv[i] with kv[i +
        // 1]. The apply number and compulsory policy number are derived from the id: "d2" gives
        // "BXd2" and "PDZAd2". The signing date comes in as a parameter.
        String[] kv = {"id", id, "applyno", "BX" + id, "agencyid", "jx0101", "agencyname", "和信汽车销售服务有限公司",
                "type", type, "state", state, "vin", "LSVAU2180N2189999", "name", "赵磊", "phone", "13900001234",
                "car", "途观L", "arctic", "SVW6471", "brand", "上汽大众", "selldate", "2026-11-28", "sellagencyid", "jx0101",
                "sellagencyname", "和信汽车销售服务有限公司", "promotion", "新车首年保险厂家支持", "insurancetype", "交强险",
                "isbrand", "1", "insurancecompany", "人保财险", "insurancecompanyno", "PICC", "ownerdate", "2026-11-29",
                "selldiscountstand", "1200", "forceowner", "赵磊", "forceownerphone", "13900001234", "forcesigndate", signDate,
                "forcesignno", "PDZA" + id, "forceamount", "950", "forcepic", "upload/insurance/202612/p.png", "memo", ""};
        for (int i = 0; i < kv.length; i += 2) {
            a.put(kv[i], kv[i + 1]);
        }
        // The map is put into the server's store and then returned unchanged, so server-side
        // updates to this application show up in the caller's reference.
        Insurance.APPLICATIONS.put(id, a);
        return a;
    }

    private static InsuranceApplyDetailActivity open(Map<String, String> a) {
        // The type and state strings are parsed into int extras "mode" and "state". A non-numeric
        // value would throw NumberFormatException before the screen is built.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InsuranceApplyDetailActivity.class)
                .putExtra("applyId", a.get("id")).putExtra("applyNo", a.get("applyno"))
                .putExtra("mode", Integer.parseInt(a.get("type"))).putExtra("state", Integer.parseInt(a.get("state")));
        return Robolectric.buildActivity(InsuranceApplyDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aSubmittedApplicationIsWithdrawn() throws Exception {
        // Type "1" with state "1" is the case in which the detail button is labelled as a
        // withdraw. The assert below expects it to move the state from "1" to "2".
        Map<String, String> a = application("d1", "1", "1", "2026-12-01");
        InsuranceApplyDetailActivity detail = open(a);
        // The VIN appearing in its field shows that the detail load finished, so the button label
        // is read only after the data arrived.
        AppTestSupport.waitFor(() -> "LSVAU2180N2189999".equals(NewInsuranceApplyActivityTest.text(detail, R.id.et_insurance_vin)));
        assertEquals("撤回", NewInsuranceApplyActivityTest.text(detail, R.id.btn_back_modify));
        detail.findViewById(R.id.btn_back_modify).performClick();
        AppTestSupport.waitFor(() -> "撤回成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", a.get("state"));
    }

    @Test
    public void aReturnedApplicationIsChangedAndSaved() throws Exception {
        // Type "0" with state "2" puts the same button into save mode. Saving writes the edited
        // memo but leaves the compulsory policy number as seeded.
        Map<String, String> a = application("d2", "0", "2", "2026-12-01");
        InsuranceApplyDetailActivity detail = open(a);
        AppTestSupport.waitFor(() -> "赵磊".equals(NewInsuranceApplyActivityTest.text(detail, R.id.et_che_customer)));
        ((TextView) detail.findViewById(R.id.et_bei_zhu)).setText("保单号已更正");
        detail.findViewById(R.id.btn_back_modify).performClick();
        AppTestSupport.waitFor(() -> "保单号已更正".equals(a.get("memo")));
        assertEquals("PDZAd2", a.get("forcesignno"));
    }

    @Test
    public void aRescannedVinWithALiveApplicationIsRefused() throws Exception {
        Map<String, String> a = application("d3", "0", "2", "2026-12-01");
        InsuranceApplyDetailActivity detail = open(a);
        AppTestSupport.waitFor(() -> "赵磊".equals(NewInsuranceApplyActivityTest.text(detail, R.id.et_che_customer)));
        ShadowLooper.idleMainLooper(); // the OCR token
        // The rescanned picture carries a VIN that already has a live application. The screen
        // should refuse it after the VIN is confirmed, rather than refill the form.
        IDCardActivityTest.shoot(detail, R.id.iv_take_photo, "stubs/phone/pictures/vin_applied.png", FileUtil.getSaveFile4(detail));
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        NewInsuranceApplyActivityTest.confirmInput();
        // Confirming the VIN is followed by a second dialog, so the test waits until the latest
        // dialog has a message view.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
        assertEquals("该车辆不符合新保申请规范", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
    }
}
