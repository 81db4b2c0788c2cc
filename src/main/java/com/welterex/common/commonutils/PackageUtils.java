/*
 * Reads version data for installed packages and APK files through PackageManager, and compares
 * dotted version strings. When the package or archive is not found, the lookups fall back to 0, an
 * empty string or null, and several log what they found through LogUtils2. isSunmiScannerInstalled
 * and isVersionGreater both split versions on dots and compare them numerically part by part. The
 * first checks against a fixed 4.4.4 minimum; the second zero-pads each part to ten digits and
 * compares the joined strings.
 */
package com.welterex.common.commonutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;

@SuppressLint("SimpleDateFormat")
public final class PackageUtils {
    /**
     * getPackageArchiveInfo reads the APK file without installing it and returns null for a
     * missing or unparsable file, which yields 0 here.
     */
    public static int getApkVersionCode(Context context, String apkPath) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            String packageName = packageInfo.applicationInfo.packageName;
            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            LogUtils2.logWithTag("GetApkInfo", "packageName:" + packageName + " versionName" + versionName + " versionCode:" + versionCode);
            return versionCode;
        }
        return 0;
    }

    /**
     * This uses the same archive lookup as getApkVersionCode but returns versionName, or an empty
     * string when the file can't be read.
     */
    public static String getApkVersionName(Context context, String apkPath) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            String packageName = packageInfo.applicationInfo.packageName;
            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            LogUtils2.logWithTag("GetApkInfo", "packageName:" + packageName + " versionName" + versionName + " versionCode:" + versionCode);
            return versionName;
        }
        return "";
    }

    /**
     * Returns true only when the scanner package is installed with a version whose first three
     * numeric parts are at least 4.4.4; a missing package is printed and yields false.
     */
    public static boolean isSunmiScannerInstalled(Context context) {
        boolean isHasScanner = false;

        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo("com.sunmi.scanner", 0);
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }

        LogUtils2.logWithTag("isSunmiHasScanner", "---versionName---" + (info != null ? info.versionName : "info = null"));
        if (info != null) {
            String thisVer = info.versionName;
            String versionNum = "4.4.4";
            /* 判断版本号 */
            boolean isversion = false;
            if (!thisVer.isEmpty()) {
                String[] thisArray = thisVer.split("[.]");
                String[] temArray = versionNum.split("[.]");
                // Versions with fewer than three dot parts fail this check and count as too old,
                // and parts past the third are ignored.
                if (thisArray.length >= 3 && temArray.length >= 3) {
                    boolean bFind = true;
                    for (int i = 0; i < 3; i++) {
                        // A non-numeric part, as in 4.4.4-beta, throws NumberFormatException out
                        // of this method.
                        int thisVl = Integer.parseInt(thisArray[i]);
                        int temVl = Integer.parseInt(temArray[i]);
                        // The first differing part decides. For example, 4.5.0 stops at 5 > 4 with
                        // bFind still true, while 4.4.3 hits 3 < 4 and clears it; equal parts fall
                        // through, and 4.4.4 ends at i == 2 still true.
                        if (thisVl < temVl) {
                            bFind = false;
                            break;
                        } else if (thisVl > temVl) {
                            break;
                        } else {
                            if (i == 2) {
                                break;
                            }
                        }
                    }
                    isversion = bFind;
                }
            }

            if (isversion) {
                isHasScanner = true;
            }
        }
        return isHasScanner;
    }

    /**
     * Returns an empty string when the package isn't installed.
     */
    public static String getPackageVersionName(Context ctx, String packageName) {
        String versionName = "";
        try {
            PackageInfo packageInfo = ctx.getPackageManager().
                    getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            LogUtils2.logWithTag("getPackageInfo", "versionName：" + versionName + " versionCode:" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
        return versionName;
    }

    /**
     * Returns 0 when the package isn't installed, and reads the int versionCode rather than the
     * long code that getAppVersionCode uses on Android P and later.
     */
    public static int getPackageVersionCode(Context ctx, String packageName) {
        PackageInfo packageInfo;
        try {
            packageInfo = ctx.getPackageManager().getPackageInfo(packageName, 0);
            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            LogUtils2.logWithTag("getPackageInfo", "versionName：" + versionName + " versionCode:" + versionCode);
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Reads this app's own version code and returns 0 if the lookup fails.
     */
    public static long getAppVersionCode(Context context) {
        long appVersionCode = 0;
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                appVersionCode = packageInfo.getLongVersionCode();
            } else {
                appVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersionCode;
    }

    /**
     * Returns null rather than an empty string when the lookup fails, unlike
     * getPackageVersionName.
     */
    public static String getAppVersionName(Context context) {
        String versionName = null;
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * A package counts as installed when getPackageInfo returns without NameNotFoundException; the
     * info itself is discarded.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns true only when localVersion is strictly higher than onlineVersion: the array named
     * local holds onlineVersion, online holds localVersion, and the final comparison puts the
     * localVersion side first.
     */
    public static boolean isVersionGreater(String localVersion, String onlineVersion) {
        String[] local = onlineVersion.split("\\.");
        String[] online = localVersion.split("\\.");
        // The shorter version is padded with null entries, which become 0 below, so 1.2 and 1.2.0
        // compare equal.
        int maxLength = Math.max(local.length, online.length);
        String[] paddedString1 = Arrays.copyOf(local, maxLength);
        String[] paddedString2 = Arrays.copyOf(online, maxLength);

        StringBuilder paddedVersion1 = new StringBuilder();
        StringBuilder paddedVersion2 = new StringBuilder();
        for (int i = 0; i < maxLength; i++) {
            if (paddedString1[i] == null) {
                paddedString1[i] = "0";
            }
            if (paddedString2[i] == null) {
                paddedString2[i] = "0";
            }
            // 补零并确保每部分都有10位数字
            paddedString1[i] = padVersionPart(paddedString1[i]);
            paddedString2[i] = padVersionPart(paddedString2[i]);
        }

        for (int i = 0; i < paddedString1.length; i++) {
            paddedVersion1.append("").append(paddedString1[i]);
        }
        for (int i = 0; i < paddedString2.length; i++) {
            paddedVersion2.append("").append(paddedString2[i]);
        }

        // Fixed-width parts make string order match numeric order: 1.10 becomes 0000000001
        // followed by 0000000010, which sorts after 1.9's 0000000001 followed by 0000000009.
        String version1Part = paddedVersion1.toString();
        String version2Part = paddedVersion2.toString();

        // 最终比较
        return version2Part.compareTo(version1Part) > 0;
    }

    /**
     * Parses the part as an int and left-pads it with zeros to ten digits; null or empty becomes
     * 0, and a non-numeric or out-of-int-range part throws NumberFormatException.
     */
    public static String padVersionPart(String part) {
        int value = 0;
        if (part != null && !part.isEmpty()) {
            value = Integer.parseInt(part);
        }
        // 格式化为10位数字
        return String.format("%010d", value);
    }
}
