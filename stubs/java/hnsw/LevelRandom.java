/*
 * Stand-in for the level generator of the nearest-neighbour index library (an HNSW index) that
 * the recognition middleware bundles in renamed form; the bundled copy is not in the tree.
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
