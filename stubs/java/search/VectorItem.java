/*
 * Stand-in for the item contract of the nearest-neighbour index library (an HNSW index) that the
 * recognition middleware bundles in renamed form; the bundled copy is not in the tree.
 */
package search;

import java.io.Serializable;

/**
 * Something the index can hold: an id, a version and a fixed-length vector.
 */
public interface VectorItem<TId, TVector> extends Serializable {
    TId id();

    TVector vector();

    int dimensions();

    long version();
}
