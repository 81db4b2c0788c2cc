package app.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * Base for operators that wrap exactly one upstream source, which is fixed at construction.
 */
public abstract class SourceObservable<T, U> extends Observable<U> {

    /**
     * The upstream source ObservableSource.
     */
    public final ObservableSource<T> source;

    /**
     * Constructs a ObservableSource wrapping the given source ObservableSource.
     * @param source the source ObservableSource
     */
    public SourceObservable(ObservableSource<T> source) {
        this.source = source;
    }

}
