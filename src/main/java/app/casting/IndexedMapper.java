package app.casting;

import rx.functions.Func1;

/**
 * Func1 used as `.map(new IndexedMapper(index))` on a request's reply. The index stands for the reply bean
 * type the step narrows to; the same reference is handed on unchanged.
 */
public final class IndexedMapper implements Func1 {
    public final int index;

    public IndexedMapper(int index) {
        this.index = index;
    }

    @Override
    public final Object call(Object o) {
        return o;
    }
}
