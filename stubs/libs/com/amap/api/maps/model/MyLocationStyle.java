// Stand-in for AMap's MyLocationStyle (com.amap.api.maps.model): how the location layer shows (not drawn).
package com.amap.api.maps.model;

public class MyLocationStyle {

    public MyLocationStyle showMyLocation(boolean show) {
        return this;
    }
}
