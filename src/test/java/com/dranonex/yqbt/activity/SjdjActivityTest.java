/*
 * Before each test, signs in user 1001 and builds SjdjActivity against the Backend. The main test
 * requests and types an SMS code and answers the camera request with a licence picture. It then
 * waits for the recognised name and number, follows btn_next into TestDriveActivity, and checks
 * the page is handed both values. The other test checks that btn_next refuses while those fields
 * are empty.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class SjdjActivityTest {
    private SjdjActivity activity;

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.signIn("1001", "张伟", "", "", "销售顾问", "", "");
        activity = Robolectric.buildActivity(SjdjActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void theScannedLicenceGoesWithTheVerifiedPhoneToTheTestDrivePage() throws Exception {
        type(R.id.et_sjh, "13900004321");
        activity.findViewById(R.id.btn_yzm).performClick();
        AppTestSupport.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // After sending, btnYzm stays disabled.
        assertFalse(activity.btnYzm.isEnabled());
        type(R.id.et_yzm, AppTestSupport.smsCode("13900004321"));

        activity.findViewById(R.id.btn_scjsz).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The request names a path in its outputFilePath extra, and the result intent comes back
        // empty, so the activity has to read the picture from that path.
        Files.copy(new File("stubs/phone/pictures/drivelicense.png").toPath(),
                new File(camera.getStringExtra("outputFilePath")).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // Recognition runs asynchronously, so the test waits until tv_khxm shows the name before
        // checking the number.
        AppTestSupport.waitFor(() -> "王芳".equals(text(R.id.tv_khxm)));
        assertEquals("110101199003071234", text(R.id.tv_jszhm));

        activity.findViewById(R.id.btn_next).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes clicks again once the main thread has run
        Intent next = shadowOf(activity).getNextStartedActivity();
        // TestDriveActivity is built from the exact intent btn_next started, so the licence data
        // has to travel in that intent's extras.
        TestDriveActivity drive = Robolectric.buildActivity(TestDriveActivity.class, next).setup().get();
        WebView page = drive.findViewById(R.id.wb_test_drive);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl()); // the page has loaded
        // The page gets a javascript: URL that calls setdriveLicense with JSON holding driveno and
        // name.
        assertEquals("javascript:setdriveLicense({\"driveno\":\"110101199003071234\",\"name\":\"王芳\"})",
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void nextWantsTheCustomersNameAndNumber() {
        type(R.id.et_sjh, "13900004321");
        // This code was never requested. The refusal under test is for the empty name and number
        // fields.
        type(R.id.et_yzm, "123456");
        activity.findViewById(R.id.btn_next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请扫描或填写客户姓名和证号", ShadowToast.getTextOfLatestToast());
        // No screen is started after the refusal.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
