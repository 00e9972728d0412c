/*
 * Persists a version code and user or session strings in the app's default SharedPreferences
 * behind a lazily created static instance. It also offers static helpers that query PackageManager
 * for any package's version code, version name and label, and that compare dotted version strings.
 * Each setter writes one key with a synchronous commit. Each getter returns a fixed default when
 * its key is absent: 1 for the version code and an empty string for the others. The static helpers
 * never touch the preferences; they catch any exception and return 0 or "".
 */
package com.dranonex.yqbt.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

/**
 * 状态记录器
 *
 */
public class StatusRecordBiz {
    private SharedPreferences pref;
    /**
     * Built by the first getInstance call with that call's context; contexts passed on later calls
     * are not used.
     */
    private static StatusRecordBiz biz;

    public static StatusRecordBiz getInstance(Context c) {
        if (biz == null) {
            biz = new StatusRecordBiz(c);
        }
        return biz;
    }

    private StatusRecordBiz(Context c) {
        this.pref = PreferenceManager.getDefaultSharedPreferences(c);
    }

    /**
     * 存储当前应用的版本号
     */
    public void setVersionCode(int code) {
        // commit() writes synchronously before returning, and its boolean result is ignored.
        pref.edit().putInt("versionCode", code).commit();
    }

    public int getVersionCode() {
        // Returns 1 when no version code has been stored yet.
        return pref.getInt("versionCode", 1);
    }

    /**
     * 获取指定包名应用的版本号
     *
     * @param context     应用上下文信息
     * @param packageName 包名
     * @return 版本号，返回0表示获取异常
     */
    public static final int getVersionCode(Context context,
                                           String packageName) {
        try {
            // On failure, for example when the package is not installed, this returns 0 through
            // the catch below.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取指定包名应用的版本名称
     *
     * @param context     应用上下文信息
     * @param packageName 包名
     * @return 带"V "前缀的版本名称，返回空串表示获取异常
     */
    public static final String getVersionName(Context context,
                                              String packageName) {
        try {
            // Success adds the "V " prefix, but the failure result "" has no prefix.
            return "V " + context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取指定包名应用的版本名称
     *
     * @param context     应用上下文信息
     * @param packageName 包名
     * @return 版本名称，返回空串表示获取异常
     */
    public static final String getVersionNameNotV(Context context,
                                                  String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 逐段按数字比较两个版本号，如 1.2.10 比 1.3.0 小：小于返回负数，相等返回 0，大于返回正数
     */
    public static int compareVersion(String version, String other) {
        // The dot is escaped because split takes a regular expression.
        String[] a = version.split("\\."), b = other.split("\\.");
        // Loops over the longer array, so a missing segment counts as 0. For example, "1.0"
        // against "1" gives 1-1=0, then 0-0=0, and the method returns 0.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Segments are compared as numbers, not text. For "1.10" against "1.9", index 1 gives
            // 10-9=1, so the result is positive.
            int diff = versionPart(a, i) - versionPart(b, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /** 第 i 段的数字：缺少的段为 0，段中的非数字字符不算 */
    private static int versionPart(String[] parts, int i) {
        // Prefixing "0" makes an empty or all-letter segment parse as 0; "2b" becomes "02", which
        // is 2, and "rc" becomes "0". A segment with more digits than an int can hold throws
        // NumberFormatException.
        return i < parts.length ? Integer.parseInt("0" + parts[i].replaceAll("\\D", "")) : 0;
    }

    /**
     * 获取指定包名应用的名称
     *
     * @param context     应用上下文信息
     * @param packageName 包名
     * @return name，返回空串表示获取异常
     */
    public static final String getAppName(Context context,
                                          String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            // getApplicationLabel returns a CharSequence, which is converted to a String here.
            return packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void setUserid(String userid) {
        pref.edit().putString("userid", userid).commit();
    }

    public String getUserid() {
        return pref.getString("userid", "");
    }

    public void setMobile(String mobile) {
        pref.edit().putString("mobile", mobile).commit();
    }

    public String getMobile() {
        return pref.getString("mobile", "");
    }

    /**
     * Stores its argument under the userName key, which getUserName reads back.
     */
    public void setUserName(String userid) {
        pref.edit().putString("userName", userid).commit();
    }

    public String getUserName() {
        return pref.getString("userName", "");
    }

    public void setToken(String token) {
        pref.edit().putString("token", token).commit();
    }
    public String getToken() {
        return pref.getString("token", "");
    }

    public void setNickName(String nickname) {
        pref.edit().putString("nickname", nickname).commit();
    }

    public String getNickName() {
        return pref.getString("nickname", "");
    }

    /**
     * Stored under the password key with the same synchronous commit as the other setters.
     */
    public void setPassword(String pwd) {
        pref.edit().putString("password", pwd).commit();
    }

    public String getPassword() {
        return pref.getString("password", "");
    }

    public void setUcode(String ucode) {
        pref.edit().putString("ucode", ucode).commit();
    }

    public String getUcode() {
        return pref.getString("ucode", "");
    }

    /**
     * Writes the usericon key.
     */
    public void setUserIcon(String usericon) {
        pref.edit().putString("usericon", usericon).commit();
    }


}
