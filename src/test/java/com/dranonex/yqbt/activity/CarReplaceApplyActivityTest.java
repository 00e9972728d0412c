/*
 * Drives the car replacement application form end to end against the Backend, signed in as a sales
 * user whose dealer ids are stored in prefs. The package-private helpers are shared with
 * CarReplaceDetailActivityTest: shoot answers a camera request by copying a picture to the path
 * the screen asked for, pick drives the option picker, and text reads a field. Tests read a
 * vehicle licence and ID cards by recognition, fill the pickers from server lists, save or submit,
 * and then check the stored record through the apih5/SecondCar form API.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.utils.PrefUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class CarReplaceApplyActivityTest {
    private CarReplaceApplyActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        AppTestSupport.signIn("1001", "张伟", "", "", "销售顾问", "", "");
        PrefUtil.putString(RuntimeEnvironment.getApplication(), "agencyid", "jx0101");
        // This dealer id names the upload folder checked in the first test.
        PrefUtil.putString(RuntimeEnvironment.getApplication(), "ndealerid", "20301");
        activity = Robolectric.buildActivity(CarReplaceApplyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the OCR token
    }

    /** Taps a camera button; the camera screen answers with the picture. */
    static void shoot(Activity activity, int button, String picture) throws Exception {
        activity.findViewById(button).performClick();
        // The camera screen must be the next activity started for a result; its intent names the
        // file to write.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picture is copied over that path before the result arrives, so the file is already
        // in place when the screen handles RESULT_OK.
        Files.copy(new File(picture).toPath(), new File(request.getStringExtra("outputFilePath")).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
        // Lets work posted to the main thread by the result run before the caller checks the
        // fields.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a picker row, picks item n once the picker holds it (lists come from the server) and taps 完成. */
    static void pick(Activity activity, int row, int n) throws Exception {
        activity.findViewById(row).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView options = picker.findViewById(R.id.options1);
        // The options come from a server reply, so the test waits until item n exists; n serves as
        // both the position and the id of the click.
        AppTestSupport.waitFor(() -> options.getAdapter().getCount() > n);
        options.performItemClick(options.getAdapter().getView(n, null, options), n, n);
        // Tapping finish applies the choice, and the idle lets its updates reach the form.
        picker.findViewById(R.id.tv_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anApplicationReadFromTheLicenceAndTheIdCardIsSavedWithItsAttachment() throws Exception {
        shoot(activity, R.id.rl_xingshi_take_photo, "stubs/phone/pictures/vehiclelicense.png");
        assertEquals("王芳", text(activity, R.id.et_xingshi_name));
        assertEquals("LSVNV2182E2100001", text(activity, R.id.et_xingshi_vin));
        // The paper kind is picked before the customer photo in every test that scans a card.
        pick(activity, R.id.rl_zhengjian_kind, 0);
        shoot(activity, R.id.rl_customer_take_photo, "stubs/phone/pictures/idcard.png");
        assertEquals("110101199003071234", text(activity, R.id.et_card_id));

        // Company 1, brand 0 and model 0 give the model text checked next and the codes QY02,
        // PP0201 and CX020101 read back from the server.
        pick(activity, R.id.rl_che_company, 1);
        pick(activity, R.id.rl_che_brand, 0);
        pick(activity, R.id.rl_che_xinghao, 0);
        assertEquals("英朗 1.5L 自动精英型", text(activity, R.id.et_che_xinghao));
        pick(activity, R.id.rl_sale_type, 0);
        // Stored as onlinecar 0, as checked below.
        activity.findViewById(R.id.rb_net_car_no).performClick();

        shoot(activity, R.id.iv_shenpi_sale, "stubs/phone/pictures/blank.png");
        // String.valueOf turns a missing toast into the text null, so the poll never throws on
        // startsWith.
        AppTestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传图片成功"));
        activity.findViewById(R.id.btn_save).performClick();
        // The application number row appears only once the server has answered the save.
        AppTestSupport.waitFor(() -> activity.findViewById(R.id.rl_apply_no).getVisibility() == View.VISIBLE);

        // The number shown is used as the key of a list query over every state (-1), and the first
        // item's id is then read in full.
        String id = CarReplaceDetailActivityTest.post("action=list&state=-1&key=" + text(activity, R.id.tv_apply_no))
                .getJSONObject("data").getJSONArray("items").getJSONObject(0).getString("id");
        JSONObject data = CarReplaceDetailActivityTest.post("action=read&id=" + id).getJSONObject("data");
        assertEquals("王芳", data.getString("name"));
        assertEquals("110101199003071234", data.getString("cardno"));
        assertEquals("QY02", data.getString("brandcode"));
        assertEquals("PP0201", data.getString("car"));
        assertEquals("CX020101", data.getString("arctic"));
        assertEquals("零售", data.getString("selltype"));
        assertEquals(0, data.getInt("onlinecar"));
        JSONArray pic = data.getJSONArray("pic");
        assertEquals(1, pic.length());
        assertEquals("16", pic.getJSONObject(0).getString("code"));
        // The attachment folder joins dealer id 20301, the current year and month as yyMM, and the
        // licence VIN.
        String folder = "upload/secondcar/20301/" + new SimpleDateFormat("yyMM").format(new Date()) + "/LSVNV2182E2100001/";
        // pic.toString() is the failure message, so a mismatch prints every attachment.
        assertTrue(pic.toString(), pic.getJSONObject(0).getString("pic").startsWith(folder));
    }

    @Test
    public void anIdCardOfAnotherPersonThanTheLicenceOwnerIsRefusedAtTheScanAndAtSubmit() throws Exception {
        shoot(activity, R.id.rl_xingshi_take_photo, "stubs/phone/pictures/vehiclelicense.png");
        pick(activity, R.id.rl_zhengjian_kind, 0);
        shoot(activity, R.id.rl_customer_take_photo, "stubs/phone/pictures/idcard_other.png");
        // The second card's name differs from the licence owner's, so the scan is refused and the
        // number field stays empty.
        assertEquals("行驶证和身份证姓名不一致！", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.et_card_id));

        // its number typed by hand, the rest of the form filled: submitting is refused
        ((TextView) activity.findViewById(R.id.et_card_id)).setText("110101198807071234");
        ((TextView) activity.findViewById(R.id.et_customer_phone)).setText("13912345678");
        pick(activity, R.id.rl_customer_kind, 0);
        pick(activity, R.id.rl_che_company, 1);
        pick(activity, R.id.rl_che_brand, 0);
        pick(activity, R.id.rl_che_xinghao, 0);
        pick(activity, R.id.rl_sale_type, 0);
        for (int id : new int[] {R.id.et_dengji_date, R.id.et_chuchang_date, R.id.et_fapiao_date}) {
            ((TextView) activity.findViewById(id)).setText("2020-2-20");
        }
        for (int id : new int[] {R.id.et_xingcheng, R.id.et_sale_price, R.id.et_shougou_price}) {
            ((TextView) activity.findViewById(id)).setText("60000");
        }
        ((TextView) activity.findViewById(R.id.et_che_memo)).setText("白色");
        // Counts the toasts before submitting so the wait sees a new toast, even one with the same
        // text as the scan's refusal.
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.btn_commit).performClick();
        AppTestSupport.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("行驶证和身份证姓名不一致！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anIncompleteApplicationIsSavedButNotSubmitted() throws Exception {
        ((TextView) activity.findViewById(R.id.et_customer_phone)).setText("13912340000");
        // The submit stops at the empty-name toast, yet the record is found by the typed phone
        // with its state still 0.
        activity.findViewById(R.id.btn_commit).performClick();
        AppTestSupport.waitFor(() -> "客户姓名不能为空".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject item = CarReplaceDetailActivityTest.post("action=list&state=-1&key=13912340000")
                .getJSONObject("data").getJSONArray("items").getJSONObject(0);
        assertEquals(0, item.getInt("state"));
    }

    @Test
    public void theAttachmentsShownFollowTheSaleTypeAndTheOnlineCarSwitch() throws Exception {
        activity.findViewById(R.id.rl_appendix_title).performClick();
        // With no sale type chosen, the attachment section refuses to open.
        assertEquals("没有选择附件方案，无法展开！", ShadowToast.getTextOfLatestToast());

        pick(activity, R.id.rl_sale_type, 2); // 报废
        // The blocks shown depend on the sale type and the switch together: flipping only the
        // switch below hides ly_guakao_xiyi while the sale type keeps ly_baofei_huishou.
        activity.findViewById(R.id.rb_net_car_yes).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_appendix).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_guakao_xiyi).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_zhuxiao_zhengming).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ly_old_car_fapiao).getVisibility());

        activity.findViewById(R.id.rb_net_car_no).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.ly_guakao_xiyi).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_baofei_huishou).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ly_shenpi_sale_dan).getVisibility());
    }

    @Test
    public void aPictureOfAnotherPaperThanTheIdCardAsksForAnotherShot() throws Exception {
        shoot(activity, R.id.rl_xingshi_take_photo, "stubs/phone/pictures/vehiclelicense.png");
        pick(activity, R.id.rl_zhengjian_kind, 0);
        // The licence picture is fed to the ID-card button, so recognition finds no card and the
        // number field stays empty.
        shoot(activity, R.id.rl_customer_take_photo, "stubs/phone/pictures/vehiclelicense.png");
        assertEquals("无法识别，请重新再拍照识别！", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.et_card_id));
    }
}
