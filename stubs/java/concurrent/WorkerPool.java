/*
 * Stand-in for the object pool inside hnswlib-core's HNSW index, which the recognition middleware
 * bundles in renamed form. Part of the index stand-in (hnsw.HnswIndex), which is kept because
 * FeatureSearchManager reaches into the index's private fields; in the served library these are
 * private to its index.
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
