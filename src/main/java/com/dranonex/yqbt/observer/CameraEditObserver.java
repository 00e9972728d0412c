/*
 * Declares two callbacks, each receiving a View and an int position.
 */
package com.dranonex.yqbt.observer;

import android.view.View;

public interface CameraEditObserver {
    void itemTakePhoto(View v, int position);

    void itemDelete(View v, int position);
}
