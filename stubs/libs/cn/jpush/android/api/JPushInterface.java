// Stand-in for JPush's client SDK (cn.jpush.android.api), a push service that can't be had here.
// Own small code: it keeps the alias the app sets, answers success to the caller, and delivers
// nothing by itself; the host (the phone driver's "push" step) sends pushes as JPush's broadcasts.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;

public class JPushInterface {

    private static String alias;

    public static void init(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            callback.gotResult(0, alias, Collections.<String>emptySet());
        }
    }

    /** The alias last set (what the push service would address this phone by). */
    public static String getAlias() {
        return alias;
    }
}
