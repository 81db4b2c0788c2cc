/*
 * Static helpers for device identity, installed-package version lookup, dotted version comparison,
 * and small configuration files kept in a shared directory. getLoggerRoot builds that directory
 * path and is the base for the .master_config, .sdk_env and .iot_config files. The detection level
 * lives as JSON in .iot_config: it is read through readFile and written back through writeToFile.
 * System properties are read by reflection on android.os.SystemProperties, which the serial-number
 * and profile lookups rely on.
 */
package com.alipay.iot.sdk.utils;

import com.garsavel.kpos.utils.FileUtils;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemUtils {

    public static final String TAG = "SystemUtils";
    /**
     * Calls the static get(String, String) of android.os.SystemProperties by reflection, so the
     * receiver passed to invoke is ignored. Any failure, such as the class or method being
     * unavailable, is logged and the given default is returned, and that default may be null.
     */
    public static String getSystemProperty(String propName, String defaultValue) {
        String value = defaultValue;
        try {
            Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            value = (String) (get.invoke(c, propName, defaultValue));
        } catch (Exception e) {
            AlipayIoTLogger.e(TAG, "get system property failed: " + e.getMessage(), e);
        }
        return value;
    }

    /**
     * This and getRuntimeRoot both return the app's private files directory, so the two paths are
     * always equal.
     */
    public static String getAlipayRoot(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    public static String getRuntimeRoot(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    public static String getVersionFromPackage(Context context, String packageName){
        String version = "NULL";
        if(packageName == null || packageName.isEmpty()){
            return version;
        }

        PackageManager pmManager = context.getPackageManager();
        try {
            PackageInfo info = pmManager.getPackageInfo(packageName,0);
            if(info != null){
                version = info.versionName;
                version += "." + info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            AlipayIoTLogger.e(TAG, " Get target package version name error: " + e.getMessage());
        }
        return version;
    }

    /**
     * Same lookup as getVersionFromPackage, but without the versionCode suffix.
     */
    public static String getVersionNameFromPackage(Context context, String packageName){
        String version = "NULL";
        if(packageName == null || packageName.isEmpty()){
            return version;
        }

        PackageManager pmManager = context.getPackageManager();
        try {
            PackageInfo info = pmManager.getPackageInfo(packageName,0);
            if(info != null){
                version = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            AlipayIoTLogger.e(TAG, " Get target package version name error: " + e.getMessage());
        }
        return version;
    }

    private static String getSimpleSerialNumber() {
        return DeviceManager.getInstance().getCpuIdProfile();
    }

    /**
     * The property holds URL-safe Base64 without padding or line wraps, decoded here to UTF-8
     * text. A missing or empty property gives "" and never null.
     */
    public static String getAlipayProfile() {

        String cpuidBase64 = getSystemProperty("ro.product.alipay.profile", null);
        if (cpuidBase64 != null && !cpuidBase64.isEmpty()) {
            byte[] decoded = Base64.decode(cpuidBase64, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            if (decoded != null) {
                return new String(decoded, Charset.forName("UTF-8"));
            }
        }

        return "";
    }

    /**
     * Tries three sources in turn: Build.SERIAL, then Build.getSerial() on Android O and above,
     * then the ro.serialno property. A source is skipped when it is blank or "unknown".
     */
    public static String getSerialNumber() {
        String sn = "";
        try {
            sn = android.os.Build.SERIAL;

            if (DeviceManager.getInstance().isBlank(sn) || "unknown".equalsIgnoreCase(sn) ) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    sn = Build.getSerial();
                }
            }
        } catch (Error e) {
        } catch (Exception e) {
        }

        if(DeviceManager.getInstance().isBlank(sn) || "unknown".equalsIgnoreCase(sn)) {
            // The default is null, so this can return null if every source fails.
            sn = getSystemProperty("ro.serialno", null);
        }

        Log.d(TAG, "sn = " + sn);

        return sn;
    }

    /**
     * Scans the full installed-package list. It returns false for a null context, an empty name,
     * or an empty list.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        PackageManager pm = context.getPackageManager();

        List<PackageInfo> pluginList = pm.getInstalledPackages(0);

        if (pluginList == null || pluginList.size() <= 0)
            return false;

        for (PackageInfo pluginInfo : pluginList) {
            if (pluginInfo.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the numeric parts pairwise, and the first part that differs decides the result (-1
     * or 1). If all shared parts are equal, the version with more parts is greater. For example,
     * "1.10" vs "1.9" gives 1 and "1.2" vs "1.2.0" gives -1. A non-numeric part throws
     * NumberFormatException, and a null argument throws NullPointerException.
     */
    public static int compareVersionNames(String versionName1, String versionName2){
        final String[] version1Array = versionName1.split("\\.");
        final String[] version2Array = versionName2.split("\\.");

        final int commonIndex = Math.min(version1Array.length, version2Array.length);
        int diff = 0;
        for (int i = 0; i < commonIndex; i++) {
            int value1 = Integer.valueOf(version1Array[i]);
            int value2 = Integer.valueOf(version2Array[i]);
            if(value1 < value2){
                diff = -1;
                break;
            }else if(value1 > value2){
                diff = 1;
                break;
            }
        }
        if(diff == 0 && version1Array.length != version2Array.length){
            diff = (version1Array.length>version2Array.length?1:-1);
        }
        return diff;
    }

    /**
     * True only when getMasterInstallConfig yields exactly "install"; a missing file gives null
     * and so false.
     */
    public static boolean isSupportMasterInstall() {
        String info = getMasterInstallConfig();
        if (info != null && info.equals("install")) {
            return true;
        } else {
            return false;
        }
    }

    private static String getMasterInstallConfig() {
        final String filePath = getLoggerRoot() + "/.master_config";

        String info = null;
        try {
            BufferedReader in = new BufferedReader(new FileReader(filePath));
            // Reads at most 7 chars, the length of "install". copyValueOf copies the whole buffer,
            // so shorter content keeps NUL chars in the unfilled slots and never equals "install".
            char[] buffer = new char[7];
            int len = in.read(buffer, 0, 7);

            if (len > 0) {
                info = String.copyValueOf(buffer);
            }

            in.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Returns at most the first 3 chars of .sdk_env, copying only the chars read. A missing file
     * or read error returns null silently.
     */
    public static String getNetworkEnvConfig() {
        final String filePath = getLoggerRoot() + "/.sdk_env";

        String info = null;
        try {
            BufferedReader in = new BufferedReader(new FileReader(filePath));
            char[] buffer = new char[3];
            int len = in.read(buffer, 0, 3);

            if (len > 0) {
                info = String.copyValueOf(buffer, 0, len);
            }

            in.close();

        } catch (IOException e) {
        }
        return info;
    }


    /**
     * Returns the file's lines concatenated without separators, so "{\n\"a\":1}" becomes
     * "{\"a\":1}". It returns "" if the file can't be opened, or what was read so far if a later
     * read fails.
     */
    public static String readFile(String filePath) {
        String result = "";
        File file = new File(filePath);
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(file));
            String s = null;
            int line = 1;
            // 一次读入一行，直到读入null为文件结束
            while ((s = br.readLine()) != null) {
                System.out.println("line " + line + ": " + s);
                line++;
                result += s;
            }
            br.close();
        }catch (Exception e){
            AlipayIoTLogger.e(TAG,  "Exception: " + e.getMessage());
        }finally{
            if(br != null){
                try {
                    br.close();
                } catch (IOException e) {
                }
            }

        }
        return result;
    }


    /**
     * FileOutputStream truncates any existing content. writeBytes keeps only the low byte of each
     * char, so only chars up to U+00FF are stored faithfully.
     */
    public static void writeToFile(String path, String content) throws IOException{
        File f = new File(path);
        if (!f.isFile()){
            f.createNewFile();
        }
        DataOutputStream out = new DataOutputStream(new FileOutputStream(f));
        out.writeBytes(content);
        out.close();
    }

    /**
     * Returns -1 when the file is missing or empty, or when its content isn't valid JSON. optInt
     * gives 0 when the key is absent or not numeric, so "{}" yields 0.
     */
    public static int getDetectionLevel() {
        int level = -1;

        String content = readFile(getLoggerRoot() + "/.iot_config");
        if (content == null ||  content.isEmpty()) {
            return level;
        }

        try {
            JSONObject object = new JSONObject(content);
            level = object.optInt("detection_level");
        } catch (JSONException e) {
        }

        return level;
    }

    /**
     * Returns 0 on success or when nothing needs writing. IO and JSON failures both map to the
     * same LOCAL_SDK_CONFIG_FILE_IO_ERROR code.
     */
    public static int setDetectionLevel(int level) {
        int error = 0;

        try {
            JSONObject object = null;

            String file = getLoggerRoot() + "/.iot_config";

            String content = readFile(file);
            if (content == null ||  content.isEmpty()) {
                object = new JSONObject();
            } else {
                object = new JSONObject(content);

                // The level can only go down. With 3 stored, a request for 5 returns 0 without
                // writing, while a request for 2 writes 2. When the key is absent, has() is false,
                // so the optInt default never blocks the write.
                int oldLevel = object.optInt("detection_level", level);
                if (object.has("detection_level") && level >= oldLevel) {
                    return 0;
                }
            }

            object.put("detection_level", level);

            writeToFile(file, object.toString());

        } catch(IOException e) {
            error =  ErrorCode.DetectionErrorCode.LOCAL_SDK_CONFIG_FILE_IO_ERROR.value();
            AlipayIoTLogger.e(TAG, "setDetectionLevel error : " + error);
        } catch (JSONException e) {
            error =  ErrorCode.DetectionErrorCode.LOCAL_SDK_CONFIG_FILE_IO_ERROR.value();
            AlipayIoTLogger.e(TAG, "setDetectionLevel error : " + error);
        }

        return error;
    }

    /**
     * Builds the path under shared external storage on every call. A true return from
     * FileUtils.mkDir is treated as failure and only logged, and the path is returned either way.
     */
    public static String getLoggerRoot() {
        final String path = Environment.getExternalStoragePublicDirectory("").getAbsolutePath() + "/alipay/iotsdk";

        boolean mkDirError = FileUtils.mkDir(path);
        if (mkDirError) {
            AlipayIoTLogger.e(TAG, "Create SDK_STORAGE_ROOT dir failed");
        }

        return path;
    }
}
