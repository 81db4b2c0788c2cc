/*
 * Throttle-first operator: after a value passes downstream, later values are dropped until a timer
 * of the given delay fires on a scheduler worker. The next value then passes and restarts the
 * timer. Each subscription gets its own SerializedObserver around the downstream and its own
 * worker. The DelayObserver both forwards upstream signals and serves as the timer task.
 */
package app.rx;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.exceptions.ProtocolViolationException;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.observers.SerializedObserver;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * This operator operates on {@link #unit} period, and it emits only the first value during this window of time.
 *
 * @param <T> the value type
 */
public final class DelayObservable<T> extends SourceObservable<T, T> {

    public final TimeUnit unit;
    public final long delay;
    public final Scheduler scheduler;

    public DelayObservable(ObservableSource source, long delay, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        SerializedObserver<T> ts = new SerializedObserver<T>(observer);
        // createWorker gives one worker per subscriber, so disposing it cancels only this
        // subscription's timer.
        final DelayObserver<T> parent = new DelayObserver<T>(ts, delay, unit, scheduler.createWorker());
        ((Observable) this.source).subscribe(parent);
    }

    /**
     * Keeps the pending timer's Disposable in its own AtomicReference slot, separate from the
     * upstream field. The emitted flag is the gate that run() reopens.
     */
    public static final class DelayObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable, Runnable {

        public final Observer<? super T> downstream;

        public Disposable upstream;

        public final long delay;
        public final TimeUnit unit;
        public final Scheduler.Worker worker;

        public volatile boolean emitted;

        @Override
        public void onSubscribe(Disposable d) {
            // only the first upstream is accepted; a later one is disposed and reported
            Disposable upstream = this.upstream;
            Disposable next = d;
            boolean ok = false;
            if (next == null) {
                RxJavaPlugins.onError(new NullPointerException("next is null"));
            } else if (upstream != null) {

                next.dispose();
                RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
            } else {
                ok = true;
            }
            if (ok) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        public DelayObserver(SerializedObserver actual, long delay, TimeUnit unit, Scheduler.Worker worker) {
            this.downstream = actual;
            this.delay = delay;
            this.unit = unit;
            this.worker = worker;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            this.worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            // Only the worker's state is reported, so the observer counts as disposed after
            // dispose, onError or onComplete.
            return worker.isDisposed();
        }

        @Override
        public void onNext(T value) {
            // Example with a 1 s delay: values at 0 s, 0.4 s and 1.2 s give 0 s passed and 0.4 s
            // dropped. The timer resets emitted at 1 s, then 1.2 s passes and starts a new timer.
            if (!this.emitted) {
                emitted = true;
                downstream.onNext(value);
                // Cancels any earlier timer still held before scheduling the next one.
                Disposable d = this.get();
                if (d != null) {
                    d.dispose();
                }
                d = worker.schedule(this, this.delay, this.unit);
                // store the new timer unless this observer has been disposed meanwhile
                for (;;) {
                    Disposable c = this.get();
                    if (c == DisposableHelper.DISPOSED) {
                        if (d != null) {
                            d.dispose();
                        }
                        return;
                    }
                    // compareAndSet fails if another thread changed the slot since it was read, so
                    // the loop rereads and retries.
                    if (compareAndSet(c, d)) {
                        return;
                    }
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
            // The worker is disposed after the terminal signal so a pending timer cannot run
            // later.
            worker.dispose();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
            worker.dispose();
        }

        @Override
        public void run() {
            // Timer task: reopens the gate so the next onNext value is forwarded.
            emitted = false;
        }

    }

}
