/*
 * Stand-in for the HNSW index of hnswlib-core (com.github.jelmerk.knn.hnsw.HnswIndex), which the
 * recognition middleware bundles in renamed form. The served library's item, distance, result and
 * progress types are used, but not its index: FeatureSearchManager reaches into the index's private
 * fields (nodes, entryPoint, the lock, the capacity and the visited-set pool, each node's
 * connections) and calls its private searchBaseLayer, so this class keeps them open.
 */
package hnsw;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.ReentrantLock;

import com.github.jelmerk.knn.DistanceFunction;
import com.github.jelmerk.knn.Item;
import com.github.jelmerk.knn.ProgressListener;

import concurrent.ResizableArray;
import concurrent.WorkerPool;
import knn.IdCollection;
import primitive.IntArrayList;

/**
 * A hierarchical navigable small-world graph over items. Node numbers are slots in nodes; removed
 * items stay in the graph, marked deleted, so searches pass through them but never return them.
 */
public class HnswIndex<TId, TVector, TItem extends Item<TId, TVector>, TDistance> {

    public static class Config<TId, TVector, TItem extends Item<TId, TVector>, TDistance> {
        public final int dimensions;
        public final DistanceFunction<TVector, TDistance> distanceFunction;
        public final LevelRandom levelRandom;
        public final int maxItemCount;
        public final int m;
        public final int ef;
        public final int efConstruction;
        public final boolean removeEnabled;
        public final IdCollection<TId> lookup;
        public final IdCollection<TId> deleted;

        public Config(int dimensions, DistanceFunction<TVector, TDistance> distanceFunction, LevelRandom levelRandom,
                      int maxItemCount, int m, int ef, int efConstruction, boolean removeEnabled,
                      IdCollection<TId> lookup, IdCollection<TId> deleted) {
            this.dimensions = dimensions;
            this.distanceFunction = distanceFunction;
            this.levelRandom = levelRandom;
            this.maxItemCount = maxItemCount;
            this.m = m;
            this.ef = ef;
            this.efConstruction = efConstruction;
            this.removeEnabled = removeEnabled;
            this.lookup = lookup;
            this.deleted = deleted;
        }
    }

    public static class Node<TItem> {
        public final int id;
        public final IntArrayList[] connections;
        public volatile TItem vector;
        public volatile boolean deleted;

        public Node(int id, IntArrayList[] connections, TItem vector) {
            this.id = id;
            this.connections = connections;
            this.vector = vector;
        }

        public int maxLevel() {
            return connections.length - 1;
        }
    }

    public static class Candidate<TDistance> implements Comparable<Candidate<TDistance>> {
        public final int nodeId;
        public final TDistance distance;
        public final Comparator<TDistance> comparator;

        public Candidate(int nodeId, TDistance distance, Comparator<TDistance> comparator) {
            this.nodeId = nodeId;
            this.distance = distance;
            this.comparator = comparator;
        }

        @Override
        public int compareTo(Candidate<TDistance> other) {
            return comparator.compare(distance, other.distance);
        }
    }

    public final int dimensions;
    public final DistanceFunction<TVector, TDistance> distanceFunction;
    public final Comparator<TDistance> distanceComparator;
    public final LevelRandom levelRandom;
    public final int m;
    public final int maxM;
    public final int maxM0;
    public final double levelLambda;
    public final int ef;
    public final int efConstruction;
    public final IdCollection<TId> lookup;
    public final IdCollection<TId> deletedIds;
    public final ReentrantLock lock = new ReentrantLock();

    public volatile Node<TItem> entryPoint;
    public AtomicReferenceArray<Node<TItem>> nodes;
    public int capacity;
    public WorkerPool<ResizableArray> workers;
    /** The node numbers of removed items. */
    public ResizableArray nodeLocks;
    public int nodeCount;

    @SuppressWarnings("unchecked")
    public HnswIndex(Config<TId, TVector, TItem, TDistance> config) {
        this.dimensions = config.dimensions;
        this.distanceFunction = config.distanceFunction;
        this.distanceComparator = (Comparator<TDistance>) Comparator.naturalOrder();
        this.levelRandom = config.levelRandom;
        this.m = config.m;
        this.maxM = config.m;
        this.maxM0 = config.m * 2;
        this.levelLambda = 1 / Math.log(Math.max(config.m, 2));
        this.ef = config.ef;
        this.efConstruction = Math.max(config.efConstruction, config.m);
        this.lookup = config.lookup;
        this.deletedIds = config.deleted;
        this.capacity = config.maxItemCount;
        this.nodes = new AtomicReferenceArray<>(capacity);
        this.workers = new WorkerPool<>(new ResizableArray(capacity), Runtime.getRuntime().availableProcessors());
        this.nodeLocks = new ResizableArray(capacity);
    }

    /**
     * The number of items held, removed ones not counted.
     */
    public int size() {
        return lookup.size();
    }

    /**
     * Adds the item, replacing an item with the same id.
     */
    public boolean insert(TItem item) {
        if (item.dimensions() != dimensions) {
            throw new IllegalArgumentException("Item does not have dimensionality of : " + dimensions);
        }
        int randomLevel = levelRandom.assignLevel(levelLambda);
        IntArrayList[] connections = new IntArrayList[randomLevel + 1];
        for (int level = 0; level <= randomLevel; level++) {
            connections[level] = new IntArrayList(level == 0 ? maxM0 : maxM);
        }
        lock.lock();
        try {
            Integer existing = lookup.get(item.id());
            if (existing != null) {
                markDeleted(item.id(), existing);
            }
            if (nodeCount >= capacity) {
                grow(capacity + 1000);
            }
            int newId = nodeCount++;
            Node<TItem> newNode = new Node<>(newId, connections, item);
            nodes.set(newId, newNode);
            lookup.put(item.id(), newId);
            Node<TItem> entry = entryPoint;
            if (entry == null) {
                entryPoint = newNode;
                return true;
            }
            Node<TItem> current = entry;
            TDistance currentDistance = distanceFunction.distance(item.vector(), current.vector.vector());
            for (int level = entry.maxLevel(); level > randomLevel; level--) {
                boolean changed = true;
                while (changed) {
                    changed = false;
                    IntArrayList candidates = current.connections[level];
                    for (int i = 0; i < candidates.size; i++) {
                        Node<TItem> candidate = nodes.get(candidates.get(i));
                        TDistance distance = distanceFunction.distance(item.vector(), candidate.vector.vector());
                        if (distanceComparator.compare(distance, currentDistance) < 0) {
                            current = candidate;
                            currentDistance = distance;
                            changed = true;
                        }
                    }
                }
            }
            for (int level = Math.min(randomLevel, entry.maxLevel()); level >= 0; level--) {
                List<Candidate<TDistance>> nearest = new ArrayList<>(searchBaseLayer(current, item.vector(), efConstruction, level));
                nearest.sort(null);
                int maxConnections = level == 0 ? maxM0 : maxM;
                for (int i = 0; i < Math.min(m, nearest.size()); i++) {
                    int neighbourId = nearest.get(i).nodeId;
                    newNode.connections[level].add(neighbourId);
                    link(nodes.get(neighbourId), newId, level, maxConnections);
                }
                if (!nearest.isEmpty()) {
                    current = nodes.get(nearest.get(0).nodeId);
                }
            }
            if (randomLevel > entry.maxLevel()) {
                entryPoint = newNode;
            }
            return true;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Adds newId to the neighbour's list; a full list keeps only its closest entries.
     */
    private void link(Node<TItem> neighbour, int newId, int level, int maxConnections) {
        synchronized (neighbour) {
            IntArrayList list = neighbour.connections[level];
            if (list.size < maxConnections) {
                list.add(newId);
                return;
            }
            PriorityQueue<Candidate<TDistance>> closest = new PriorityQueue<>(Comparator.reverseOrder());
            for (int i = 0; i < list.size; i++) {
                offer(closest, neighbour, list.get(i), maxConnections);
            }
            offer(closest, neighbour, newId, maxConnections);
            list.clear();
            for (Candidate<TDistance> candidate : closest) {
                list.add(candidate.nodeId);
            }
        }
    }

    private void offer(PriorityQueue<Candidate<TDistance>> closest, Node<TItem> from, int id, int max) {
        TDistance distance = distanceFunction.distance(from.vector.vector(), nodes.get(id).vector.vector());
        closest.add(new Candidate<>(id, distance, distanceComparator));
        if (closest.size() > max) {
            closest.poll();
        }
    }

    private void grow(int newCapacity) {
        AtomicReferenceArray<Node<TItem>> grown = new AtomicReferenceArray<>(newCapacity);
        for (int i = 0; i < nodes.length(); i++) {
            grown.set(i, nodes.get(i));
        }
        nodes = grown;
        nodeLocks = new ResizableArray(nodeLocks, newCapacity);
        workers = new WorkerPool<>(new ResizableArray(newCapacity), Runtime.getRuntime().availableProcessors());
        capacity = newCapacity;
    }

    /**
     * Marks the item with this id removed. version is not checked.
     */
    public boolean remove(long version, TId id) {
        lock.lock();
        try {
            Integer internalId = lookup.get(id);
            if (internalId == null) {
                return false;
            }
            markDeleted(id, internalId);
            return true;
        } finally {
            lock.unlock();
        }
    }

    private void markDeleted(TId id, int internalId) {
        lookup.remove(id);
        Node<TItem> node = nodes.get(internalId);
        node.deleted = true;
        nodeLocks.add(internalId);
        deletedIds.put(id, internalId);
    }

    /**
     * The k nearest live items to destination on one layer, searched from entry. The queue polls
     * the farthest first.
     */
    public PriorityQueue<Candidate<TDistance>> searchBaseLayer(Node<TItem> entry, TVector destination, int k, int layer) {
        ResizableArray visited = workers.borrow();
        try {
            PriorityQueue<Candidate<TDistance>> top = new PriorityQueue<>(Comparator.reverseOrder());
            PriorityQueue<Candidate<TDistance>> candidates = new PriorityQueue<>();
            Candidate<TDistance> first = new Candidate<>(entry.id, distanceFunction.distance(destination, entry.vector.vector()), distanceComparator);
            candidates.add(first);
            if (!entry.deleted) {
                top.add(first);
            }
            visited.add(entry.id);
            while (!candidates.isEmpty()) {
                Candidate<TDistance> current = candidates.poll();
                if (top.size() >= k && distanceComparator.compare(current.distance, top.peek().distance) > 0) {
                    break;
                }
                Node<TItem> node = nodes.get(current.nodeId);
                synchronized (node) {
                    if (layer >= node.connections.length) {
                        continue;
                    }
                    IntArrayList connections = node.connections[layer];
                    for (int i = 0; i < connections.size; i++) {
                        int neighbourId = connections.get(i);
                        if (visited.contains(neighbourId)) {
                            continue;
                        }
                        visited.add(neighbourId);
                        Node<TItem> neighbour = nodes.get(neighbourId);
                        if (neighbour == null) {
                            continue;
                        }
                        TDistance distance = distanceFunction.distance(destination, neighbour.vector.vector());
                        if (top.size() < k || distanceComparator.compare(distance, top.peek().distance) < 0) {
                            Candidate<TDistance> candidate = new Candidate<>(neighbourId, distance, distanceComparator);
                            candidates.add(candidate);
                            if (!neighbour.deleted) {
                                top.add(candidate);
                                if (top.size() > k) {
                                    top.poll();
                                }
                            }
                        }
                    }
                }
            }
            return top;
        } finally {
            workers.release(visited);
        }
    }

    /**
     * Inserts every item, reporting progress every 100 items and at the end.
     */
    public void addAllParallel(Collection<TItem> items, int numThreads, ProgressListener listener) throws InterruptedException {
        int done = 0;
        int total = items.size();
        for (TItem item : items) {
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            insert(item);
            done++;
            if (listener != null && (done % 100 == 0 || done == total)) {
                listener.updateProgress(done, total);
            }
        }
    }

    public void clear() {
        lock.lock();
        try {
            for (int i = 0; i < nodes.length(); i++) {
                nodes.set(i, null);
            }
            lookup.clear();
            deletedIds.clear();
            nodeLocks.clear();
            entryPoint = null;
            nodeCount = 0;
        } finally {
            lock.unlock();
        }
    }
}
