/*
 * Stand-in for the level generator inside hnswlib-core's HNSW index, which the recognition middleware
 * bundles in renamed form. Part of the index stand-in (hnsw.HnswIndex), which is kept because
 * FeatureSearchManager reaches into the index's private fields; in the served library these are
 * private to its index.
 */
package hnsw;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Draws the top layer of a new node: level l with probability falling off as exp(-l / lambda).
 */
public class LevelRandom {
    public int assignLevel(double lambda) {
        double random = ThreadLocalRandom.current().nextDouble();
        return (int) (-Math.log(1.0 - random) * lambda);
    }
}
