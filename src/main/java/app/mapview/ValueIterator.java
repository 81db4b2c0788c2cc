/*
 * Turns an iterator of map entries into an iterator of their values. The type F is not enforced:
 * next casts each element to Map.Entry, so any other element type throws ClassCastException.
 * remove goes to the entry iterator, so it deletes the whole mapping from the backing map.
 */
package app.mapview;

import java.util.function.Consumer;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public abstract class ValueIterator<F,T> implements Iterator<T> {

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
     * Goes through Iterator's default forEachRemaining.
     */
    @Override
    final public void forEachRemaining(Consumer consumer) {
        Iterator.super.forEachRemaining(consumer);
    }

    @Override
    final public void remove() {
        entryIterator.remove();
    }
}
