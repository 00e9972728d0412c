// Stand-in for AMap's UiSettings (com.amap.api.maps): the map's control switches, kept and not drawn.
package com.amap.api.maps;

public class UiSettings {

    private boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
