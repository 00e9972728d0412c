/*
 * Declares two callbacks, for sms and tel items, each receiving a View and position.
 */
package com.dranonex.yqbt.observer;

import android.view.View;

public interface PersonContactObserver {
    void itemSmsClick(View v, int position);

    void itemTelClick(View v, int position);
}
