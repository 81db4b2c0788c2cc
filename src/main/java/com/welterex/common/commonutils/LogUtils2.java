package com.welterex.common.commonutils;

import OSNn.OSNN.OSnn.y1_2;

import android.text.TextUtils;

import androidx.lifecycle.q_2;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import ng.a0_2;

import storage.AppEventHelper;

public final class LogUtils2 {
    public static LogUtils2 instance;
    public static y1_2 logger;
    public static v6.a_2 logConfig;
    
    /**
     * Lazy and not synchronized. It only creates the instance. logConfig is set only by init(), so
     * init() must run before logging.
     */
    public static LogUtils2 getInstance() {
        if (instance == null) instance = new LogUtils2();
        return instance;
    }

    /**
     * An empty message logs nothing. An empty tag falls back to the "KmLogUtils" prefix.
     */
    public static void logWithTag(String tag, String message) {
        if (instance == null || logConfig == null) {
            getInstance();//初始化
        }
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message))
            o6.d_2.b(tag + ":" + message);
        else if (TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message))
            o6.d_2.b("KmLogUtils:" + message);
    }

    /**
     * Uses logConfig as its only printer. An empty message returns before anything is built.
     */
    public static void logMessage(final String message) {
        if (instance == null || logConfig == null) {
            getInstance();//初始化
        }
        o6.c_2 logBuild;
        if (!TextUtils.isEmpty("重复请求http_url") && !TextUtils.isEmpty(message)) {
            u6.a_2[] printers = new u6.a_2[]{logConfig};
            o6.c_2.a_2 builder = new o6.c_2.a_2();
            builder.b = printers[0];
            builder.a = "重复请求http_url";
            logBuild = new o6.c_2(builder);
        } else if (TextUtils.isEmpty("重复请求http_url") && !TextUtils.isEmpty(message)) {
            u6.a_2[] printers = new u6.a_2[]{logConfig};
            o6.c_2.a_2 builder = new o6.c_2.a_2();
            builder.b = printers[0];
            builder.a = "KmLogUtils";
            logBuild = new o6.c_2(builder);
        } else return;
        logBuild.a(4, message);
    }

    /**
     * Builds the name with the same yyyy-MM-dd_kpos.txt pattern as the file namer in init().
     * Returns null when today's file does not exist yet.
     */
    public static File getTodayLogFile() {
        String rootPath = AppEventHelper.getRootPath();
        Long currentTime = System.currentTimeMillis();
        String path = rootPath + "/" + "kpos_android/logs/" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(currentTime)) + "_kpos.txt";
        File file = new File(path);
        if (file.exists()) {
            return file;
        } else {
            return null;
        }
    }

    public static void init() {
        o6.a_2.a_3 configBuilder = new o6.a_2.a_3();
        configBuilder.a = Integer.MIN_VALUE;
        configBuilder.b = "KmLogUtils";
        o6.a_2 logConfiguration = configBuilder.a();

        if (logger == null) {
            logger = new y1_2();
        }
        
        // Logs go under the root path's kpos_android/logs directory.
        v6.a_2.a_3 builder = new v6.a_2.a_3(AppEventHelper.getRootPath() + "/" + "kpos_android/logs");
        builder.b = new x6.a_2() {
            public final DateFormatThreadLocal dateFormat = new DateFormatThreadLocal();

            @Override
            public String a(long log) {
                SimpleDateFormat sdf = dateFormat.get();
                sdf.setTimeZone(TimeZone.getDefault());
                return sdf.format(new Date(log)) + "_kpos.txt";
            }

            @Override
            public boolean b() {
                return true;
            }
        };
        builder.e = new p6.a_2();
        w6.b_2 backupStrategy = new y1_2();
        // The backup strategy is wrapped in s6.a_2 unless it already is a w6.a_2.
        builder.c = (w6.a_2) (!(backupStrategy instanceof w6.a_2) ? new s6.a_2(backupStrategy) : backupStrategy);
        builder.c.h();
        // These defaults only fill fields still null. b, c and e are set above, so only d takes
        // its default here.
        if (builder.b == null) builder.b = new q_2(0);
        if (builder.c == null) builder.c = new s6.a_2(new w6.c_2());
        if (builder.d == null) builder.d = new d5.a_2(5);
        if (builder.e == null) builder.e = new a0_2();
        logConfig = new v6.a_2(builder);
        u6.a_2[] printers = new u6.a_2[]{logConfig};
        // On a repeat call, this runs before the shared o6.d_2 state is replaced below.
        if (o6.d_2.d) {
            r6.a_2.a.d();
        }
        o6.d_2.d = true;
        o6.d_2.b = logConfiguration;
        q5.b_2 printerSet = o6.d_2.c = new q5.b_2(printers);
        o6.d_2.a = new o6.c_2(logConfiguration, printerSet);
    }

    /**
     * Parse failure, or no date, falls back to the current time. A valid string gives midnight of
     * that day in the default time zone.
     */
    public static long parseDateToMillis(String recordDate) {
        long currentTimeMillis = System.currentTimeMillis();//默认取当前系统时间（ms）
        SimpleDateFormat formatter;
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date info_date = formatter.parse(recordDate);//用传入的日志记录时间，而非当前系统时间
            if (info_date != null) {
                currentTimeMillis = info_date.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return currentTimeMillis;
    }
}
