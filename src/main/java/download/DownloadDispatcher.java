/*
 * Keeps the latest download list and notifies registered listeners when it changes. Each
 * updateDownloads call stores the list and then scans it once per status value (2, 10, 4, 3, 5, 6,
 * 7, 9 and 8), collecting matches into local lists. Unless the reason is DOWNLOAD_BLOCK_UPDATED,
 * it then posts a task to InstanceRegistry.handler. That task, holding the listener set's lock,
 * calls onUpdated on every listener, plus onDownloadChanged when a specific download was given.
 */
package download;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import model.Download;
import model.DownloadListener;

import registry.InstanceRegistry;

import update.UpdateReason;

public final class DownloadDispatcher {
    /**
     * Insertion order is kept, so listeners are notified in the order they were added, and a
     * listener added twice is held once. The posted task locks this set while iterating, so
     * changes from other threads need the same lock to avoid a ConcurrentModificationException.
     */
    public final LinkedHashSet listeners;
    /**
     * Volatile, so the list stored by updateDownloads is visible to other threads without locking.
     */
    public volatile List<? extends Download> downloads;

    public DownloadDispatcher(String namespace) {
        this.listeners = new LinkedHashSet();
    }

    public final void updateDownloads(
            final List<? extends Download> downloads,
            final Download updatedDownload,
            UpdateReason reason) {
        // The list is stored before any filtering or early skip, so even a DOWNLOAD_BLOCK_UPDATED
        // call replaces it.
        this.downloads = downloads;
        Iterable iterable = downloads;
        // Group the downloads by status code.
        ArrayList status2Downloads = new ArrayList();
        // Each status scan walks the whole list again. Since a download has one status, it lands
        // in at most one list, and statuses outside the scanned set land in none. For example,
        // statuses [2, 4, 2, 11] give two entries for status 2, one for status 4, and none for 11.
        Iterator iterator = iterable.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            Download it = (Download) element;
            if (it.getStatus() == 2) {
                status2Downloads.add(element);
            }
        }


        ArrayList status10Downloads = new ArrayList();

        for (Object element : iterable) {
            Download it = (Download) element;
            if (it.getStatus() == 10) {
                status10Downloads.add(element);
            }
        }

        ArrayList status4Downloads = new ArrayList();
        iterator = iterable.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            Download it = (Download) element;
            if (it.getStatus() == 4) {
                status4Downloads.add(element);
            }
        }

        ArrayList status3Downloads = new ArrayList();
        iterator = iterable.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            Download it = (Download) element;
            if (it.getStatus() == 3) {
                status3Downloads.add(element);
            }
        }

        ArrayList status5Downloads = new ArrayList();
        iterator = iterable.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            Download it = (Download) element;
            if (it.getStatus() == 5) {
                status5Downloads.add(element);
            }
        }

        ArrayList status6Downloads = new ArrayList();
        iterator = iterable.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            Download it = (Download) element;
            if (it.getStatus() == 6) {
                status6Downloads.add(element);
            }
        }

        ArrayList status7Downloads = new ArrayList();
        iterator = iterable.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            Download it = (Download) element;
            if (it.getStatus() == 7) {
                status7Downloads.add(element);
            }
        }

        ArrayList status9Downloads = new ArrayList();
        iterator = iterable.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            Download it = (Download) element;
            if (it.getStatus() == 9) {
                status9Downloads.add(element);
            }
        }

        ArrayList status8Downloads = new ArrayList();
        iterator = iterable.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            Download it = (Download) element;
            if (it.getStatus() == 8) {
                status8Downloads.add(element);
            }
        }

        // Block updates only store and group the list; no listener hears about them.
        if (reason != UpdateReason.DOWNLOAD_BLOCK_UPDATED) {
            // Listeners run when the handler executes this task, after updateDownloads has
            // returned.
            InstanceRegistry.handler.post(new Runnable() {

                @Override
                public final void run() {
                    synchronized (listeners) {
                        Iterator listenerIterator = listeners.iterator();
                        while (listenerIterator.hasNext()) {
                            DownloadListener listener = (DownloadListener) listenerIterator.next();
                            listener.onUpdated();
                            // updatedDownload is captured from the call. For two listeners A and B
                            // with a non-null download, the calls run A.onUpdated,
                            // A.onDownloadChanged, B.onUpdated, B.onDownloadChanged.
                            if (updatedDownload != null) {
                                listener.onDownloadChanged();
                            }
                        }
                    }

                }
            });
        }

    }
}
