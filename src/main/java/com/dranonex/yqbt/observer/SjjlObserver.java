/*
 * Declares itemCkClick and itemFsClick, each receiving a View and an int position.
 */
package com.dranonex.yqbt.observer;

import android.view.View;

public interface SjjlObserver {
    void itemCkClick(View v, int position);

    void itemFsClick(View v, int position);
}
