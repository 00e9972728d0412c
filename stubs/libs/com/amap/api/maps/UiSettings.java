// Stand-in for AMap's UiSettings (com.amap.api.maps): the map's control switches, not drawn.
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
