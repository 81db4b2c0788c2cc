/*
 * Collection that can expose a Set view, which AbstractViewSet.removeAll unwraps before choosing
 * its removal strategy.
 */
package app.mapview;

import java.util.Collection;
import java.util.Set;

public interface SetBackedCollection<E> extends Collection<E> {

    public Set<E> asSet();

}
