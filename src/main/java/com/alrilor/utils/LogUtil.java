/*
 * Logging helpers that send messages to the xlog Log class under one fixed tag, DEFAULT_TAG, with
 * the caller's tag or class name in a bracketed prefix. showLog turns every method on or off.
 * writeToFile sends only d(String) and d(String, String) to WriteLog, which appends lines to the
 * text file at PATH_LOGCAT.
 */
package com.alrilor.utils;

import com.tencent.mars.xlog.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtil {

    public static final String DEFAULT_TAG = "debug_driver_genius_pro_java";

    public static final String PATH_LOGCAT = "/mnt/sdcard/dc/tmp.log";
    public static boolean showLog = true;
    public static boolean writeToFile = false;
    /**
     * Because this method is static and synchronized, concurrent callers append whole lines. Each
     * call creates the directories and the file if needed and opens the file in append mode. It
     * writes one line of timestamp, colon, tag, arrow and message. IO errors are printed and
     * dropped.
     */
    public static synchronized void WriteLog(String tag, String msg) {
        File logFile = new File(PATH_LOGCAT);
        BufferedWriter bufferedWriter = null;
        try {
            if (!logFile.getParentFile().exists()) {
                logFile.getParentFile().mkdirs();
            }

            if (!logFile.exists()) {
                logFile.createNewFile();
            }

            bufferedWriter = new BufferedWriter(new FileWriter(logFile, true), 2048);
            bufferedWriter.write(simpleDateFormat.format(new Date(System.currentTimeMillis())));
            bufferedWriter.write(":");
            bufferedWriter.write(tag);
            bufferedWriter.write("-->");
            bufferedWriter.write(msg);
            bufferedWriter.write("\n");
            bufferedWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The pattern ends with a tab, so in the file each timestamp is followed by a tab, then the
     * colon.
     */
    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss\t");

    public static void e(String msg) {
        if (showLog) {
            // String.valueOf writes a null message as "null"; d(String) below passes msg through
            // unchanged.
            Log.e(DEFAULT_TAG, String.valueOf(msg));
        }
    }

    public static void v(String msg) {
        if (showLog) {
            Log.v(DEFAULT_TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        if (showLog) {
            if (!writeToFile) {
                Log.d(DEFAULT_TAG, msg);
            } else {
                WriteLog(DEFAULT_TAG, msg);
            }
        }
    }

    public static void w(String msg) {
        if (showLog) {
            Log.w(DEFAULT_TAG, String.valueOf(msg));
        }
    }

    public static void d(Class<?> clsname, String msg) {
        if (showLog) {
            // Only the simple class name goes in the prefix, so passing LogUtil.class gives
            // "[LogUtil]".
            Log.d(DEFAULT_TAG, "[" + clsname.getSimpleName() + "]" + msg);
        }

    }

    public static void d(Object cls, String msg) {
        if (showLog) {
            // The prefix uses the runtime class of the object passed in.
            Log.d(DEFAULT_TAG, "[" + cls.getClass().getSimpleName() + "]" + msg);
        }

    }

    public static void e(String tag, String msg) {
        if (showLog) {
            Log.e(DEFAULT_TAG, "[" + tag + "]" + msg);
        }

    }

    public static void v(String tag, String msg) {
        if (showLog) {
            Log.v(DEFAULT_TAG, "[" + tag + "]" + msg);
        }

    }

    public static void d(String tag, String msg) {
        if (showLog) {
            if (!writeToFile) {
                Log.d(DEFAULT_TAG, "[" + tag + "]" + msg);
            } else {
                // The file line carries DEFAULT_TAG as its tag, with the caller's tag placed in
                // brackets inside the message.
                WriteLog(DEFAULT_TAG, "[" + tag + "]" + msg);
            }
        }

    }

    public static void i(String tag, String msg) {
        if (showLog) {
            Log.i(DEFAULT_TAG, "[" + tag + "]" + msg);
        }

    }

    public static void w(String tag, String msg) {
        if (showLog) {
            Log.w(DEFAULT_TAG, "[" + tag + "]" + msg);
        }

    }
}
