/*
 * Declares two callbacks, each receiving a View and an int position.
 */
package com.dranonex.yqbt.observer;

import android.view.View;

public interface SelectPerObserver {
    // 选择门店的
    void itemMdClick(View v, int position);

    // 选择顾问的
    void itemGwClick(View v, int position);
}
