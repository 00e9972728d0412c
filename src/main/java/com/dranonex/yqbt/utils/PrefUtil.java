/*
 * Reads and writes strings in the app-private preferences file "config", where PrivacyCallUtil
 * looks up uid, agencyid and the subid keys. putString uses apply, so the new value is readable at
 * once while the disk write happens in the background.
 */
package com.dranonex.yqbt.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录信息等保存在同一个 SharedPreferences 文件里
 */
public class PrefUtil {
    private static final String NAME = "config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }
}
