/*
 * Declares a single itemSqClick callback receiving a View and an int position.
 */
package com.dranonex.yqbt.observer;

import android.view.View;

public interface JxsManageObserver {
    void itemSqClick(View v, int position);
}
