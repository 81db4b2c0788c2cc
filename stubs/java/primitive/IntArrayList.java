/*
 * Stand-in for the int list inside hnswlib-core's HNSW index, which the recognition middleware
 * bundles in renamed form. Part of the index stand-in (hnsw.HnswIndex), which is kept because
 * FeatureSearchManager reaches into the index's private fields; in the served library these are
 * private to its index.
 */
package primitive;

import java.util.Arrays;

/**
 * A growable list of ints; size is the number in use.
 */
public class IntArrayList {
    public int[] elements;
    public int size;

    public IntArrayList(int initialCapacity) {
        elements = new int[Math.max(1, initialCapacity)];
    }

    public int get(int index) {
        return elements[index];
    }

    public void add(int value) {
        if (size == elements.length) {
            elements = Arrays.copyOf(elements, size * 2);
        }
        elements[size++] = value;
    }

    public void clear() {
        size = 0;
    }

    public boolean contains(int value) {
        for (int i = 0; i < size; i++) {
            if (elements[i] == value) {
                return true;
            }
        }
        return false;
    }
}
