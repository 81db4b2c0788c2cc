package util;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.MissingBackpressureException;
import io.reactivex.rxjava3.exceptions.ProtocolViolationException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class PluginUtils {

    /**
     * Runs the callable and returns a non-null result. Anything it throws goes through
     * ExceptionHelper.wrapOrThrow, and whatever that returns is thrown.
     */
    public static Scheduler callScheduler(Callable<Scheduler> s) {
        try {
            Scheduler d = s.call();
            if (d == null) {
                // This is thrown inside the try, so a null result is also passed through
                // ExceptionHelper.wrapOrThrow.
                throw new NullPointerException("Scheduler Callable result can't be null");
            }
            return d;
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    /**
     * Passes the throwable to the current thread's uncaught exception handler, wrapping it
     * into an UndeliverableException unless it is one of the known bug types.
     *
     * @param throwable the throwable to report
     */
    public static void reportError(Throwable throwable) {
        if (throwable == null) {
            throwable = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            // These five types are reported as they are. Any other throwable reaches the handler
            // only inside an UndeliverableException.
            if (!(throwable instanceof MissingBackpressureException
                    || throwable instanceof IllegalStateException
                    || throwable instanceof NullPointerException
                    || throwable instanceof IllegalArgumentException
                    || throwable instanceof ProtocolViolationException)) {
                throwable = new UndeliverableException(throwable);
            }
        }

        throwable.printStackTrace();
        // The stack trace is printed first, so it is still written even if the handler ends the
        // thread or process.
        Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }

    /**
     * Throws a NullPointerException if the run Runnable is null.
     *
     * @param run the Runnable to test for nullability
     */
    public static void requireNonNullRunnable(Runnable run) {
        if (run == null) {
            throw new NullPointerException("run is null");
        }
    }
}
