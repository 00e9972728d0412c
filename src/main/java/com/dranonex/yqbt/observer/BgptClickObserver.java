/*
 * Declares seven item callbacks, each given a View and an int position, with separate handlers for
 * text, file and video items.
 */
package com.dranonex.yqbt.observer;

import android.view.View;

public interface BgptClickObserver {
    void itemTextClick(View v, int position);

    void itemTextZanClick(View v, int position);

    void itemFileZanClick(View v, int position);

    void itemFileClick(View v, int position);

    void itemFileDownClick(View v, int position);

    void itemVideoZanClick(View v, int position);

    void itemVideoClick(View v, int position);
}
