// Stand-in for AMap's BitmapDescriptor (com.amap.api.maps.model): a marker's picture (not drawn).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
}
