package logging;

import com.welterex.common.commonutils.LogUtils2;

/**
 * Logging shorthands: each log call writes prefix + value under tag, e.g. log("ret=", "ok", "Tag")
 * logs "ret=ok" with tag "Tag".
 */
public final class AppLogger {

    public static void log(String prefix, String value, String tag) {
        LogUtils2.logWithTag(tag, prefix + value);
    }

    public static void log(String prefix, int value, String tag) {
        LogUtils2.logWithTag(tag, prefix + value);
    }

    public static void logValue(String prefix, int value, String tag) {
        log(prefix, value, tag);
    }

    public static void logWithPrefix(String prefix, String value, String tag) {
        log(prefix, value, tag);
    }

    public static void logDebug(String prefix, String value, String tag) {
        log(prefix, value, tag);
    }

    public static void logEvent(String prefix, String value, String tag) {
        log(prefix, value, tag);
    }

    public static void logJoined(String prefix, String value, String tag) {
        log(prefix, value, tag);
    }

    public static void info(String prefix, String value, String tag) {
        log(prefix, value, tag);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builder(String text) {
        return newBuilder(text);
    }

    public static StringBuilder formatMessage(String text) {
        return newBuilder(text);
    }

    public static StringBuilder wrapText(String text) {
        return newBuilder(text);
    }

    /**
     * Appends text and then end to the caller's builder and returns its whole content.
     */
    public static String appendChar(StringBuilder builder, String text, char end) {
        builder.append(text);
        builder.append(end);
        return builder.toString();
    }

    public static String d(StringBuilder builder, String text, char end) {
        return appendChar(builder, text, end);
    }
}
