package app.observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * Base for sources that emit one current value to each new subscriber, at the moment it
 * subscribes.
 */
public abstract class ValueObservable<T> extends Observable<T> {

    public abstract void prepare(Observer<? super T> observer);

    public abstract T produce();

    /**
     * Lets the subclass hook up the observer, then emits the current value right away.
     */
    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // The hook runs first so the observer is attached before the value from produce() reaches
        // it.
        prepare(observer);
        observer.onNext(produce());
    }
}
