/*
 * Stand-in for the id map inside hnswlib-core's HNSW index, which the recognition middleware
 * bundles in renamed form. Part of the index stand-in (hnsw.HnswIndex), which is kept because
 * FeatureSearchManager reaches into the index's private fields; in the served library these are
 * private to its index.
 */
package knn;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Item id to the index's internal node number.
 */
public class IdCollection<TId> extends ConcurrentHashMap<TId, Integer> {
}
