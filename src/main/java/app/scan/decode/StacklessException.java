/*
 * Base exception that captures no call stack: fillInStackTrace is overridden to skip recording, so
 * building one needs no stack walk.
 */
package app.scan.decode;

/**
 * 不记录调用栈的异常
 */
public abstract class StacklessException extends Exception {

    public static final boolean IN_TEST_RUN = System.getProperty("surefire.test.class.path") != null;

    public static final StackTraceElement[] NO_STACK_TRACE = new StackTraceElement[0];

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
