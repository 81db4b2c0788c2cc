/*
 * Handles an uncaught exception by building a crash report, inserting it through a content
 * provider, and then killing the current process. The report holds an MD5 hex digest of the stack
 * trace, the package name, and a JSON message with the exception type, version name, full stack
 * trace and build details, plus the device ID when it can be read.
 */
package com.newland.pospp.openapi.manager;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

class UncaughtHandler implements Thread.UncaughtExceptionHandler {

    private Application application;

    public UncaughtHandler(Application application) {
        this.application = application;
    }

    /**
     * Shared by all instances. Formatting happens under a lock on it because SimpleDateFormat is
     * not thread-safe.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

    private void insert(Context context, ContentValues values) {
        ContentResolver resolver = context.getContentResolver();
        // Every insert gets the same data type and key, plus a fourteen-digit local timestamp from
        // year down to second.
        values.put("DATA_TYPE", "org.app");
        values.put("KEY", "APP_CRASH");
        String timestamp;
        synchronized (dateFormat) {
            timestamp = dateFormat.format(new Date());
        }
        values.put("TIMESTAMP", timestamp);
        resolver.insert(Uri.parse("content://com.newland.mtms.provider/newland/mtms/apps/appid/app-crash"), values);
    }

    static private void killCurrentProcess() {
        // The process is killed by its PID and then ended with System.exit status 10.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // The trace is captured once into sw and reused for both the digest and the JSON message.
        e.printStackTrace(pw);
        // The process is killed whether or not the report is built and inserted.
        try {
            JSONObject json = new JSONObject();
            ContentValues detail = new ContentValues();
            final PackageManager packageManager = application.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES);
            String type = e.getClass().getName();

            detail.put("VALUE", string2MD5(sw.toString()));
            detail.put("PKG_NAME", packInfo.packageName);
            // Reading the device ID can throw, for example when phone permission is missing. That
            // only leaves deviceId out of the report.
            try {
                String deviceId = ((TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                json.put("deviceId", deviceId);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            json.put("type", type);
            json.put("versionName", packInfo.versionName);
            json.put("stack_trace", sw.toString());
            json.put("model", Build.MODEL);
            json.put("sdk_version", Build.VERSION.SDK_INT);
            json.put("android_version", Build.VERSION.RELEASE);
            json.put("time", new Long(System.currentTimeMillis()));
            json.put("sn", Build.SERIAL);
            json.put("cpu", Build.CPU_ABI);
            detail.put("message", json.toString());
            insert(application, detail);
            e.printStackTrace();
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        } finally {
            killCurrentProcess();
        }
    }

    /**
     * Returns the empty string if MD5 is unavailable. The digest is written as 32 lowercase hex
     * digits, two per byte, so a byte of 0x0a becomes 0a.
     */
    public static String string2MD5(String inStr) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            return "";
        }
        char[] charArray = inStr.toCharArray();
        byte[] byteArray = new byte[charArray.length];

        // Each char is cast to a single byte, which keeps only its low eight bits before hashing.
        for (int i = 0; i < charArray.length; i++)
            byteArray[i] = (byte) charArray[i];
        byte[] md5Bytes = md5.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            // Masking with 0xff turns a negative byte such as -1 into 255, which is written as ff.
            int val = ((int) md5Bytes[i]) & 0xff;
            if (val < 16)
                hexValue.append("0");
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

}
