package app.disposable;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * Kind 0 wraps a task that runs once on dispose; kind 1 holds a Disposable and marks itself with
 * the DISPOSED sentinel.
 */
public final class ReferenceDisposable extends AtomicReference<Object> implements Disposable {
    public final int kind;

    public void replace(final Disposable d) {
        for (;;) {
            Disposable current = (Disposable)get();
            // Once disposed, any replacement is disposed at once; the previous value is never
            // disposed here.
            if (current == DisposableHelper.DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return;
            }
            // Retries if another thread changed the value between get and compareAndSet.
            if (compareAndSet(current, d)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        switch (this.kind) {
            case 0:
                if (get() != null) {
                    // getAndSet(null) ensures the task runs at most once, even with concurrent
                    // calls.
                    final Runnable r = (Runnable)getAndSet(null);
                    if (r != null) {
                        r.run();
                    }
                }
                break;
            default: {
                DisposableHelper.dispose((AtomicReference) this);
                break;
            }
        }
    }

    @Override
    public boolean isDisposed() {
        boolean result = false;
        switch (this.kind) {
            case 0:
                // For kind 0, a null value means the task has run or was cleared.
                result = get() == null;
                break;
            default: {
                result = get() == DisposableHelper.DISPOSED;
                break;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";

            default:
                return super.toString();
        }
    }

    public ReferenceDisposable() {
        this.kind = 1;
    }

    public ReferenceDisposable(ReferenceDisposable referenceDisposable) {
        this.kind = 1;
        // lazySet suffices here, since the object is not yet shared.
        lazySet(referenceDisposable);
    }

    public ReferenceDisposable(Runnable task) {
        super(task);
        this.kind = 0;
    }

}
