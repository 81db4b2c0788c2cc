/*
 * Stand-in for the bit set inside hnswlib-core's HNSW index, which the recognition middleware
 * bundles in renamed form. Part of the index stand-in (hnsw.HnswIndex), which is kept because
 * FeatureSearchManager reaches into the index's private fields; in the served library these are
 * private to its index.
 */
package concurrent;

import java.util.Arrays;

/**
 * A fixed-capacity set of node numbers; a copy can be made with a larger capacity.
 */
public class ResizableArray {
    public final long[] words;
    public final int capacity;

    public ResizableArray(int capacity) {
        this.capacity = capacity;
        this.words = new long[(capacity >> 6) + 1];
    }

    public ResizableArray(ResizableArray source, int capacity) {
        this.capacity = capacity;
        this.words = Arrays.copyOf(source.words, (capacity >> 6) + 1);
    }

    public boolean contains(int id) {
        return (words[id >> 6] & (1L << id)) != 0;
    }

    public void add(int id) {
        words[id >> 6] |= 1L << id;
    }

    public void remove(int id) {
        words[id >> 6] &= ~(1L << id);
    }

    public void clear() {
        Arrays.fill(words, 0L);
    }
}
