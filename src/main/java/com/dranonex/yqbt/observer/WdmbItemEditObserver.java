/*
 * Declares three callbacks, each receiving a View and an int position.
 */
package com.dranonex.yqbt.observer;

import android.view.View;

public interface WdmbItemEditObserver {
    void itemEditClick(View v, int position);

    void itemDelClick(View v, int position);

    void itemLayClick(View v, int position);
}
