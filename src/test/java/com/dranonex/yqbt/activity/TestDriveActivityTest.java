package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.floating.FloatWindow;
import com.dranonex.yqbt.js2android.JsToAndroidUtil;
import com.dranonex.yqbt.utils.MediaRecordUtil;
import com.dranonex.yqbt.utils.RecordAudioUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.phone.Microphone;
import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class TestDriveActivityTest {
    /**
     * Base address returned by Backend.start(). Expected page and upload URLs are built on it.
     */
    private String server;
    private TestDriveActivity activity;

    @Before
    public void setUp() {
        server = Backend.start();
        AppTestSupport.signIn("1001", "张伟", "", "", "销售顾问", "", "");
        activity = Robolectric.buildActivity(TestDriveActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // isRecording is a static query, so a recording left running by one test would still be
        // seen by the next unless it is stopped here.
        if (MediaRecordUtil.isRecording()) {
            RecordAudioUtil.getInstance(RuntimeEnvironment.getApplication()).stopRecord();
        }
    }

    private String lastUrl() {
        return shadowOf((WebView) activity.findViewById(R.id.wb_test_drive)).getLastLoadedUrl();
    }

    /** The page asks for a picture; the camera screen answers with this one. */
    private void shoot(String ask, String picture) throws Exception {
        JsToAndroidUtil bridge = (JsToAndroidUtil) shadowOf((WebView) activity.findViewById(R.id.wb_test_drive))
                .getJavascriptInterface("jstoAndroid");
        // Any ask other than "getdriveLicense" goes to getPhoto.
        if (ask.equals("getdriveLicense")) {
            bridge.getdriveLicense("");
        } else {
            bridge.getPhoto("");
        }
        // Takes the camera request that the bridge call just started.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Files.copy(new File(picture).toPath(), new File(request.getStringExtra("outputFilePath")).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
    }

    /** The stored file a javascript:<function>('<escaped url>') call names, read back from the server. */
    private byte[] stored(String function) throws Exception {
        // group(1) captures everything between the quotes of the single call argument.
        Matcher m = Pattern.compile("javascript:" + function + "\\('(.*)'\\)").matcher(lastUrl());
        assertTrue(lastUrl(), m.matches());
        StringBuffer url = new StringBuffer();
        Matcher u = Pattern.compile("\\\\u([0-9a-f]{4})").matcher(m.group(1));
        while (u.find()) {
            u.appendReplacement(url, String.valueOf((char) Integer.parseInt(u.group(1), 16)));
        }
        u.appendTail(url);
        // The decoded address must lie under the Backend's upload/testdrive/ path before it is
        // fetched.
        assertTrue(url.toString(), url.toString().startsWith(server + "upload/testdrive/"));
        try (InputStream in = new java.net.URL(url.toString()).openStream()) {
            return Backend.readAll(in);
        }
    }

    @Test
    public void theLicenceIsReadAndItsPictureAndAPhotoAreUploadedForThePage() throws Exception {
        // The first page URL carries the signed-in uid and the act value "销售顾问" given to signIn.
        assertEquals(server + "saleAppWeb/?uid=1001&act=销售顾问#/testDrive", lastUrl());

        shoot("getdriveLicense", "stubs/phone/pictures/drivelicense.png");
        // one task at a time: the licence reaches the page before the picture's upload answers
        for (int i = 0; i < 100 && !lastUrl().startsWith("javascript:setdriveLicense("); i++) {
            // Runs at most 100 main-looper tasks one at a time and stops as soon as
            // setdriveLicense is the last URL. That way the check sees it before the later
            // setdriveImgUrl call replaces it.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("javascript:setdriveLicense({\"driveno\":\"110101199003071234\",\"name\":\"王芳\"})", lastUrl());
        AppTestSupport.waitFor(() -> lastUrl().startsWith("javascript:setdriveImgUrl("));
        // The uploaded bytes must equal the picture file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/phone/pictures/drivelicense.png").toPath()), stored("setdriveImgUrl"));

        shoot("getPhoto", "stubs/phone/pictures/idcard.png");
        AppTestSupport.waitFor(() -> lastUrl().startsWith("javascript:setPhoto("));
        assertArrayEquals(Files.readAllBytes(new File("stubs/phone/pictures/idcard.png").toPath()), stored("setPhoto"));
    }

    @Test
    public void aPictureWithoutALicenceIsRefused() throws Exception {
        // The blank picture yields the cannot-recognise toast, and the page stays on #/testDrive.
        shoot("getdriveLicense", "stubs/phone/pictures/blank.png");
        AppTestSupport.waitFor(() -> "无法识别，请重新拍驾驶证进行识别！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(lastUrl().contains("#/testDrive"));
    }

    @Test
    public void backWhileRecordingShrinksToABubbleThatBringsTheTestDriveBackToEndIt() throws Exception {
        // The overlay permission and the audio and storage permissions are granted up front, so
        // the bubble and the recorder can start.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Microphone.hear(523);
        JsToAndroidUtil bridge = (JsToAndroidUtil) shadowOf((WebView) activity.findViewById(R.id.wb_test_drive))
                .getJavascriptInterface("jstoAndroid");
        bridge.getAudio("start");
        // Recording starts asynchronously, so the test polls for it.
        AppTestSupport.waitFor(MediaRecordUtil::isRecording);

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the shrinking animation
        // Back does not finish the screen while recording. It starts OtherMainActivity instead.
        assertFalse(activity.isFinishing());
        assertEquals(OtherMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        View bubble = null;
        // Keeps the last overlay-type view the window manager holds. If there is none, bubble
        // stays null and the click below fails the test.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                bubble = v;
            }
        }
        bubble.performClick();
        // Tapping the bubble starts TestDriveActivity again.
        assertEquals(TestDriveActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        bridge.getAudio("end");
        assertFalse(MediaRecordUtil.isRecording());
        // Ending the audio stops the recorder and removes the FloatWindow kept under "old".
        assertNull(FloatWindow.get("old"));
        // The recording result reaches the page afterwards through setAudio.
        AppTestSupport.waitFor(() -> lastUrl().startsWith("javascript:setAudio("));
    }
}
