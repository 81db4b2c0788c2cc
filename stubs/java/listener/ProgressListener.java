/*
 * Stand-in for the progress listener of the nearest-neighbour index library (an HNSW index) that
 * the recognition middleware bundles in renamed form; the bundled copy is not in the tree.
 */
package listener;

/**
 * Told how much of a bulk index insert is done.
 */
public interface ProgressListener {
    void onProgress(int workDone, int max);
}
