/*
 * A static logging front end. Calls with a tag are logged under BpaaS_ plus that tag, calls
 * without one under BpaaS, and every call goes through a shared LogAdapter. The adapter reads the
 * package-visible LOG_LEVEL and sTargetLogger fields directly, so setLogLevel and setLogger change
 * filtering and output for all later calls across the process. The default target, AndroidLogger,
 * writes to android.util.Log with the current thread's name in front of each message.
 */
package com.alipay.iot.bpaas.api.log;

public final class Log {
    /**
     * The minimum priority that is emitted, on the android.util.Log scale from VERBOSE 2 to ASSERT
     * 7. The default of 2 lets every level through.
     */
    static int LOG_LEVEL = 2;
    private static final String TAG_PREFIX = "BpaaS_";
    private static final String TAG = "BpaaS";
    private static final LogAdapter LOA_ADAPTER = new LogAdapter();
    private static final Logger DEFAULT_LOGGER = new AndroidLogger();

    static Logger sTargetLogger = DEFAULT_LOGGER;
    /**
     * For example, d("Net", msg) logs under the tag BpaaS_Net.
     */
    public static void d(String tag, String msg) {
        LOA_ADAPTER.d(TAG_PREFIX + tag, msg);
    }

    public static void e(String tag, String msg) {
        LOA_ADAPTER.e(TAG_PREFIX + tag, msg);
    }

    public static void i(String tag, String msg) {
        LOA_ADAPTER.i(TAG_PREFIX + tag, msg);
    }

    public static void v(String tag, String msg) {
        LOA_ADAPTER.v(TAG_PREFIX + tag, msg);
    }

    public static void w(String tag, String msg) {
        LOA_ADAPTER.w(TAG_PREFIX + tag, msg);
    }

    public static void e(String tag, String msg, Throwable thr) {
        LOA_ADAPTER.e(TAG_PREFIX + tag, msg, thr);
    }

    public static void w(String tag, String msg, Throwable thr) {
        LOA_ADAPTER.w(TAG_PREFIX + tag, msg, thr);
    }

    /**
     * The Throwable-only overloads log just the stack trace text, with no message line.
     */
    public static void e(String tag, Throwable thr) {
        LOA_ADAPTER.e(TAG_PREFIX + tag, thr);
    }

    public static void w(String tag, Throwable thr) {
        LOA_ADAPTER.w(TAG_PREFIX + tag, thr);
    }

    private Log() {
    }

    public static void d(String msg) {
        LOA_ADAPTER.d(TAG, msg);
    }

    public static void e(String msg) {
        LOA_ADAPTER.e(TAG, msg);
    }

    public static void e(Throwable thr) {
        LOA_ADAPTER.e(TAG, thr);
    }

    public static void i(String msg) {
        LOA_ADAPTER.i(TAG, msg);
    }

    /**
     * 设置日志级别。
     *
     * @param level 参数数值范围为[2 , 7], 否则抛 RuntimeException。
     */
    public static void setLogLevel(int level) {
        if (level < 2 || level > 7) {
            throw new RuntimeException("The level value should between [2 , 7]");
        }

        // For example, after setLogLevel(5), w and e calls are written while d, i and v return
        // without logging. A level of 7 silences every method here.
        LOG_LEVEL = level;
    }

    /**
     * 设置使用的 logger 实例。
     *
     * @param logger logger 实例，null 的话使用默认的 Android.Log 实现
     */
    public static void setLogger(Logger logger) {
        // Passing null restores the AndroidLogger default rather than leaving logging without a
        // target.
        sTargetLogger = logger == null ? DEFAULT_LOGGER : logger;
    }

    public static void v(String msg) {
        LOA_ADAPTER.v(TAG, msg);
    }

    public static void w(String msg) {
        LOA_ADAPTER.w(TAG, msg);
    }

    public static void w(Throwable thr) {
        LOA_ADAPTER.w(TAG, thr);
    }

    public static final class AndroidLogger implements Logger {
        private AndroidLogger() {}
        @Override
        public int debug(String tag, String msg) {
            // Each line reads like "[main]: message", with the calling thread's name in brackets.
            return android.util.Log.d(tag, "[" + Thread.currentThread().getName() + "]: " + msg);
        }

        @Override
        public int error(String tag, String msg) {
            return android.util.Log.e(tag, "[" + Thread.currentThread().getName() + "]: " + msg);
        }

        @Override
        public int info(String tag, String msg) {
            return android.util.Log.i(tag, "[" + Thread.currentThread().getName() + "]: " + msg);
        }

        @Override
        public int verbose(String tag, String msg) {
            return android.util.Log.v(tag, "[" + Thread.currentThread().getName() + "]: " + msg);
        }

        @Override
        public int warn(String tag, String msg) {
            return android.util.Log.w(tag, "[" + Thread.currentThread().getName() + "]: " + msg);
        }

    }
}
