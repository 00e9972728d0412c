/*
 * Handles push broadcasts delivered to the app and picks its behaviour by comparing the intent
 * action against fixed action strings. Registration and connection events are only logged. Custom
 * messages are re-broadcast when a main screen is in the foreground, and received notifications
 * trigger a launcher badge update specific to the phone brand. Opened notifications start one of
 * two main activities, chosen by the stored role preference. The badge helpers share two static
 * utilities: getLauncherClassName finds the app's launcher activity, and canResolveBroadcast
 * checks whether any receiver listens for an intent before it is sent.
 */
package com.dranonex.yqbt.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.dranonex.yqbt.activity.OtherMainActivity;
import com.dranonex.yqbt.activity.OtherMainJdActivity;
import com.dranonex.yqbt.application.MyApplication;
import com.dranonex.yqbt.utils.LogUtil;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.StringUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义 JPush 接收器
 */
public class JpushReceiver extends BroadcastReceiver {
    /**
     * Read as num + 1 for each badge update; nothing here changes it, so every received
     * notification requests a badge count of 1.
     */
    private int num = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Logs the action and every extra before dispatch, so each broadcast is recorded,
        // including actions that fall to the final else.
        LogUtil.e("[JpushReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        // Each comparison calls equals on the constant, so an intent with a null action matches no
        // branch and ends in the final else.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            LogUtil.e("[JpushReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtil.e("[JpushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            processCustomMessage(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtil.e("[JpushReceiver] 接收到推送下来的通知");
            // Bundle.getInt returns 0 when the key is missing, so an absent id becomes
            // notification id 0.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            LogUtil.e("[JpushReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            // The brand is trimmed, upper-cased and matched by substring in this order, and the
            // first match wins; for example " Huawei " becomes "HUAWEI" and takes the second
            // branch. A brand that matches none gets no badge update.
            if (Build.BRAND.trim().toUpperCase().contains("VIVO")) {
                setBadgeOfVIVO(context, new Notification(), notifactionId, num + 1);
            } else if (Build.BRAND.trim().toUpperCase().contains("HUAWEI")) {
                setBadgeOfHuaWei(context, new Notification(), notifactionId, num + 1);
            } else if (Build.BRAND.trim().toUpperCase().contains("SAMSUNG")) {
                setBadgeOfSamsung(context, new Notification(), notifactionId, num + 1);
            } else if (Build.BRAND.trim().toUpperCase().contains("HTC")) {
                setBadgeOfHTC(context, new Notification(), notifactionId, num + 1);
            } else if (Build.BRAND.trim().toUpperCase().contains("OPPO")) {
                setBadgeOfOPPO(context, new Notification(), notifactionId, num + 1);
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtil.e("[JpushReceiver] 用户点击打开了通知");

            //打开自定义的Activity
            Intent i;
            // A role of "0" opens OtherMainActivity, and every other value opens
            // OtherMainJdActivity; the preference is read through the application context, not the
            // receiver's context.
            if (PrefUtil.getString(MyApplication.getmContext(), "role", "").equals("0")) {
                i = new Intent(context, OtherMainActivity.class);
            } else {
                i = new Intent(context, OtherMainJdActivity.class);
            }
            // Forwards every push extra so the opened activity can read the notification payload.
            i.putExtras(bundle);
            // NEW_TASK is needed because a receiver context is not an Activity; CLEAR_TOP brings
            // an existing instance of the target to the top and finishes the activities above it.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            LogUtil.e("[JpushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is missing.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            LogUtil.e("[JpushReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            LogUtil.e("[JpushReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // Keys known to hold an int or a boolean are read with the matching typed getter,
            // because Bundle.getString returns null for a value that is not a String; every other
            // key is read as a String, so a non-String value under such a key prints as null.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // send msg to the main screen
    private void processCustomMessage(Context context, Bundle bundle) {
        // Custom messages are forwarded only while a main screen is in the foreground; otherwise
        // they are dropped after being logged.
        if (OtherMainActivity.isForeground || OtherMainJdActivity.isForeground) {
            // The message is always attached. The extras text is attached only when it parses as a
            // JSON object with at least one key: "{}" parses but has length 0 and is dropped, and
            // text that fails to parse is dropped silently by the empty catch.
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            // Any receiver that wants these messages must register for this exact action string.
            Intent msgIntent = new Intent("com.dranonex.jcy.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            if (!StringUtils.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    if (null != extraJson && extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }

            }
            context.sendBroadcast(msgIntent);
        }
    }

    /**
     * Description :设置VIVO手机桌面角标
     */
    private static void setBadgeOfVIVO(Context context, Notification notification, int notificationId, int num) {
        try {
            // VIVO gets only the launcher broadcast and no notify call, unlike the other helpers;
            // if the package has no launch intent, the chained call throws and the catch below
            // logs the failure.
            Intent badgeIntent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            badgeIntent.putExtra("packageName", context.getPackageName());
            badgeIntent.putExtra("className", context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());

            badgeIntent.putExtra("notificationNum", num);
            context.sendBroadcast(badgeIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("VIVO Badge error", "set Badge failed");
        }
    }

    /**
     * Description :设置华为手机桌面角标
     */
    private static void setBadgeOfHuaWei(Context context, Notification notification, int notificationId, int num) {
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", getLauncherClassName(context));
            extra.putInt("badgenumber", num);
            // Passes the package, launcher class and count to the launcher's content provider
            // method; if that provider is absent the call throws, and the catch skips the notify
            // step below.
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A count of 0 cancels the notification with this id, and any other count posts the
            // supplied Notification under it; onReceive passes 1, so this posts.
            if (num != 0) {
                mNotificationManager.notify(notificationId, notification);
            } else {
                mNotificationManager.cancel(notificationId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("HUAWEI Badge error", "set Badge failed");
        }
    }

    /**
     * Description :设置HTC手机桌面角标
     */
    private static void setBadgeOfHTC(Context context, Notification notification, int notificationId, int num) {
        try {
            Intent intent = new Intent("com.htc.launcher.action.SET_NOTIFICATION");
            // flattenToShortString gives the package/class form of the launch component, which
            // this launcher extra carries.
            intent.putExtra("com.htc.launcher.extra.COMPONENT", context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().flattenToShortString());
            intent.putExtra("com.htc.launcher.extra.COUNT", num);

            Intent intent2 = new Intent("com.htc.launcher.action.UPDATE_SHORTCUT");
            intent2.putExtra("packagename", context.getPackageName());
            intent2.putExtra("count", num);
            // Both broadcasts are sent when either one has a receiver, and the send is skipped
            // only when neither resolves; the notify step below runs in both cases.
            if (canResolveBroadcast(context, intent) ||
                    canResolveBroadcast(context, intent2)) {
                context.sendBroadcast(intent);
                context.sendBroadcast(intent2);
            } else {
                Log.e("HTC Badge error", "unable to resolve intent: " + intent2.toString());
            }

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (num != 0) {
                mNotificationManager.notify(notificationId, notification);
            } else {
                mNotificationManager.cancel(notificationId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("HTC Badge error", "set Badge failed");
        }
    }

    /**
     * Description :设置三星手机桌面角标
     */
    private static void setBadgeOfSamsung(Context context, Notification notification, int notificationId, int num) {
        // This lookup runs before the try block, so an exception thrown by it reaches onReceive; a
        // null name ends the method before any broadcast or notify.
        String launcherClassName = getLauncherClassName(context);
        if (launcherClassName == null) {
            return;
        }
        try {
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", num);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launcherClassName);
            context.sendBroadcast(intent);

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (num != 0) {
                mNotificationManager.notify(notificationId, notification);
            } else {
                mNotificationManager.cancel(notificationId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SAMSUNG Badge error", "set Badge failed");
        }
    }

    /**
     * Description :设置OPPO手机桌面角标
     */
    private static void setBadgeOfOPPO(Context context, Notification notification, int notificationId, int num) {
        // 0 表示清除角标，OPPO 使用 -1
        int badgeCount = num == 0 ? -1 : num;
        try {
            // 显示数字提醒
            Intent intent = new Intent("com.oppo.unsettledevent");
            intent.putExtra("pakeageName", context.getPackageName());
            intent.putExtra("number", badgeCount);
            intent.putExtra("upgradeNumber", badgeCount);

            // When a receiver exists, only the broadcast is sent and no notify happens; otherwise
            // the count goes to a content provider instead, followed by the notify step.
            if (canResolveBroadcast(context, intent)) {
                context.sendBroadcast(intent);
            } else {
                try {
                    Bundle extras = new Bundle();
                    extras.putInt("app_badge_count", badgeCount);
                    context.getContentResolver().call(Uri.parse("content://com.android.badge/badge")
                            , "setAppBadgeCount", null, extras);

                    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (badgeCount != 0) {
                        mNotificationManager.notify(notificationId, notification);
                    } else {
                        mNotificationManager.cancel(notificationId);
                    }
                } catch (Throwable e) {
                    Log.e("OPPO Badge error", "unable to resolve intent: " + intent.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("OPPO Badge error", "set Badge failed");
        }
    }

    /**
     * 获取当前应用的启动 Activity 类名
     */
    public static String getLauncherClassName(Context context) {
        PackageManager packageManager = context.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setPackage(context.getPackageName());
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        // MATCH_DEFAULT_ONLY finds only activities that also declare CATEGORY_DEFAULT; the retry
        // with flags 0 finds a launcher activity that lacks that category.
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo == null) {
            resolveInfo = packageManager.resolveActivity(intent, 0);
        }
        return resolveInfo.activityInfo.name;
    }

    /**
     * 判断 Intent 是否支持
     */
    public static boolean canResolveBroadcast(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        // Flags 0 queries all matching broadcast receivers; true means at least one is installed,
        // so a broadcast sent now has a listener.
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
        return receivers != null && receivers.size() > 0;
    }

}
