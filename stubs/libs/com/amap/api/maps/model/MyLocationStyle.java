// Stand-in for AMap's MyLocationStyle (com.amap.api.maps.model): how the location layer shows.
package com.amap.api.maps.model;

public class MyLocationStyle {

    private boolean showMyLocation = true;

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }
}
