/*
 * Base set view that speeds up bulk removal. removeAll first unwraps a SetBackedCollection to its
 * set. It then walks whichever side is cheaper. retainAll adds only a null check before the
 * standard iterator-based retain.
 */
package app.mapview;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class AbstractViewSet<E> extends AbstractSet<E> {

    @Override
    public boolean removeAll(Collection<?> c) {
        Objects.requireNonNull(c);

        if (c instanceof SetBackedCollection){
            c = ((SetBackedCollection)c).asSet();
        }

        boolean modified = false;

        // When c is a larger Set, walking this view and asking c is cheaper. For example, 3
        // elements here against a set of 10 means 3 lookups. Otherwise each element of c is
        // removed one by one. The first path needs iterator removal support.
        if (c instanceof Set && c.size() > size()) {
            Iterator<E> iterator = iterator();
            while (iterator.hasNext()) {
                if (c.contains(iterator.next())) {
                    iterator.remove();
                    modified = true;
                }
            }

        } else {
            for (Object obj : c) {
                modified |= remove(obj);
            }
        }

        return modified;
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return super.retainAll(Objects.requireNonNull(c));
    }
}
