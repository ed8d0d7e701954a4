/*
 * Static state shared by the launch screens, JSBridge and the channel platform, plus queries for
 * connectivity, manifest meta-data and whether this app's process is in the foreground. The fields
 * are plain unsynchronised statics that live for the whole process, so a value set by one screen
 * or test is seen by all later ones. After JSBridge.getChannelID the tests find MainAct set to the
 * game activity and jsCall set.
 */
package com.hzklt.layagame.modulebase.Utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hzklt.layagame.modulebase.JsCall;

import java.util.List;

/**
 * 界面与渠道共用的状态, 以及网络、清单meta-data、前台的查询
 */
public class WindowHelper {
    /** 隐私界面的类, JSBridge.YSshow / YHshow 再次打开它 */
    public static Class firstAct;
    public static Activity MainAct;
    public static JsCall jsCall;
    /**
     * Kept up by the network watch JSBridge starts; the tests see it turn false once the active
     * network is removed.
     */
    public static boolean IS_ONLINE = false;
    /**
     * The tests show JSBridge.getChannelID leaves this false even when it was set true.
     */
    public static boolean MustOnline = false;
    /** 本包是否上报广告行为 (OaidManager); 本渠道包为 false */
    public static boolean isPurchasePackage = false;

    public static boolean NetOline(Context context) {
        return phoneOnLine(context);
    }

    public static boolean phoneOnLine(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, so null counts as offline; a
        // network still connecting is also offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 清单中 application 的 meta-data 值, 没有时为 null
     */
    public static Object getMetaDate(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data for the application at all,
            // which would otherwise throw here.
            return info.metaData == null ? null : info.metaData.get(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 白名单包: 清单 meta-data "is_white" 为 true
     */
    public static boolean isWhite(Context context) {
        Object white = getMetaDate(context, "is_white");
        // Only a Boolean true counts; a missing key, or a value stored as a String, gives false.
        return white instanceof Boolean && (Boolean) white;
    }

    public static boolean isForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, which is treated as not in the foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Finds the process named after the package, the main process, and requires exactly
            // IMPORTANCE_FOREGROUND, so a visible but covered app gives false.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
