/*
 * Holds shared callback objects to pass to RxJava subscribe calls when an event does not matter: a
 * Runnable, an Action and a Consumer that do nothing, plus an error consumer. None of these
 * classes has fields, so the same static instances can serve any number of subscriptions at once.
 */
package app.rxutil;

/**
 * RxJava常用方法封装
 */

public final class RxFunctions {

    /**
     * 用来替代RxJava subscribe时不关心的事件
     */
    public static final EmptyRunnable emptyRunnable = new EmptyRunnable();
    public static final EmptyAction emptyAction = new EmptyAction();
    public static final EmptyConsumer emptyConsumer = new EmptyConsumer();
    public static final ErrorConsumer errorConsumer = new ErrorConsumer();

    /**
     * 将错误包装为OnErrorNotImplementedException后交给RxJavaPlugins.onError，本身不对错误做处理
     */
    public static final class ErrorConsumer implements io.reactivex.rxjava3.functions.Consumer<Throwable> {
        @Override
        public final void accept(Throwable throwable) {
            // RxJavaPlugins.onError sends the wrapped error to the installed global error handler.
            // With none installed, it prints the error and passes it to the current thread's
            // uncaught exception handler, so errors are surfaced rather than silently lost.
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(new io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException(throwable));
        }
    }

    /**
     * 丢弃收到的所有事件
     */
    public static final class EmptyConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
        @Override
        public final void accept(Object x) {
        }

        @Override
        public final String toString() {
            // Fixed names make these no-op objects easy to recognise in logs and debugger views;
            // ErrorConsumer keeps the default Object toString.
            return "EmptyConsumer";
        }
    }

    /**
     * 空操作
     */
    public static final class EmptyAction implements io.reactivex.rxjava3.functions.Action {
        @Override
        public final void run() {
        }

        @Override
        public final String toString() {
            return "EmptyAction";
        }
    }

    /**
     * 空Runnable
     */
    public static final class EmptyRunnable implements Runnable {
        @Override
        public final void run() {
        }

        @Override
        public final String toString() {
            return "EmptyRunnable";
        }
    }
}
