/*
 * Stand-in for the int list of the nearest-neighbour index library (an HNSW index) that the
 * recognition middleware bundles in renamed form; the bundled copy is not in the tree.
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
