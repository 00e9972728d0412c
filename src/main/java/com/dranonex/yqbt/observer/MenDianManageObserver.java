/*
 * Declares itemBjClick and itemJyClick, each receiving a View and an int position.
 */
package com.dranonex.yqbt.observer;

import android.view.View;

public interface MenDianManageObserver {
    void itemBjClick(View v, int position);

    void itemJyClick(View v, int position);
}
