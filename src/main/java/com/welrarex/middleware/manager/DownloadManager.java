/*
 * Queues file downloads through one shared download client and reports their outcomes to
 * registered callbacks, keyed by a type string the caller chooses. downloadFile records each
 * request id's type in typeMap before enqueueing. The listener reads that map to find the type for
 * progress, completion, error and cancel events, and removes the entry once the download ends. A
 * request that reaches the listener with no recorded type is removed from the client when it is
 * queued, started or fails. init must be called before getInstance returns a manager.
 */
package com.welrarex.middleware.manager;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;



import fetch.Download;
import fetch.DownloadError;
import fetch.Fetch;
import fetch.FetchConfiguration;
import fetch.FetchListener;
import fetch.Request;





import fetchutil.DownloadBlock;


public class DownloadManager {
    private final Fetch fetch;

    /**
     * A copy-on-write list lets a callback add or remove callbacks while events are being
     * dispatched without breaking the loop.
     */
    private final List<DownloadCallback> callbackList = new CopyOnWriteArrayList<>();
    /**
     * Maps a request id to its type. An entry lives from downloadFile until completion, error,
     * cancel or an enqueue failure removes it.
     */
    private final Map<Integer, String> typeMap = new HashMap<>();

    static DownloadManager manager;
    private final FetchListener fetchListener = new FetchListener() {
        // A request with no type entry is removed from the client; downloadFile adds an entry for
        // every request it queues.
        private void removeUntypedDownload(Request r) {
            String type = typeMap.get(r.id);
            if (type == null) {
                fetch.remove(r.id);
            }
        }
        @Override
        public void onQueued(Download download, boolean waitingNetwork) {
            removeUntypedDownload(download.getRequest());
        }

        @Override
        public void onWaitingNetwork(Download download) {

        }

        @Override
        public void onCompleted(Download download) {
            // Removing the entry here ends its tracking. For an untyped request, type is null and
            // is passed to the callbacks as is.
            String type = typeMap.remove(download.getRequest().id);
            for (DownloadCallback callback : callbackList) {
                callback.onDownloadFile(true, download.getRequest().file, type);
            }
        }

        @Override
        public void onError(Download download, DownloadError error, Throwable throwable) {
            final String type = typeMap.remove(download.getRequest().id);
            final String savePath = download.getRequest().file;
            // This runs after the entry was removed above, so a failed request is always removed
            // from the client.
            removeUntypedDownload(download.getRequest());
            for (DownloadCallback callback : callbackList) {
                callback.onDownloadFile(false, savePath, type);
            }
        }

        @Override
        public void onProgress(Download download, long etaInMilliseconds, long bytesPerSecond) {
            final String type = typeMap.get(download.getRequest().id);
            // Progress is forwarded only for requests with a non-empty type.
            if (!TextUtils.isEmpty(type)) {
                for (DownloadCallback callback : callbackList) {
                    callback.onEstimatedTimeChange(type, etaInMilliseconds);
                }
            }
        }

        @Override
        public void onAdded(Download download) {

        }

        public void onResumed(Download download) {

        }

        @Override
        public void onStarted(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {
            removeUntypedDownload(download.getRequest());
        }

        @Override
        public void onRemoved(Download download) {

        }

        @Override
        public void onDeleted(Download download) {

        }

        @Override
        public void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int totalBlocks) {

        }

        @Override
        public void onPaused(Download download) {

        }

        @Override
        public void onCancelled(Download download) {
            final String type = typeMap.remove(download.getRequest().id);
            for (DownloadCallback callback : callbackList) {
                callback.onDownloadCancel(type);
            }
        }
    };

    private DownloadManager(Context context) {
        Context appContext = context.getApplicationContext();
        // One download at a time, in the "LibGlobalFetchLib" namespace.
        final FetchConfiguration configuration = new FetchConfiguration(appContext, "LibGlobalFetchLib", 1);
        this.fetch = Fetch.Impl.getInstance(configuration);
        this.fetch.addListener(fetchListener);
    }

    /**
     * Returns null until init has been called.
     */
    public static DownloadManager getInstance() {
        return manager;
    }

    public static void init(Context context) {
        if (manager == null) {
            manager = new DownloadManager(context);
        }
    }

    public void addDownloadCallback(DownloadCallback callback) {
        callbackList.add(callback);
    }

    /**
     * Cancels only the first id whose type matches, in HashMap iteration order. TextUtils.equals
     * also matches a null type to a null entry. The entry itself is removed when onCancelled
     * reports the cancel.
     */
    public void cancel(String type) {
        for (Integer id : typeMap.keySet()) {
            if (id == null) {
                continue;
            }
            if (TextUtils.equals(type, typeMap.get(id))) {
                fetch.cancel(id);
                break;
            };
        }
    }

    public void downloadFile(String url, String savePath, String type) {
        Request request = new Request(url, savePath);
        typeMap.put(request.id, type);
        // The lambda takes a DownloadError and handles a failed enqueue: it drops the type entry
        // and reports the download as failed to every callback.
        fetch.enqueue(request, (DownloadError error) -> {
            typeMap.remove(request.id);
            for (DownloadCallback callback : callbackList) {
                callback.onDownloadFile(false, savePath, type);
            }
        });
    }

    public void removeDownloadCallback(DownloadCallback callback) {
        callbackList.remove(callback);
    }
    public interface DownloadCallback {
        void onEstimatedTimeChange(String type, long etaInMilliseconds);
        void onDownloadFile(boolean success, String savePath, String type);

        void onDownloadCancel(String type);
    }
}
