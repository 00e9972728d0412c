/*
 * Tells callers whether the app may draw overlay windows.
 */
package com.dranonex.yqbt.floating;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 悬浮窗权限
 */
public class PermissionUtil {

    public static boolean hasPermission(Context context) {
        // On versions below M the check returns true without asking the system. From M on,
        // Settings.canDrawOverlays decides.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
