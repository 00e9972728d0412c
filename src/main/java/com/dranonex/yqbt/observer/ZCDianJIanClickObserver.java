/*
 * Declares one callback receiving a boolean flag and a string num.
 */
package com.dranonex.yqbt.observer;

public interface ZCDianJIanClickObserver {
    void itemClick(boolean on, String num);
}
