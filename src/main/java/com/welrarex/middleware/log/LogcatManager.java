/*
 * Writes the app's diagnostic log lines to dated files in the app's external "AI_log" directory
 * through one shared instance. init must run before any print call, because it prunes old files,
 * configures a rolling file appender and only then sets the logger that every write uses. The
 * static printLogcat overloads build one string, or pass a throwable, to that instance, which
 * drops empty messages and null throwables.
 */
package com.welrarex.middleware.log;

import org.apache.log4j.Level;
import app.log.layout.LoggerFactory2;
import app.log.layout.Tag2;

import android.content.Context;
import android.text.TextUtils;

import com.welrarex.middleware.utils.FileUtils;
import com.welrarex.middleware.utils.TimeUtil;
import com.welrarex.middlewareInterface.bean.MiddlewareInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class LogcatManager {
    private static LogcatManager instance;
    private Tag2 logger;

    /**
     * Once the logger is set, later calls return at once, so the directory is pruned and the
     * appender built only on the first call that gets this far.
     */
    public void init(Context context) {
        if (logger != null) {
            return;
        }

        File rootDir = context.getExternalFilesDir(null);
        FileUtils.renameIfAbsent(rootDir, "middleware_logcat", "AI_log");
        File logDir = context.getExternalFilesDir("AI_log");
        File[] files = logDir.listFiles();
        if (files != null && files.length > 0) {
            // Sorts oldest first by modification time, so the loop deletes from the front and
            // keeps the nine newest files. With 12 files it deletes indices 0 to 2; with nine or
            // fewer the loop bound is not positive and nothing is deleted.
            Arrays.sort(files, LogcatManager::compareFiles);
            for (int i = 0; i < files.length - 9; i++) {
                files[i].delete();
            }
        }
        File file = new File(logDir, "osai_" + TimeUtil.getTime("yyyyMMdd") + ".log");
        RollingFileAppender appender = new RollingFileAppender();
        appender.setFile(file.getPath());
        appender.setThreshold(Level.DEBUG);
        appender.setLogger("org.apache", Level.INFO);
        appender.setConversionPattern("%d %m%n");
        appender.setFormat("%m%n");
        // Caps each file at 5 * 1024 * 1024 = 5,242,880 bytes.
        appender.setMaxFileSize(5 * 1024 * 1024);
        appender.setMaxBackupIndex(10);
        appender.setAppend(true);
        appender.setImmediateFlush(true);
        appender.setBufferedIo(true);
        appender.setDebug(true);
        appender.setCreateDirs(false);
        appender.activateOptions();
        logger = LoggerFactory2.getInstance().getLogger(getClass().getName());
    }

    private LogcatManager() {
    }

    private static int compareByLastModified(File o1, File o2) {
        return o1.lastModified() == o2.lastModified() ? 0 :
                o1.lastModified() > o2.lastModified() ? 1 : -1;
    }

    private void logMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        logger.write(msg);
    }

    private void logThrowable(Throwable ex) {
        if (ex == null) {
            return;
        }
        logger.writeThrowable(ex);
    }

    public static int compareFiles(File o1, File o2) {
        return compareByLastModified(o1, o2);
    }

    /**
     * Joins at most size elements as "[a, b]", with size clamped to the array length. For {a, b,
     * c}, size 2 gives "[a, b]" and size 5 gives "[a, b, c]"; an empty array or a size of 0 gives
     * "[]".
     */
    public static String arrayToString(Object[] objs, int size) {
        if (objs == null) {
            return "null";
        }
        size = Math.min(size, objs.length);
        int iMax = size - 1;
        if (iMax == -1)
            return "[]";

        StringBuilder b = new StringBuilder();
        b.append('[');
        for (int i = 0; ; i++) {
            b.append(objs[i]);
            if (i == iMax)
                return b.append(']').toString();
            b.append(", ");
        }
    }

    public static LogcatManager getInstance() {
        if (instance == null) {
            instance = new LogcatManager();
        }
        return instance;
    }

    public static void printLogcat(String msg) {
        if (msg == null) {
            return;
        }
        getInstance().logMessage(msg);
    }

    public static void printLogcat(String msg, Object... args) {
        printLogcat(String.format(msg, args));
    }

    /**
     * The clamped array is rendered as one string and passed to msg as its only format argument.
     */
    public static void printLogcat(String msg, Object[] args, int len) {
        printLogcat(String.format(msg, arrayToString(args, len)));
    }

    public static void printLogcat(Throwable ex) {
        getInstance().logThrowable(ex);
    }

    /**
     * Every element, the last included, is followed by " , ", and null elements print as "null".
     * An empty list yields an empty string, which logMessage drops.
     */
    public static void printLogcat(List list) {
        StringBuilder logmsg = new StringBuilder();
        for (Object obj : list) {
            logmsg.append(obj == null ? "null" : obj.toString());
            logmsg.append(" , ");
        }
        getInstance().logMessage(logmsg.toString());
    }

    public void printMiddlewareInfo(MiddlewareInfo info) {
        if (info == null) {
            return;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("\n中间件:OsMiddleware ").append("v").append(info.getVer());
        msg.append("\n是否已激活:").append(info.isActivator() ? "是" : "否");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        // Reads getExpireTime as epoch milliseconds and shows it as a yyyy-MM-dd date.
        Date date = new Date(info.getExpireTime());
        msg.append("\n过期时间:").append(f.format(date));
        msg.append("\n固件版本:").append(info.getFirmware());
        msg.append("\nCPU架构:").append(info.getCpuArch());
        msg.append("\napi:").append(info.getSdk());
        msg.append("\n特征值数量:").append(info.getFeatureCount());
        msg.append("\n");
        logMessage(msg.toString());
    }
}
