/*
 * Wraps the XLog library to write app logs into one file per day under the app root's
 * kpos_android/logs directory. init builds the global XLog configuration and a FilePrinter that
 * names files from each record's date, and stores that printer in logConfig. logWithTag goes
 * through the global XLog, while logMessage builds its own Logger on logConfig. getTodayLogFile
 * rebuilds the same name to find the current day's file.
 */
package com.welterex.common.commonutils;

import android.text.TextUtils;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.ClassicFlattener;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy;
import com.elvishew.xlog.printer.file.naming.FileNameGenerator;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import storage.AppEventHelper;

public final class LogUtils2 {
    public static LogUtils2 instance;
    public static NeverBackupStrategy logger;
    public static FilePrinter logConfig;
    
    public static LogUtils2 getInstance() {
        if (instance == null) instance = new LogUtils2();
        return instance;
    }

    public static void logWithTag(String tag, String message) {
        if (instance == null || logConfig == null) {
            getInstance();//初始化
        }
        // A null or empty message is dropped, and an empty tag falls back to the KmLogUtils
        // prefix. The tag is joined into the message text rather than set as the XLog tag, so
        // every line carries the global KmLogUtils tag set by init.
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message))
            XLog.i(tag + ":" + message);
        else if (TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message))
            XLog.i("KmLogUtils:" + message);
    }

    public static void logMessage(final String message) {
        if (instance == null || logConfig == null) {
            getInstance();//初始化
        }
        Logger logBuild;
        // The tag literal is never empty, so any non-empty message is logged under that tag
        // through the file printer alone; an empty or null message returns without logging.
        if (!TextUtils.isEmpty("重复请求http_url") && !TextUtils.isEmpty(message)) {
            Logger.Builder builder = new Logger.Builder();
            builder.printers(logConfig);
            builder.tag("重复请求http_url");
            logBuild = builder.build();
        } else if (TextUtils.isEmpty("重复请求http_url") && !TextUtils.isEmpty(message)) {
            Logger.Builder builder = new Logger.Builder();
            builder.printers(logConfig);
            builder.tag("KmLogUtils");
            logBuild = builder.build();
        } else return;
        logBuild.log(LogLevel.INFO, message);
    }

    public static File getTodayLogFile() {
        String rootPath = AppEventHelper.getRootPath();
        Long currentTime = System.currentTimeMillis();
        // Rebuilds the name that init's generator produces for now,
        // rootPath/kpos_android/logs/yyyy-MM-dd_kpos.txt, and returns null when that file does not
        // exist.
        String path = rootPath + "/" + "kpos_android/logs/" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(currentTime)) + "_kpos.txt";
        File file = new File(path);
        if (file.exists()) {
            return file;
        } else {
            return null;
        }
    }

    public static void init() {
        LogConfiguration.Builder configBuilder = new LogConfiguration.Builder();
        configBuilder.logLevel(LogLevel.ALL);
        configBuilder.tag("KmLogUtils");
        LogConfiguration logConfiguration = configBuilder.build();

        if (logger == null) {
            logger = new NeverBackupStrategy();
        }
        
        FilePrinter.Builder builder = new FilePrinter.Builder(AppEventHelper.getRootPath() + "/" + "kpos_android/logs");
        builder.fileNameGenerator(new FileNameGenerator() {
            public final DateFormatThreadLocal dateFormat = new DateFormatThreadLocal();

            @Override
            public String generateFileName(int logLevel, long log) {
                SimpleDateFormat sdf = dateFormat.get();
                // The zone is reset on every call so the name follows the current default time
                // zone, matching getTodayLogFile.
                sdf.setTimeZone(TimeZone.getDefault());
                return sdf.format(new Date(log)) + "_kpos.txt";
            }

            @Override
            public boolean isFileNameChangeable() {
                // Returning true makes the printer recompute the name for each record, so logging
                // rolls to a new file when the date changes.
                return true;
            }
        });
        builder.flattener(new ClassicFlattener());
        builder.backupStrategy(new NeverBackupStrategy());
        // The clean strategy is left to its default, so old files are never deleted.
        logConfig = builder.build();
        // A repeat call only warns; the configuration and printer are replaced either way.
        XLog.init(logConfiguration, logConfig);
    }

    public static long parseDateToMillis(String recordDate) {
        long currentTimeMillis = System.currentTimeMillis();//默认取当前系统时间（ms）
        SimpleDateFormat formatter;
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // parse reads only the leading yyyy-MM-dd, so trailing text such as a time is ignored,
            // and the result is midnight in the default zone.
            Date info_date = formatter.parse(recordDate);//用传入的日志记录时间，而非当前系统时间
            if (info_date != null) {
                currentTimeMillis = info_date.getTime();
            }
        } catch (ParseException e) {
            // On a malformed stamp the current time is returned instead.
            e.printStackTrace();
        }
        return currentTimeMillis;
    }

    /**
     * log, debug and logd all forward to logWithTag, so each one writes at INFO level.
     */
    public static void log(String tag, String message) {
        logWithTag(tag, message);
    }

    public static void debug(String tag, String message) {
        logWithTag(tag, message);
    }

    public static void logd(String tag, String message) {
        logWithTag(tag, message);
    }
}
