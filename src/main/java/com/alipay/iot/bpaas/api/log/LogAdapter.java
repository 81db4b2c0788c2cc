/*
 * Filters log calls by priority against Log.LOG_LEVEL and passes the ones that survive to
 * Log.sTargetLogger. The thresholds are 2 for v, 3 for d, 4 for i, 5 for w and 6 for e, and a call
 * passes when the configured level is at or below its threshold. Overloads that take a Throwable
 * render it with android.util.Log.getStackTraceString; when a message is also given, the trace
 * follows it after a newline. Every method returns the logger's result, or -1 when the call is
 * filtered out.
 */
package com.alipay.iot.bpaas.api.log;

class LogAdapter {

    public LogAdapter() {}

    public int d(String tag, Throwable thr) {
        if (Log.LOG_LEVEL <= 3) {
            return Log.sTargetLogger.debug(tag, android.util.Log.getStackTraceString(thr));
        }

        return -1;
    }

    public int d(String tag, String msg, Throwable thr) {
        if (Log.LOG_LEVEL <= 3) {
            // For example, the message "fail" with an exception is logged as fail, a newline and
            // then the full stack trace, all in one logger call.
            return Log.sTargetLogger.debug(tag, msg + "\n" + android.util.Log.getStackTraceString(thr));
        }

        return -1;
    }

    public int d(String tag, String msg) {
        if (Log.LOG_LEVEL <= 3) {
            return Log.sTargetLogger.debug(tag, msg);
        }

        return -1;
    }

    public int e(String tag, Throwable thr) {
        // Errors use threshold 6, so only level 7 suppresses them; at the default level of 2 they
        // are always written.
        if (Log.LOG_LEVEL <= 6) {
            return Log.sTargetLogger.error(tag, android.util.Log.getStackTraceString(thr));
        }

        return -1;
    }

    public int e(String tag, String msg, Throwable thr) {
        if (Log.LOG_LEVEL <= 6) {
            return Log.sTargetLogger.error(tag, msg + "\n" + android.util.Log.getStackTraceString(thr));
        }

        return -1;
    }

    public int e(String tag, String msg) {
        if (Log.LOG_LEVEL <= 6) {
            return Log.sTargetLogger.error(tag, msg);
        }

        return -1;
    }

    public int i(String tag, Throwable thr) {
        if (Log.LOG_LEVEL <= 4) {
            return Log.sTargetLogger.info(tag, android.util.Log.getStackTraceString(thr));
        }

        return -1;
    }

    public int i(String tag, String msg, Throwable thr) {
        if (Log.LOG_LEVEL <= 4) {
            return Log.sTargetLogger.info(tag, msg + "\n" + android.util.Log.getStackTraceString(thr));
        }

        return -1;
    }

    public int i(String tag, String msg) {
        if (Log.LOG_LEVEL <= 4) {
            return Log.sTargetLogger.info(tag, msg);
        }

        return -1;
    }

    public int v(String tag, Throwable thr) {
        // Verbose has the lowest threshold, so any level above 2 silences it.
        if (Log.LOG_LEVEL <= 2) {
            return Log.sTargetLogger.verbose(tag, android.util.Log.getStackTraceString(thr));
        }

        return -1;
    }

    public int v(String tag, String msg, Throwable thr) {
        if (Log.LOG_LEVEL <= 2) {
            return Log.sTargetLogger.verbose(tag, msg + "\n" + android.util.Log.getStackTraceString(thr));
        }

        return -1;
    }

    public int v(String tag, String msg) {
        if (Log.LOG_LEVEL <= 2) {
            return Log.sTargetLogger.verbose(tag, msg);
        }

        return -1;
    }

    public int w(String tag, Throwable thr) {
        if (Log.LOG_LEVEL <= 5) {
            return Log.sTargetLogger.warn(tag, android.util.Log.getStackTraceString(thr));
        }

        return -1;
    }

    public int w(String tag, String msg, Throwable thr) {
        if (Log.LOG_LEVEL <= 5) {
            return Log.sTargetLogger.warn(tag, msg + "\n" + android.util.Log.getStackTraceString(thr));
        }

        return -1;
    }

    public int w(String tag, String msg) {
        // Warnings pass at levels 2 through 5; at 6 or 7 this returns -1 without calling the
        // logger.
        if (Log.LOG_LEVEL <= 5) {
            return Log.sTargetLogger.warn(tag, msg);
        }

        return -1;
    }

}
