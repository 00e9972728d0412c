package com.dranonex.yqbt.application;

import com.facebook.soloader.SoLoader;

/**
 * The app's Application for Robolectric: Fresco's SoLoader needs a native library dir that
 * Robolectric leaves null, so it runs in test mode.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
