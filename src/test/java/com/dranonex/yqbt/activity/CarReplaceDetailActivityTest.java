/*
 * Tests reopening a stored car replacement application in its detail screen, which is opened with
 * an id, a number and a state. One test adds a draft through the form API, reopens it and changes
 * the sale type. It then checks that another person's ID card is refused at submit while the
 * owner's card submits, and reads the record back. The other test opens a seeded, submitted record
 * and expects no submit button and no picker. The post helper sends forms as user 1001 and is
 * shared with CarReplaceApplyActivityTest.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.utils.PrefUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class CarReplaceDetailActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.signIn("1001", "张伟", "", "", "销售顾问", "", "");
        PrefUtil.putString(RuntimeEnvironment.getApplication(), "agencyid", "jx0101");
    }

    /** Posts a form of user 1001 to the stand-in's apih5/SecondCar and answers its reply. */
    static JSONObject post(String form) throws Exception {
        // The form is appended as given, so callers must encode any value that holds form
        // separators, as the pic JSON is encoded below.
        return AppTestSupport.post("apih5/SecondCar", "uid=1001&" + form);
    }

    /**
     * Passing state 0 opens a draft that can be edited; state 1 opens read-only, as the second
     * test checks.
     */
    private static CarReplaceDetailActivity open(String id, int state) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarReplaceDetailActivity.class)
                .putExtra("applyId", id).putExtra("applyNo", "ZH").putExtra("state", state);
        return Robolectric.buildActivity(CarReplaceDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aSavedApplicationReopensAndIsSubmittedWithTheNewSaleTypeAndTheOwnersCardOnly() throws Exception {
        // A JSON array with one attachment, URL-encoded so that its quotes, colons and commas
        // reach the server as a single form value.
        String pic = URLEncoder.encode("[{\"code\":\"01\",\"name\":\"旧机动车行驶证\",\"pic\":\"upload/secondcar/20301/2003/V1/a.png\"}]", "UTF-8");
        String id = post("action=add&name=王芳&vin=V1&engineno=E1&nature=非营运&licensedate=2014-5-6&cardname=身份证"
                + "&cardno=110101199003071234&phone=13912345678&customertype=个人&brandname=一汽-大众&brandcode=QY01"
                + "&carname=大众&car=PP0101&arcticname=速腾&arctic=CX010101&arcticbz=白色&ownerdate=2014-5-6"
                + "&factorydate=2014-3-1&invoicedate=2020-2-20&mileage=56000&selltype=零售&carprocureprice=60000"
                + "&carsellprice=65000&onlinecar=0&pic=" + pic).getJSONObject("data").getString("id");
        CarReplaceDetailActivity activity = open(id, 0);
        // The screen fills from a read request, so the test waits for the name before reading
        // other fields.
        AppTestSupport.waitFor(() -> "王芳".equals(CarReplaceApplyActivityTest.text(activity, R.id.et_xingshi_name)));
        // The licensedate sent as 2014-5-6 is shown zero-padded.
        assertEquals("2014-05-06", CarReplaceApplyActivityTest.text(activity, R.id.et_fazheng_date));

        CarReplaceApplyActivityTest.pick(activity, R.id.rl_sale_type, 1); // 转售
        // another person's card is refused at the scan, and its number typed by hand at submit
        CarReplaceApplyActivityTest.shoot(activity, R.id.rl_customer_take_photo, "stubs/phone/pictures/idcard_other.png");
        ((TextView) activity.findViewById(R.id.et_card_id)).setText("110101198807071234");
        // Counts the toasts first so the refusal is seen even though the scan just showed the same
        // text.
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.btn_commit).performClick();
        AppTestSupport.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("行驶证和身份证姓名不一致！", ShadowToast.getTextOfLatestToast());
        // Rescanning the owner's card replaces the typed number, and the next submit succeeds.
        CarReplaceApplyActivityTest.shoot(activity, R.id.rl_customer_take_photo, "stubs/phone/pictures/idcard.png");
        activity.findViewById(R.id.btn_commit).performClick();
        AppTestSupport.waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful submit, the screen starts the list screen.
        assertEquals(CarReplaceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        JSONObject data = post("action=read&id=" + id).getJSONObject("data");
        assertEquals(1, data.getInt("state"));
        assertEquals("转售", data.getString("selltype"));
        // The server returns the date as 2014-05-06T00:00:00, so licensedate keeps its value
        // through the edit.
        assertEquals("2014-05-06T00:00:00", data.getString("licensedate"));
        // The attachment path sent with the draft comes back unchanged after the submit.
        assertEquals("upload/secondcar/20301/2003/V1/a.png", data.getJSONArray("pic").getJSONObject(0).getString("pic"));
    }

    @Test
    public void aSubmittedApplicationOpensReadOnly() throws Exception {
        CarReplaceDetailActivity activity = open("1", 1); // seeded, submitted
        AppTestSupport.waitFor(() -> "赵磊".equals(CarReplaceApplyActivityTest.text(activity, R.id.et_xingshi_name)));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_commit).getVisibility());
        assertEquals("提交", CarReplaceApplyActivityTest.text(activity, R.id.btn_apply_no));
        // Holding the latest dialog before the tap lets assertSame prove the tap opened no new
        // dialog, whether or not one was shown earlier.
        Dialog shown = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.rl_sale_type).performClick(); // no picker
        assertSame(shown, ShadowDialog.getLatestDialog());
    }
}
