/*
 * Declares one itemClick callback taking a View and an int position.
 */
package com.dranonex.yqbt.observer;

import android.view.View;

public interface BgptGVClickObserver {
    void itemClick(View v, int position);
}
