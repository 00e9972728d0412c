/*
 * Declares eight callbacks with identical signatures, each receiving a View and an int position;
 * an implementer must supply all eight.
 */
package com.dranonex.yqbt.observer;

import android.view.View;

public interface YgzhglObserver {
    void itemZcSz(View v, int position);

    void itemZcQd(View v, int position);

    void itemZcLz(View v, int position);

    void itemLzScyg(View v, int position);

    void itemZcCzmm(View v, int position);

    void itemDjhcRz(View v, int position);

    void itemDjhGw(View v, int position);

    void itemDjhGlfw(View v, int position);
}
