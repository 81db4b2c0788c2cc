package app.disposable;

import loader.ImageLoader;

import java.util.ArrayList;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.OpenHashSet;

/**
 * Holds disposables and disposes them all at once; once disposed, it disposes anything added later
 * right away.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {
    public volatile boolean disposed;
    public OpenHashSet<Disposable> disposables;

    @Override
    public boolean add(Disposable d) {
        // Checked without the lock first, then again under it, since dispose() may run in between.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = disposables;
                    if (set == null) {
                        set = new OpenHashSet<Disposable>();
                        disposables = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // Items offered after dispose() are disposed at once rather than kept.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable d) {
        // Disposes d only if it was actually a member.
        if (delete(d)) {
            d.dispose();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean delete(Disposable d) {
        if (d == null) {
            throw new NullPointerException("Disposable item is null");
        }
        if (!disposed) {
            synchronized (this) {
                if (disposed) {
                    return false;
                }

                OpenHashSet<Disposable> set = disposables;
                if (set != null) {
                    // open addressing lookup with the set's hash mixing and linear probing
                    Object[] keys = set.keys();
                    int mask = keys.length - 1;
                    // Must match OpenHashSet's own slot placement, or members would not be found.
                    int hash = d.hashCode() * -1640531527;
                    int pos = (hash ^ hash >>> 16) & mask;
                    Object current = keys[pos];
                    if (current != null) {
                        while (!current.equals(d)) {
                            // Linear probing wraps through the mask; reaching an empty slot means
                            // d is not present.
                            pos = pos + 1 & mask;
                            current = keys[pos];
                            if (current == null) {
                                return false;
                            }
                        }
                        // Removed through the set, not by clearing the slot, so other entries in
                        // the probe chain stay reachable.
                        return set.remove(d);
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        // The flag and set are swapped under the lock, and members are disposed after it is
        // released.
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;

            set = disposables;
            disposables = null;
        }

        if (set != null) {
            ArrayList<Throwable> errors = null;
            // The key array has empty slots; the instanceof check skips them.
            for (Object o : set.keys()) {
                if (o instanceof Disposable) {
                    try {
                        ((Disposable) o).dispose();
                    } catch (Throwable e) {
                        // A failing member does not stop the rest; every error is logged and
                        // collected.
                        ImageLoader.logError(e);
                        if (errors == null) {
                            errors = new ArrayList<Throwable>();
                        }
                        errors.add(e);
                    }
                }
            }
            // Thrown after all members are disposed: one error alone, several wrapped in a
            // CompositeException.
            if (errors != null) {
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
