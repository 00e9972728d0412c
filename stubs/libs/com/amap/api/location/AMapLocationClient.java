// Stand-in for AMap's AMapLocationClient (com.amap.api.location): the real one locates through AMap's
// servers. Own small code: reports the device position from Android's LocationManager (GPS, else network):
// the last known fix at once when there is one, else the next fix; with the once option, a single report.
// Without the location permission it reports error 12. The address is the geocoder stand-in's text.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.geocoder.GeocodeSearch;

/**
 * startLocation picks a provider from the option's mode, reports any cached fix, then registers a
 * listener whose fixes report() turns into AMapLocations; deliver() posts each one to the main
 * thread, and stop() unregisters the listener. Device_Sensors mode falls back to the network
 * provider when GPS is off here, where the SDK keeps to GPS only.
 */
public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationManager manager;
    private LocationListener updates;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Battery_Saving
                && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        try {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                report(last);
                if (option.isOnceLocation()) {
                    return;
                }
            }
            updates = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (option.isOnceLocation()) {
                        stop();
                    }
                    report(location);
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
            manager.requestLocationUpdates(provider, Math.max(option.getInterval(), 1000), 0, updates, Looper.getMainLooper());
        } catch (SecurityException e) {
            AMapLocation failure = new AMapLocation(provider);
            failure.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            failure.setErrorInfo("缺少定位权限");
            deliver(failure);
        }
    }

    public void stopLocation() {
        stop();
    }

    public void onDestroy() {
        stop();
        listener = null;
    }

    private void stop() {
        if (manager != null && updates != null) {
            manager.removeUpdates(updates);
            updates = null;
        }
    }

    private void report(Location location) {
        AMapLocation fix = new AMapLocation(location);
        if (option.isNeedAddress()) {
            fix.setAddress(GeocodeSearch.describe(location.getLatitude(), location.getLongitude()));
        }
        deliver(fix);
    }

    private void deliver(final AMapLocation location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }
}
