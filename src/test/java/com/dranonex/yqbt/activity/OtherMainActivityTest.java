/*
 * Robolectric tests for the four-tab main screen. They cover the tab pages, and check that each
 * "me" entry opens its own screen. They exercise the home page's JavaScript bridge and the
 * statistics page hiding the tab bar. They also cover the customer page's VIN camera, the update
 * download handed to the installer, and both main screens offering updates and unregistering their
 * push receiver. setUp clears FileProvider's cached roots, starts the stub server, signs in, and
 * stores the agency and role. The helpers open() and tap() build the screen and click a view, then
 * run the main looper.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.fragment.CustomerFragment;
import com.dranonex.yqbt.js2android.JsToAndroidUtil;
import com.dranonex.yqbt.utils.CustomDialogAdd;
import com.dranonex.yqbt.utils.CustomDialogUpdate;
import com.dranonex.yqbt.utils.PrefUtil;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class OtherMainActivityTest {
    private String server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots per process; each Robolectric test has its own storage
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The returned base URL is used to build every expected page and download address.
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.signIn("1001", "张伟", "和信汽车销售服务有限公司", "13800001111", "销售顾问", "", "");
        PrefUtil.putString(app, "agencyid", "jx0101");
        PrefUtil.putString(app, "role", "0");
    }

    /**
     * Built with isChart false; the statistics test builds with true instead.
     */
    private static OtherMainActivity open() {
        return Robolectric.buildActivity(OtherMainActivity.class, new Intent().putExtra("isChart", false)).setup().get();
    }

    /**
     * After the click, the main looper is idled so that page switches and started screens queued
     * by it have happened before the test checks.
     */
    private static void tap(OtherMainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTabsShowTheirPagesAndEachEntryOfMeOpensItsScreen() {
        OtherMainActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.vp);
        assertEquals(4, pager.getAdapter().getCount());
        WebView home = activity.findViewById(R.id.wb_tab);
        // The uid in the home URL is the "1001" given to signIn.
        assertEquals(server + "saleAppWeb/taskhome.html?uid=1001#/", shadowOf(home).getLastLoadedUrl());

        tap(activity, R.id.ll_mine);
        assertEquals(3, pager.getCurrentItem());
        // These two arrays run in parallel: tapping entries[i] must start screens[i]. If a tap
        // starts nothing, getNextStartedActivity returns null and the loop throws.
        int[] entries = {R.id.lay_grxx, R.id.btn_score, R.id.btn_qfzs, R.id.btn_ygtxl, R.id.btn_wdmp, R.id.lay_setting,
                R.id.lay_test_ax, R.id.btn_help, R.id.btn_share, R.id.btn_glhsmb};
        Class<?>[] screens = {PersonInfoActivity.class, ScoreRecordActivity.class, QfzsActivity.class,
                PersonContactActivity.class, WdmpActivity.class, SettingActivity.class, ZhiHuiZhanTingActivity.class,
                WdjjActivity.class, ShareActivity.class, GlhsmbActivity.class};
        String[] opened = new String[entries.length];
        for (int i = 0; i < entries.length; i++) {
            tap(activity, entries[i]);
            opened[i] = shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
        }
        String[] expected = new String[screens.length];
        for (int i = 0; i < screens.length; i++) {
            expected[i] = screens[i].getName();
        }
        assertArrayEquals(expected, opened);

        // A single back press only shows the toast, so the screen stays open.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHomePageCountsAWalkInAndOpensTheNativeScreens() throws Exception {
        final OtherMainActivity activity = open();
        // The bridge object the page's script calls under the name "jstoAndroid" is taken from the
        // WebView and called directly, as the page would.
        JsToAndroidUtil bridge = (JsToAndroidUtil) shadowOf((WebView) activity.findViewById(R.id.wb_tab))
                .getJavascriptInterface("jstoAndroid");

        bridge.jumpToAppView("addcustomer");
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialogAdd);

        // The custid in the query of the view path arrives as an Intent extra on the photo screen.
        bridge.jumpToAppView("cuslookpic?custid=C0001");
        shadowOf(Looper.getMainLooper()).idle();
        Intent photos = shadowOf(activity).getNextStartedActivity();
        assertEquals(CusLookPicActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("C0001", photos.getStringExtra("custid"));

        // "2" selects pager item 2.
        bridge.jumpToPlan("2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void theStatisticsPageHidesAndShowsTheTabBarAndTheFab() {
        OtherMainActivity activity = Robolectric.buildActivity(OtherMainActivity.class,
                new Intent().putExtra("isChart", true)).setup().get();
        // With isChart true, tapping the service tab brings up the statistics WebView whose bridge
        // is used below.
        tap(activity, R.id.ll_service);
        JsToAndroidUtil bridge = (JsToAndroidUtil) shadowOf((WebView) activity.findViewById(R.id.wb_statistics))
                .getJavascriptInterface("jstoAndroid");

        // "0" hides both the title bar and the fab, and "1" shows them again. The looper is idled
        // before each check so that work queued on the main thread has run.
        bridge.setTabbar("0");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.title_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fab).getVisibility());

        bridge.setTabbar("1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());
    }

    @Test
    public void theCustomerPagesVinScanOpensACameraThatTakesThePicture() {
        OtherMainActivity activity = open();
        tap(activity, R.id.ll_status);
        ViewPager pager = activity.findViewById(R.id.vp);
        ((CustomerFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1)).getvin();
        CameraCPHActivity camera = Robolectric.buildActivity(CameraCPHActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        camera.findViewById(R.id.take_photo_button).performClick();
        // The tap on the camera button must start the system image-capture action.
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes taps again only after this
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(camera).getNextStartedActivity().getAction());
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // Allowing package installs lets the download reach the installer Intent checked below.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        final OtherMainActivity activity = open();
        // The stub server reports version 1.0.1, which this test expects to see in the update
        // dialog.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialogUpdate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本V1.0.1", ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString());

        dialog.findViewById(R.id.btn_update_confirm).performClick();
        // Waits until the download has finished and the install Intent has been started.
        AppTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        byte[] published;
        // The same APK is fetched from the stub server and compared byte for byte with the copy in
        // the cache folder. The length check below makes sure two empty files cannot pass.
        try (InputStream in = new java.net.URL(server + "download/yqbt.apk").openStream()) {
            published = Backend.readAll(in);
        }
        // kept in the app's own folder, where no other app can swap it before the install
        assertArrayEquals(published, Files.readAllBytes(new File(app.getCacheDir(), "yqbt.apk").toPath()));
        assertTrue(published.length > 0);
    }

    @Test
    public void bothMainScreensOfferTheUpdateOverAVersionWithATwoDigitPart() throws Exception {
        // The installed version gets a two-digit last part, and both main screens must still offer
        // the update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.10";
        open();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialogUpdate);
        // Clearing the dialog record makes sure the second wait sees only the dialog shown by
        // OtherMainJdActivity.
        ShadowDialog.reset();
        Robolectric.buildActivity(OtherMainJdActivity.class, new Intent().putExtra("isChart", false)).setup();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialogUpdate);
    }

    @Test
    public void bothMainScreensLetGoOfThePushReceiverWhenClosed() {
        // closed before the pages and their requests start
        Robolectric.buildActivity(OtherMainActivity.class, new Intent().putExtra("isChart", false)).create().destroy();
        Robolectric.buildActivity(OtherMainJdActivity.class, new Intent().putExtra("isChart", false)).create().destroy();
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(w.getBroadcastReceiver() instanceof OtherMainActivity.MessageReceiver
                    || w.getBroadcastReceiver() instanceof OtherMainJdActivity.MessageReceiver);
        }
    }
}
