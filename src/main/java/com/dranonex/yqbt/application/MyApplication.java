/*
 * Keeps a static reference to the running Application, sets up Fresco at start-up, and records
 * activities so they can all be finished together.
 */
package com.dranonex.yqbt.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    private static MyApplication instance;
    private List<Activity> activityList = new ArrayList<>();
    private boolean backNoPermission;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance and getmContext return null until this line has run.
        instance = this;
        Fresco.initialize(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getmContext() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Activities are only added here and are only removed all at once by finishAllActivity, so
        // each one stays referenced until then.
        activityList.add(activity);
    }

    /**
     * 关闭记录的所有页面（退出登录）
     */
    public void finishAllActivity() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }

    public void setBackNoPermission(boolean b) {
        backNoPermission = b;
    }
}
