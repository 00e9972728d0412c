// Stand-in for AMap's MapView (com.amap.api.maps, 3D map SDK): the real one draws with a native renderer
// from AMap's tile servers, which cannot run here. Own small code: a plain view holding one AMap, which keeps
// the camera, the markers and the location layer; it draws a marker as a dot around the camera's centre.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LatLng centre = map.getCameraTarget();
        if (centre == null) {
            return;
        }
        // about 1 px a metre at zoom 18, halving with each step out
        double pxPerDegree = 111320 * Math.pow(2, map.getCameraZoom() - 18);
        paint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
        for (Marker m : map.getMarkers()) {
            float x = (float) (getWidth() / 2 + (m.getPosition().longitude - centre.longitude) * pxPerDegree);
            float y = (float) (getHeight() / 2 - (m.getPosition().latitude - centre.latitude) * pxPerDegree);
            canvas.drawCircle(x, y, 12, paint);
        }
    }
}
