/*
 * Tests the ID-card recognition screen by answering its camera and gallery requests directly.
 * shoot copies a picture into the file the camera answer is read from and echoes the request's
 * contentType back. Gallery is a content provider that describes a picture only by its display
 * name and size. The screen's result is read from the message of the latest dialog, which holds
 * the service's JSON reply. DoorDianJainDetailActivityTest also uses shoot, with its own output
 * file.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class IDCardActivityTest {

    /** Photographs a picture with the OCR camera and answers the screen's request, as the camera screen does. */
    static void shoot(Activity activity, int button, String picture, File output) throws Exception {
        activity.findViewById(button).performClick();
        // Clicking the button must start an activity for a result. The recorded intent is answered
        // as that camera screen would answer it.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picture replaces the output file before the result is delivered, so the screen finds
        // it when the answer arrives. REPLACE_EXISTING lets later shots reuse the same file.
        Files.copy(new File(picture).toPath(), output.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // contentType is copied from the request, so the answer carries the same value the button
        // asked with, front or back.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("contentType", request.getStringExtra("contentType")));
    }

    private static String dialogText() {
        // android.R.id.message is the message view of a platform AlertDialog, so the latest dialog
        // must be one.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theFrontPhotoShowsTheCardsFieldsAndAPictureWithoutTextTheServiceError() throws Exception {
        IDCardActivity activity = Robolectric.buildActivity(IDCardActivity.class).setup().get();
        File output = FileUtil.getSaveFile(activity.getApplication());

        shoot(activity, R.id.id_card_front_button, "stubs/phone/pictures/idcard.png", output);
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The recognised name appears in the dialog as a JSON fragment, and the full text serves
        // as the failure message.
        assertTrue(dialogText(), dialogText().contains("\"姓名\":{\"words\":\"王芳\"}"));

        // The back side reuses the same output file, and a blank picture must produce an
        // error_code in the reply.
        shoot(activity, R.id.id_card_back_button, "stubs/phone/pictures/blank.png", output);
        AppTestSupport.waitFor(() -> dialogText().contains("error_code"));
    }

    /** A gallery app that hands out its pictures by content Uri only, without a file path column. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only the DISPLAY_NAME and SIZE columns are offered, with no file path column. Every
            // query returns the same single row for any Uri.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{"idcard.png", 1024});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * The provider is only read, so insert, delete and update change nothing and report no
         * rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void aGalleryPictureWithoutAFilePathGetsTheServicesAnswerInsteadOfACrash() throws Exception {
        // Registering the provider under the authority gallery.example makes the content Uri below
        // resolve to Gallery.
        Robolectric.setupContentProvider(Gallery.class, "gallery.example");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        IDCardActivity activity = Robolectric.buildActivity(IDCardActivity.class).setup().get();
        activity.findViewById(R.id.gallery_button_front).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery.example/picture/7")));
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The picture has no file path, yet the screen must still reach the service and show its
        // error reply in a dialog instead of crashing.
        assertTrue(dialogText(), dialogText().contains("error_code"));
    }
}
