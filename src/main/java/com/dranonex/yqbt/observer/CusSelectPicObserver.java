/*
 * itemSetClick and itemDelClick both receive a View and an int position.
 */
package com.dranonex.yqbt.observer;

import android.view.View;

public interface CusSelectPicObserver {
    void itemSetClick(View v, int position);

    void itemDelClick(View v, int position);
}
