package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

import crypto.HashType;

/**
 * 应用状态工具类: 前台/活动状态, 签名
 */
public final class AppStateUtils {

    private AppStateUtils() {
    }

    /**
     * The importance of this app's process, or IMPORTANCE_GONE when it is not in the running list.
     */
    private static int getProcessImportance(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processList = activityManager.getRunningAppProcesses();
        if (processList != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : processList) {
                if (context.getPackageName().equals(processInfo.processName)) {
                    return processInfo.importance;
                }
            }
        }
        return ActivityManager.RunningAppProcessInfo.IMPORTANCE_GONE;
    }

    /** 应用是否在前台 (界面正被用户使用) */
    public static boolean isAppForeground(Context context) {
        return getProcessImportance(context) == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /** 应用是否处于活动状态: 在前台, 可见, 或有服务在运行 (未进入缓存/后台) */
    public static boolean isActive(Context context) {
        return getProcessImportance(context) <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE;
    }

    /** 获得应用签名证书 (第一个) 的MD5散列码, 十六进制小写 */
    public static String getSignature(Context context) {
        String digest = "no_signature";

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Hashes only the first signing certificate. Without one the placeholder is kept, so
            // the check against the expected digest fails.
            if (packageInfo.signatures != null && packageInfo.signatures.length > 0) {
                digest = HashType.MD5.hexDigest(packageInfo.signatures[0].toByteArray());
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return digest;
    }

}
