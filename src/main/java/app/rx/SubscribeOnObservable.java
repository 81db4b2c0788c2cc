/*
 * Moves the subscription to the source onto a given scheduler. The downstream gets its Disposable
 * at once on the caller's thread, and the actual subscribe runs later in a SubscribeTask. Values
 * and terminal signals are forwarded unchanged on whatever thread the source emits them.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;

public final class SubscribeOnObservable<T> extends SourceObservable<T, T> {

    public final Scheduler scheduler;

    public SubscribeOnObservable(ObservableSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }
    
    @Override
    public final void subscribeActual(final Observer<? super T> observer) {
        final SubscribeObserver<T> parent = new SubscribeObserver<T>(observer);
        // onSubscribe comes before scheduling so the downstream can dispose even before the source
        // is subscribed.
        observer.onSubscribe(parent);

        Disposable d = scheduler.scheduleDirect(new SubscribeTask(parent));

        // Stores the scheduled task in the parent; if the parent was already disposed, setOnce
        // disposes the task instead.
        DisposableHelper.setOnce(parent, d);
    }

    /**
     * The inherited reference holds the scheduled task, and upstream holds the source's
     * Disposable. dispose clears both, but isDisposed checks only the first.
     */
    public static final class SubscribeObserver<T> extends AtomicReference<Disposable>
    implements Observer<T>, Disposable {

        public final Observer<? super T> downstream;

        public final AtomicReference<Disposable> upstream;

        public SubscribeObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
            this.upstream = new AtomicReference<>();
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this.upstream, d);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(upstream);
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }

    /**
     * Inner, non-static class so it can reach the outer source field.
     */
    public final class SubscribeTask implements Runnable {
        public final SubscribeObserver<T> parent;

        public SubscribeTask(SubscribeObserver<T> parent) {
            this.parent = parent;
        }

        @Override
        public void run() {
            ((Observable) source).subscribe(parent);
        }
    }
}
