// Stand-in for AMap's BitmapDescriptorFactory (com.amap.api.maps.model): marker pictures from the app's resources.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
