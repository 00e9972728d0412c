// Stand-in for CameraActivity of the Baidu OCR UI module (a camera screen shipped as source with the OCR demo,
// not served by any registry). Own small code: the shot is taken by the phone's camera (ACTION_IMAGE_CAPTURE into
// the output file the caller names, shared through the app's FileProvider); once it is there, the caller gets RESULT_OK with the content type it asked for.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_GENERAL = "general";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            File output = new File(getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH));
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", output))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String contentType = getIntent().getStringExtra(KEY_CONTENT_TYPE);
        setResult(resultCode, new Intent().putExtra(KEY_CONTENT_TYPE, contentType == null ? CONTENT_TYPE_GENERAL : contentType));
        finish();
    }
}
