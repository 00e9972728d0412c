package com.dranonex.yqbt.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * In-app broadcasts (sent to this app's package only): "Refresh" reloads the spot-check list after a save,
 * "Broad" tells of a new visitor.
 */
public class BroadCastManager {

    public static final String Broad = "Broad";
    public static final String Refresh = "Refresh";

    private static final BroadCastManager INSTANCE = new BroadCastManager();

    public static BroadCastManager getInstance() {
        return INSTANCE;
    }

    public void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter);
    }

    public void sendBroadCast(Context context, Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
