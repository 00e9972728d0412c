/*
 * Tests the group-SMS screen. Recipients are chosen on a web page whose bridge returns them, and a
 * template is picked from the own or preset lists. The result is handed to the SMS app as one
 * smsto: Intent. Screens are built separately, so results and lifecycle steps are passed between
 * them by hand through Robolectric shadows. A second choice replaces the first. Sending with no
 * recipients only shows a toast, and the "into" value "1" supplies the number up front.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.utils.PrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class QfzsActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.signIn("1002", "", "", "", "", "", "");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap; the main looper then runs, as after a real tap (ButterKnife takes one click per frame). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void sendsAPickedTemplateToTwoChosenCustomersThroughTheSmsApp() throws Exception {
        // "into" set to "0" means recipients are chosen on the customer page; the last test uses
        // "1" with a name and phone.
        ActivityController<QfzsActivity> c = Robolectric.buildActivity(QfzsActivity.class,
                new Intent().putExtra("into", "0")).setup();
        QfzsActivity qfzs = c.get();

        click(qfzs, R.id.tv_xzfsr);
        // The request is kept so that its Intent can be matched when the result is delivered by
        // hand.
        ShadowActivity.IntentForResult ask = shadowOf(qfzs).getNextStartedActivityForResult();
        CustomerSelectActivity select = Robolectric.buildActivity(CustomerSelectActivity.class, ask.intent).setup().get();
        // The page URL is built from URL.H5_URL with the uid "1002" from setUp.
        assertEquals(URL.H5_URL + "saleAppWeb/?uid=1002&act=#/sendMessageList", shadowOf(select.webKxz).getLastLoadedUrl());
        // the page hands the chosen customers back through its bridge
        select.sendCustInfo("[{\"name\":\"王强\",\"phone\":\"13900001001\"},{\"name\":\"刘芳\",\"phone\":\"13900001002\"}]");
        assertTrue(select.isFinishing());
        // Robolectric does not route results between screens built separately, so the selector's
        // result code and Intent are delivered here.
        shadowOf(qfzs).receiveResult(ask.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // Each chosen number appears after two spaces, in the order given.
        assertEquals("您选中的号码：  13900001001  13900001002", text(qfzs, R.id.tv_phone_select));

        click(qfzs, R.id.tv_syhsmb);
        // The form is paused and stopped while the template screen sits on top.
        c.pause().stop();
        final GlhsmbActivity pick = Robolectric.buildActivity(GlhsmbActivity.class,
                shadowOf(qfzs).getNextStartedActivity()).setup().get();
        // the own list asked for at start comes first, so that it can't land over the presets
        AppTestSupport.waitFor(() -> pick.lv.getAdapter() != null);
        // The preset tab holds two templates and the own tab holds one; each switch is waited for
        // until its count is reached.
        click(pick, R.id.tv_xt);
        AppTestSupport.waitFor(() -> pick.lv.getAdapter() != null && pick.lv.getAdapter().getCount() == 2);
        assertEquals("系统预设", text(pick, R.id.tv_own_title));
        click(pick, R.id.tv_own);
        AppTestSupport.waitFor(() -> pick.lv.getAdapter() != null && pick.lv.getAdapter().getCount() == 1);
        // tapping my template hands its text back
        pick.lv.getAdapter().getView(0, null, pick.lv).findViewById(R.id.lay_item_mb).performClick();
        assertTrue(pick.isFinishing());
        // Bringing the form back to the foreground makes it show the handed-back template text.
        c.restart().resume();
        assertEquals("您好，感谢您上周到店看车，有任何问题随时联系我。", text(qfzs, R.id.et_qfzs_msg));
        // The value stored under "hsmb" is checked to be empty once the form has taken the text.
        assertEquals("", PrefUtil.getString(qfzs, "hsmb", ""));

        click(qfzs, R.id.tv_next);
        Intent sms = shadowOf(qfzs).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The numbers are joined by commas in one smsto: URI, and the message goes in the sms_body
        // extra.
        assertEquals("smsto:13900001001,13900001002", sms.getDataString());
        assertEquals("您好，感谢您上周到店看车，有任何问题随时联系我。", sms.getStringExtra("sms_body"));
    }

    @Test
    public void aSecondChoiceOfCustomersReplacesTheFirst() {
        QfzsActivity qfzs = Robolectric.buildActivity(QfzsActivity.class, new Intent().putExtra("into", "0")).setup().get();
        // Two choices are made in turn; each time a result is delivered by hand with the JSON
        // array as the "phoneList" extra.
        for (String chosen : new String[]{"[{\"name\":\"王强\",\"phone\":\"13900001001\"},{\"name\":\"刘芳\",\"phone\":\"13900001002\"}]",
                "[{\"name\":\"陈杰\",\"phone\":\"13900001003\"}]"}) {
            click(qfzs, R.id.tv_xzfsr);
            // the customer page hands its choice back as CustomerSelectActivity.sendCustInfo does
            shadowOf(qfzs).receiveResult(shadowOf(qfzs).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("phoneList", chosen));
        }
        // Only the second choice remains, shown in the label and sent in the URI.
        assertEquals("您选中的号码：  13900001003", text(qfzs, R.id.tv_phone_select));
        click(qfzs, R.id.tv_next);
        assertEquals("smsto:13900001003", shadowOf(qfzs).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutRecipientsNothingIsSentAndACallersNumberNeedsNoChoice() {
        QfzsActivity qfzs = Robolectric.buildActivity(QfzsActivity.class, new Intent().putExtra("into", "0")).setup().get();
        // With no recipients, the send tap only shows a toast and starts nothing.
        click(qfzs, R.id.tv_next);
        assertEquals("请选择发送人", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(qfzs).getNextStartedActivity());

        // With "into" set to "1", the caller's number is given up front, so the choose button
        // starts nothing and the send goes straight to that number.
        qfzs = Robolectric.buildActivity(QfzsActivity.class, new Intent().putExtra("into", "1")
                .putExtra("name", "王强").putExtra("phone", "13900001001")).setup().get();
        click(qfzs, R.id.tv_xzfsr);
        assertNull(shadowOf(qfzs).getNextStartedActivity());
        click(qfzs, R.id.tv_next);
        assertEquals("smsto:13900001001", shadowOf(qfzs).getNextStartedActivity().getDataString());
    }
}
