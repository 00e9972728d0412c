/*
 * Declares a single itemDel callback taking a View and an int position.
 */
package com.dranonex.yqbt.observer;

import android.view.View;

public interface FggWdjjObserver {
    void itemDel(View v, int position);
}
