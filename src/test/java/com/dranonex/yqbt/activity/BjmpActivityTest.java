/*
 * Tests the business-card edit screen and the card screen that shows it, against the Backend
 * started before each test, with every test signed in as uid 1003. A gallery photo chosen through
 * the photo AlertView is uploaded; its stored path is read back from prefs and fetched, and the
 * bytes are compared. The form is then saved, and WdmpActivity must show the same values. Other
 * tests cover the form checks, name trimming and the camera permission gate, and tearDown idles
 * the main looper after every test.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.utils.PrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.server.Backend;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class BjmpActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /** Lets ButterKnife's click debouncing enable clicks again, for the tests that follow. */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Fills all five fields with valid values except the phone, which the caller passes so that
     * one test can try a short number and then a valid one.
     */
    private static void fill(Activity activity, String phone) {
        type(activity, R.id.et_xm, "王芳");
        type(activity, R.id.et_dh, phone);
        type(activity, R.id.et_cyns, "3");
        type(activity, R.id.et_fwrs, "120");
        type(activity, R.id.et_wdjj, "新车、置换都可以找我。");
    }

    /** Taps an item of the photo AlertView on top. */
    private static void choose(String item) {
        // Expects the latest dialog's content view to hold one ViewGroup whose direct children are
        // the TextView rows; a child of another type fails the cast.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < sheet.getChildCount(); i++) {
            // Matches a row's full text, so the label must be passed exactly as shown.
            if (item.equals(((TextView) sheet.getChildAt(i)).getText().toString())) {
                sheet.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    @Test
    public void aNewCardWithAGalleryPhotoIsSavedAndShown() throws Exception {
        AppTestSupport.signIn("1003", "", "", "", "", "", "");
        final BjmpActivity activity = Robolectric.buildActivity(BjmpActivity.class).setup().get();
        activity.findViewById(R.id.iv_person).performClick();
        choose("从相册中选择");
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A PNG from the app's own resources serves as the picked image; the relative path
        // resolves against the working directory of the test run.
        File photo = new File("src/main/res/drawable-xhdpi/ic_per_cub.png").getAbsoluteFile();
        // Returns the pick as if the gallery had answered with a file Uri; the test then waits for
        // the resulting path to appear in prefs.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload replies off the main thread, so the test polls until login_photo is
        // non-empty.
        AppTestSupport.waitFor(() -> !PrefUtil.getString(activity, "login_photo", "").isEmpty());
        String stored = PrefUtil.getString(activity, "login_photo", "");
        assertTrue(stored.startsWith("upload/photo/"));
        Request get = new Request.Builder().url(URL.getBaseUrl() + stored).build();
        // Downloads the stored path from the base URL and requires exactly the bytes of the file
        // that was picked.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), new OkHttpClient().newCall(get).execute().body().bytes());

        fill(activity, "13912345678");
        activity.findViewById(R.id.tv_head_rightBtn).performClick();
        // Saving waits for the server reply, and the screen finishes only after it, so the toast
        // is checked once isFinishing is true.
        AppTestSupport.waitFor(activity::isFinishing);
        assertEquals("编辑成功！", ShadowToast.getTextOfLatestToast());

        final WdmpActivity card = Robolectric.buildActivity(WdmpActivity.class).setup().get();
        // The card screen fills from a request, so the test waits for the name before it reads the
        // other fields.
        AppTestSupport.waitFor(() -> ((TextView) card.findViewById(R.id.tv_name)).getText().toString().equals("王芳"));
        assertEquals("13912345678", ((TextView) card.findViewById(R.id.tv_phone)).getText().toString());
        // The 120 typed into et_fwrs comes back with a unit suffix appended.
        assertEquals("120人", ((TextView) card.findViewById(R.id.tv_server_num)).getText().toString());
        card.findViewById(R.id.tv_head_rightBtn).performClick();
        // The right header button starts a screen whose photo extra is the base URL joined to the
        // stored path.
        assertEquals(URL.getBaseUrl() + stored, shadowOf(card).getNextStartedActivity().getStringExtra("photo"));
    }

    @Test
    public void theFormsChecksStopTheSave() {
        AppTestSupport.signIn("1003", "", "", "", "", "", "");
        BjmpActivity activity = Robolectric.buildActivity(BjmpActivity.class).setup().get();
        // Each save click stops at the first failing field: the empty name first, then the
        // eight-digit phone, then the cleared introduction.
        activity.findViewById(R.id.tv_head_rightBtn).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        fill(activity, "13912345");
        activity.findViewById(R.id.tv_head_rightBtn).performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        fill(activity, "13912345678");
        type(activity, R.id.et_wdjj, "");
        activity.findViewById(R.id.tv_head_rightBtn).performClick();
        assertEquals("请输入我的简介", ShadowToast.getTextOfLatestToast());
        // None of the three failed saves closes the screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aNamePastedWithSpacesKeepsTheFormOpenWithoutThem() {
        AppTestSupport.signIn("1003", "", "", "", "", "", "");
        BjmpActivity activity = Robolectric.buildActivity(BjmpActivity.class).setup().get();
        type(activity, R.id.et_xm, "王 芳 ");
        // The spaces are removed as soon as the text is set, not at save time.
        assertEquals("王芳", ((TextView) activity.findViewById(R.id.et_xm)).getText().toString());
    }

    @Test
    public void theCameraOpensOnlyOnceItsPermissionsAreGranted() {
        AppTestSupport.signIn("1003", "", "", "", "", "", "");
        BjmpActivity activity = Robolectric.buildActivity(BjmpActivity.class).setup().get();
        activity.findViewById(R.id.iv_person).performClick();
        choose("拍照");
        // no camera yet: only the permission request
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        // Both permissions are granted on the application; the same two taps then go straight to
        // the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.iv_person).performClick();
        choose("拍照");
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The output target is a content URI of the app's file provider, not a file Uri.
        assertEquals(Uri.parse("content://com.dranonex.yqbt.provider/files/jcy_person.png"), capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }
}
