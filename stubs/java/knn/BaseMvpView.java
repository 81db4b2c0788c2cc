/*
 * Stand-in for the search result of the nearest-neighbour index library (an HNSW index) that the
 * recognition middleware bundles in renamed form; the bundled copy is not in the tree.
 */
package knn;

import java.util.Comparator;

/**
 * One search hit: the item and its distance from the query.
 */
public class BaseMvpView<TItem, TDistance> implements Comparable<BaseMvpView<TItem, TDistance>> {
    public final TItem entry;
    public final TDistance distance;
    public final Comparator<TDistance> comparator;

    public BaseMvpView(TItem entry, TDistance distance, Comparator<TDistance> comparator) {
        this.entry = entry;
        this.distance = distance;
        this.comparator = comparator;
    }

    @Override
    public int compareTo(BaseMvpView<TItem, TDistance> other) {
        return comparator.compare(distance, other.distance);
    }

    @Override
    public String toString() {
        return "{" + entry + ", " + distance + "}";
    }
}
