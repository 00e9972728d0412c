package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class IDCardActivityTest {

    /** Photographs a picture with the OCR camera and answers the screen's request, as the camera screen does. */
    static void shoot(Activity activity, int button, String picture, File output) throws Exception {
        activity.findViewById(button).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Files.copy(new File(picture).toPath(), output.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("contentType", request.getStringExtra("contentType")));
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theFrontPhotoShowsTheCardsFieldsAndAPictureWithoutTextTheServiceError() throws Exception {
        IDCardActivity activity = Robolectric.buildActivity(IDCardActivity.class).setup().get();
        File output = FileUtil.getSaveFile(activity.getApplication());

        shoot(activity, R.id.id_card_front_button, "stubs/phone/pictures/idcard.png", output);
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(dialogText(), dialogText().contains("\"姓名\":{\"words\":\"王芳\"}"));

        shoot(activity, R.id.id_card_back_button, "stubs/phone/pictures/blank.png", output);
        AppTestSupport.waitFor(() -> dialogText().contains("error_code"));
    }
}
