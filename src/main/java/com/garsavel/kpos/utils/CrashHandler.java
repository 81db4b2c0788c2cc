/*
 * Crash handler for the whole process, held in a lazily created singleton. init stores the context
 * and installs this handler as the thread default, saving the previous one. An uncaught exception
 * is logged and passed to collectCrashInfo, then the process is killed after a two-second pause.
 * collectCrashInfo can also be called directly to report caught exceptions without ending the
 * process. Each report joins the infos map with the full cause chain, is posted as an event and
 * written to the log; version and Build fields are stored into the map afterwards.
 */
package com.garsavel.kpos.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.PackageUtils;

import app.base.AppContextHolder;
import app.ui.window.EventBusHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public Thread.UncaughtExceptionHandler defaultHandler;
    public static CrashHandler instance;
    public Context context;
    public final HashMap infos;

    public static CrashHandler getInstance() {
        if(instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public CrashHandler() {
        infos = new HashMap();
        new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    }

    public final void init(AppContextHolder ctx) {
        context = ctx;
        // The previous default is kept for delegation when collection returns false.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        LogUtils2.logWithTag("Exception:","系统异常"+ex.getMessage());
        ex.printStackTrace();
        // collectCrashInfo returns false only for a null throwable, so any real exception takes
        // the else branch and ends the process.
        if(!collectCrashInfo(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {

            try {
                // Waits two seconds before killing the process, leaving time for the posted event
                // and the log output to be handled.
                Thread.sleep(2000L);
            } catch (Exception e) {
                e.printStackTrace();
            }

            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }

    }

    public final boolean collectCrashInfo(Throwable tr) {
        if(tr == null) {
            return false;
        } else {
            StringBuffer buffer = new StringBuffer();
            // Map entries come from earlier calls, because this call adds version and device
            // fields only after the report is built; on the first report the map is empty.
            for(Iterator it = infos.entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry)it.next();
                String key = (String)entry.getKey();
                String value = (String)entry.getValue();
                buffer.append(key + "=" + value + "\n");
            }
            Writer writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            Throwable cause = tr;
            // Each link of the cause chain is printed in turn: a wrapper with one cause gives two
            // traces, root cause last.
            do {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            } while(cause != null);
            printWriter.close();
            String result = writer.toString();
            EventBusHelper.post(new EventBusMessageBean<>("exception_alarm", result));
            LogUtils2.logWithTag("crash", buffer.append(result).toString());
            // 收集应用版本与设备信息
            try {
                // Flag 1 is PackageManager.GET_ACTIVITIES.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 1);
                if (packageInfo != null) {
                    String versionName = packageInfo.versionName == null ? "null" : packageInfo.versionName;
                    String versionCode = "" + PackageUtils.getAppVersionCode(context);
                    infos.put("versionName", versionName);
                    infos.put("versionCode", versionCode);
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("CrashHandler", "an error occured when collect package info", e);
            }
            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                try {
                    // setAccessible lets private Build fields be read; a field whose value is null
                    // throws on toString, and that failure is logged and skipped like any other.
                    field.setAccessible(true);
                    infos.put(field.getName(), field.get(null).toString());
                } catch (Exception e) {
                    Log.e("CrashHandler", "an error occured when collect crash info", e);
                }
            }
            return true;
        }
    }
}
