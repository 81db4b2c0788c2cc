/*
 * Stand-in for the object pool of the nearest-neighbour index library (an HNSW index) that the
 * recognition middleware bundles in renamed form; the bundled copy is not in the tree.
 */
package concurrent;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * A pool of visited-node sets for concurrent searches, each as large as the given one.
 */
public class WorkerPool<T> {
    public final LinkedBlockingQueue<ResizableArray> items = new LinkedBlockingQueue<>();
    public final int capacity;

    public WorkerPool(ResizableArray template, int count) {
        this.capacity = template.capacity;
        items.add(template);
        for (int i = 1; i < count; i++) {
            items.add(new ResizableArray(capacity));
        }
    }

    public ResizableArray borrow() {
        ResizableArray set = items.poll();
        return set != null ? set : new ResizableArray(capacity);
    }

    public void release(ResizableArray set) {
        set.clear();
        items.offer(set);
    }
}
