/*
 * Returns the path of the app's private files directory, creating it first; if it already exists,
 * mkdirs does nothing.
 */
package com.dranonex.yqbt.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用自己的文件目录（拍照等临时文件放在这里，FileProvider 的 files-path 可共享给相机）
 */
public class FileUtils {

    public static String getBaseDirPath(Context context) {
        File dir = context.getFilesDir();
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
