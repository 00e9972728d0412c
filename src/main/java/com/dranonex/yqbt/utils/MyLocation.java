/*
 * Requests updates from the GPS and network providers that are on, through one shared listener.
 * The first fix from either stops all updates, cancels the timeout and goes to the caller's
 * LocationResult. If the 20 s timeout fires first, updates stop and the newer of the two last
 * known locations is reported, or null when neither exists. Each call overwrites lm and
 * locationResult, so one instance serves one request at a time.
 */
package com.dranonex.yqbt.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * One position from the phone's GPS or network provider; when none comes within 20 s, the newest
 * last known one (or null) is reported.
 */
public class MyLocation {

    private static final long TIMEOUT = 20000;

    private LocationManager lm;
    private LocationResult locationResult;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Cancels the pending timeout, so the caller is not called a second time with a last
            // known location.
            handler.removeCallbacksAndMessages(null);
            // Both providers were registered with this one listener, so this single call stops
            // both of them.
            lm.removeUpdates(this);
            locationResult.gotLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * @return false when no provider is on or the permission is missing; nothing is reported then
     */
    public boolean getLocation(Context context, LocationResult result) {
        locationResult = result;
        lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gps && !network) {
            return false;
        }
        try {
            if (gps) {
                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener);
            }
            if (network) {
                lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, listener);
            }
        } catch (SecurityException e) {
            return false;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lm.removeUpdates(listener);
                Location gpsLast = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                Location netLast = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                // When both exist, the later timestamp wins: GPS at 1000 and network at 1500 gives
                // the network fix. Equal times favour GPS.
                if (gpsLast != null && netLast != null) {
                    locationResult.gotLocation(gpsLast.getTime() >= netLast.getTime() ? gpsLast : netLast);
                } else {
                    locationResult.gotLocation(gpsLast != null ? gpsLast : netLast);
                }
            }
        }, TIMEOUT);
        return true;
    }

    public abstract static class LocationResult {
        public abstract void gotLocation(Location location);
    }
}
