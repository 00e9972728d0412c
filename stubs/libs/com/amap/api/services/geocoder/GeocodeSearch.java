// Stand-in for AMap's GeocodeSearch (com.amap.api.services.geocoder): the real one asks AMap's servers.
// Own small code: a reverse geocode answers, on the main thread, with an address text made from the
// coordinates themselves and AMap's success code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";
    private static final int CODE_AMAP_SUCCESS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final LatLonPoint p = query.getPoint();
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(describe(p.getLatitude(), p.getLongitude())));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    /** The address text of a point: its hemisphere-named coordinates. */
    public static String describe(double latitude, double longitude) {
        return String.format(Locale.ROOT, "%s%.6f° %s%.6f°", latitude >= 0 ? "北纬" : "南纬", Math.abs(latitude),
                longitude >= 0 ? "东经" : "西经", Math.abs(longitude));
    }
}
