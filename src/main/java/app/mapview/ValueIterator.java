package app.mapview;

import j$.util.Iterator$_CC;
import j$.util.function.Consumer;
import j$.util.function.Consumer$VivifiedWrapper;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Yields the value of each element; F elements must be Map.Entry, or next throws
 * ClassCastException.
 */
public abstract class ValueIterator<F,T> implements Iterator<T>, j$.util.Iterator {

    public final Iterator<? extends F> entryIterator;

    public ValueIterator(Iterator<? extends F> entryIterator) {
        this.entryIterator = Objects.requireNonNull(entryIterator);
    }

    @Override
    final public boolean hasNext() {
        return entryIterator.hasNext();
    }

    @Override
    final public T next() {
        return (T) ((Map.Entry) entryIterator.next()).getValue();
    }

    /**
     * Both forEachRemaining overloads go through the desugared default; the platform Consumer is
     * converted first.
     */
    @Override
    final public void forEachRemaining(Consumer consumer) {
        Iterator$_CC.$default$forEachRemaining(this, consumer);
    }

    @Override
    final public void forEachRemaining(java.util.function.Consumer consumer) {
        Iterator$_CC.$default$forEachRemaining(this, Consumer$VivifiedWrapper.convert(consumer));
    }

    @Override
    final public void remove() {
        // Removes through the backing entry iterator, so the whole mapping goes, not just the
        // value.
        entryIterator.remove();
    }
}
