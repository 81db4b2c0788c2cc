/*
 * Static logging facade that forwards every message to the SLF4J logger named "ZenbeVan". All
 * single-letter methods build the text with AppLogger.newBuilder(msg), append the caller's
 * "(File.java:line)" from getPrefix, and pass the result plus either a Throwable or format
 * arguments to SLF4J. The debug method is the only one that passes the message through unchanged,
 * with no location suffix.
 */
package com.zenbevan.ai.core.common.log;

import org.slf4j.LoggerFactory;

import logging.AppLogger;

/**
 * Static wrapper over the SLF4J logger named "ZenbeVan". The single-letter methods add the calling
 * file and line through getPrefix.
 */
public class Logger {

    /**
     * One shared logger for the whole process; every method of this class writes through it.
     */
    private static org.slf4j.Logger logger = LoggerFactory.getLogger("ZenbeVan");

    /**
     * Java tries non-varargs overloads first, so a call like d("x", ex) with a Throwable lands
     * here rather than in the varargs form, and SLF4J receives ex as the exception to print.
     */
    public static void d(String msg, Throwable throwable) {
        logger.debug(AppLogger.newBuilder(msg).append(getPrefix()).toString(), throwable);
    }

    public static void e(String msg, Throwable throwable) {
        logger.error(AppLogger.newBuilder(msg).append(getPrefix()).toString(), throwable);
    }

    public static void i(String msg, Throwable throwable) {
        logger.info(AppLogger.newBuilder(msg).append(getPrefix()).toString(), throwable);
    }

    public static void v(String msg, Throwable throwable) {
        logger.warn(AppLogger.newBuilder(msg).append(getPrefix()).toString(), throwable);
    }

    public static void w(String msg, Object... args) {
        logger.warn(AppLogger.newBuilder(msg).append(getPrefix()).toString(), args);
    }

    public static void d(String msg, Object... args) {
        logger.debug(AppLogger.newBuilder(msg).append(getPrefix()).toString(), args);
    }

    public static void e(String msg, Object... args) {
        logger.error(AppLogger.newBuilder(msg).append(getPrefix()).toString(), args);
    }

    public static void i(String msg, Object... args) {
        logger.info(AppLogger.newBuilder(msg).append(getPrefix()).toString(), args);
    }

    public static void v(String msg, Object... args) {
        logger.warn(AppLogger.newBuilder(msg).append(getPrefix()).toString(), args);
    }

    /**
     * Skips getPrefix, so the message carries no caller location and costs no stack capture.
     */
    public static void debug(String msg, Object... args) {
        logger.debug(msg, args);
    }

    // Source file and line of the code that called the logging method
    private static String getPrefix() {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[2];
        String fileName = stackTraceElement.getFileName();
        int lineNumber = stackTraceElement.getLineNumber();
        return String.format("(%s:%d)", fileName, lineNumber);
    }

}
