/*
 * Stand-in for Mars' com.tencent.mars.xlog.Xlog (com.tencent.mars:mars-xlog is not served here;
 * the real one is native and writes compressed, encrypted files). This one appends plain text
 * lines at or above the opened level to <logDir>/<prefix>_<yyyyMMdd>.xlog and, when the console
 * log is open, to android.util.Log. The cache directory, mode and public key are not used.
 */
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {

    private static final Object LOCK = new Object();
    private static boolean consoleLogOpen;
    private static int level = Log.LEVEL_VERBOSE;
    private static File logDir;
    private static String namePrefix;
    private static Writer writer;
    private static String writerDay;

    public static void isUseMars(boolean useMars) {
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        consoleLogOpen = isOpen;
    }

    public static void setMaxFileSize(long size) {
    }

    public static void setMaxAliveTime(long aliveSeconds) {
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
            int cacheDays, String pubKey) {
        synchronized (LOCK) {
            Xlog.level = level;
            Xlog.logDir = new File(logDir);
            Xlog.namePrefix = namePrefix;
        }
    }

    @Override
    public void log(int level, String tag, String msg) {
        if (level < Xlog.level) {
            return;
        }
        if (consoleLogOpen) {
            android.util.Log.println(android.util.Log.VERBOSE + level, tag, String.valueOf(msg));
        }
        synchronized (LOCK) {
            if (logDir == null) {
                return;
            }
            Date now = new Date();
            String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
            try {
                if (writer == null || !day.equals(writerDay)) {
                    if (writer != null) {
                        writer.close();
                    }
                    logDir.mkdirs();
                    writer = new FileWriter(new File(logDir, namePrefix + "_" + day + ".xlog"), true);
                    writerDay = day;
                }
                writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + level + " " + tag + " "
                        + msg + "\n");
            } catch (IOException e) {
                writer = null;
            }
        }
    }

    public void appenderFlush(boolean isSync) {
        synchronized (LOCK) {
            if (writer != null) {
                try {
                    writer.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
