/*
 * Tests the reception screen and its web page's bridge. Recording is started and ended from the
 * page, uploaded as WAV, and its stored name is passed back through javascript:setAudio. Pressing
 * back while recording shrinks the screen to an overlay bubble. The page can hand off to the SMS
 * and contact screens, and a second recording is refused. setUp grants the audio and storage
 * permissions and sets what the stub microphone hears. tearDown stops any recording still running,
 * so it doesn't spill into the next test.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.RecordAudioUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

import stub.phone.Microphone;
import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class ReceptionActivityTest {
    private String server;

    @Before
    public void setUp() {
        server = Backend.start();
        AppTestSupport.signIn("1001", "张伟", "", "", "销售顾问", "", "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Sets the sound the stub microphone delivers, which the loudness check below relies on.
        Microphone.hear(440);
    }

    @After
    public void tearDown() {
        // Recording state is checked through MediaRecordUtil, and a recording left running is
        // stopped before the next test.
        if (MediaRecordUtil.isRecording()) {
            RecordAudioUtil.getInstance(RuntimeEnvironment.getApplication()).stopRecord();
        }
    }

    private static WebView page(ReceptionActivity activity) {
        return activity.findViewById(R.id.wb_reception);
    }

    private static JsToAndroidUtil bridge(ReceptionActivity activity) {
        return (JsToAndroidUtil) shadowOf(page(activity)).getJavascriptInterface("jstoAndroid");
    }

    @Test
    public void aRecordedReceptionIsUploadedAndThePageGetsItsStoredName() throws Exception {
        final ReceptionActivity activity = Robolectric.buildActivity(ReceptionActivity.class).setup().get();
        // uid and act in the URL come from the signIn call in setUp.
        assertEquals(server + "saleAppWeb/?uid=1001&act=销售顾问#/reception", shadowOf(page(activity)).getLastLoadedUrl());

        bridge(activity).getAudio("start");
        AppTestSupport.waitFor(() -> RecordAudioUtil.getInstance(activity).isRecording());
        // Records for about one second, which the data-size bounds below allow for.
        Thread.sleep(1000);
        bridge(activity).getAudio("end");
        AppTestSupport.waitFor(() -> shadowOf(page(activity)).getLastLoadedUrl().startsWith("javascript:setAudio("));
        String url = shadowOf(page(activity)).getLastLoadedUrl();
        // Removes the "javascript:setAudio('" prefix and the two closing characters "')", leaving
        // the stored path.
        String stored = url.substring("javascript:setAudio('".length(), url.length() - 2);
        assertTrue(stored, stored.matches("upload/audio/\\w+\\.wav"));

        byte[] wav;
        try (InputStream in = new java.net.URL(server + stored).openStream()) {
            wav = Backend.readAll(in);
        }
        // The WAV header is little-endian: the sample rate is at offset 24 and the data chunk size
        // at offset 40, after which the samples start at byte 44.
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        assertEquals("WAVE", new String(wav, 8, 4, "US-ASCII"));
        assertEquals(48000, b.getInt(24));
        int data = b.getInt(40);
        assertEquals(wav.length - 44, data);
        // At 48000 samples per second, one second of 16-bit mono is 96000 bytes, which lies inside
        // these loose bounds.
        assertTrue("about a second of sound: " + data, data > 48000 && data < 4 * 96000);
        short loudest = 0;
        // Reads each 16-bit sample after the header and keeps the largest. A peak above 7000 shows
        // that sound, not silence, was recorded.
        for (int i = 44; i < wav.length; i += 2) {
            loudest = (short) Math.max(loudest, b.getShort(i));
        }
        assertTrue(loudest > 7000);
    }

    @Test
    public void backWhileRecordingShrinksToABubbleThatBringsTheReceptionBack() throws Exception {
        // Allowing overlays lets the bubble window be added.
        ShadowSettings.setCanDrawOverlays(true);
        final ReceptionActivity activity = Robolectric.buildActivity(ReceptionActivity.class).setup().get();
        bridge(activity).getAudio("start");
        AppTestSupport.waitFor(() -> RecordAudioUtil.getInstance(activity).isRecording());

        // While a recording runs, closing starts OtherMainActivity but keeps this screen and the
        // recording alive.
        bridge(activity).closeFlowView("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the shrinking animation
        assertEquals("com.dranonex.yqbt.activity.OtherMainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
        assertTrue(MediaRecordUtil.isRecording());
        View bubble = null;
        // The bubble is the window with the overlay type. If none is found it stays null, and the
        // click below throws.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                bubble = v;
            }
        }
        // Tapping the bubble starts the reception screen again.
        bubble.performClick();
        assertEquals(ReceptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        bridge(activity).getAudio("end");
        // Ending the recording removes the float window registered as "old".
        assertNull(FloatWindow.get("old"));
        AppTestSupport.waitFor(() -> shadowOf(page(activity)).getLastLoadedUrl().startsWith("javascript:setAudio("));
    }

    @Test
    public void aTextGoesToTheSmsScreenAndAContactPickedFromThePhoneToThePage() {
        ActivityController<ReceptionActivity> controller = Robolectric.buildActivity(ReceptionActivity.class).setup();
        ReceptionActivity activity = controller.get();
        // The number is passed to the SMS screen with "into" set to "1", so no recipient has to be
        // chosen there.
        bridge(activity).actiontomsg("13900001234");
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(QfzsActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals("1", sms.getStringExtra("into"));
        assertEquals("13900001234", sms.getStringExtra("phone"));

        bridge(activity).getCustPhone("");
        ShadowLooper.idleMainLooper();
        assertEquals(ContactActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // what ContactActivity stores for the picked contact
        PrefUtil.putString(activity, "importPhoneAddressBook", "'王芳','13900001234'");
        // A pause and resume makes the screen read the stored contact and pass it to the page
        // through setCustPhone.
        controller.pause().resume();
        assertEquals("javascript:setCustPhone('王芳','13900001234')", shadowOf(page(activity)).getLastLoadedUrl());
    }

    @Test
    public void aSecondRecordingIsRefusedWhileOneRuns() throws Exception {
        final ReceptionActivity activity = Robolectric.buildActivity(ReceptionActivity.class).setup().get();
        bridge(activity).getAudio("start");
        AppTestSupport.waitFor(() -> RecordAudioUtil.getInstance(activity).isRecording());

        // A second start while one recording runs only shows the warning toast.
        bridge(activity).getAudio("start");
        AppTestSupport.waitFor(() -> "您有一个录音正在执行！".equals(ShadowToast.getTextOfLatestToast()));

        // The toast record is cleared, so the next check sees only the chooser's own toast.
        ShadowToast.reset();
        ChangJingReceptionActivity chooser = Robolectric.buildActivity(ChangJingReceptionActivity.class).setup().get();
        // The chooser's reception entry also refuses while the recording runs and starts no
        // screen.
        chooser.findViewById(R.id.iv_customer_receiver).performClick();
        assertEquals("您有一个录音正在执行！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chooser).getNextStartedActivity());
    }
}
