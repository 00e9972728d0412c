package com.dranonex.yqbt.activity;

import android.content.Context;

import java.io.File;

/**
 * Where the OCR cameras leave their pictures: one file for each use, in the app's files folder.
 */
public class FileUtil {
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    public static File getSaveFile3(Context context) {
        return new File(context.getFilesDir(), "pic3.jpg");
    }

    public static File getSaveFile4(Context context) {
        return new File(context.getFilesDir(), "pic4.jpg");
    }

    public static File getSaveFile5(Context context) {
        return new File(context.getFilesDir(), "pic5.jpg");
    }

    public static File getSaveFile6(Context context) {
        return new File(context.getFilesDir(), "pic6.jpg");
    }
}
