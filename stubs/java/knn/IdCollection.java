/*
 * Stand-in for the id map of the nearest-neighbour index library (an HNSW index) that the
 * recognition middleware bundles in renamed form; the bundled copy is not in the tree.
 */
package knn;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Item id to the index's internal node number.
 */
public class IdCollection<TId> extends ConcurrentHashMap<TId, Integer> {
}
