/*
 * Stand-in for FetchListener of the Fetch download library that the recognition middleware uses (the library
 * is not available here): a small working downloader, only the members the middleware calls.
 */
package fetch;

import java.util.List;

import fetchutil.DownloadBlock;

public interface FetchListener {
    void onAdded(Download download);

    void onQueued(Download download, boolean waitingNetwork);

    void onWaitingNetwork(Download download);

    void onStarted(Download download, List<? extends DownloadBlock> blocks, int totalBlocks);

    void onDownloadBlockUpdated(Download download, DownloadBlock block, int totalBlocks);

    void onProgress(Download download, long etaInMilliseconds, long bytesPerSecond);

    void onCompleted(Download download);

    void onError(Download download, DownloadError error, Throwable throwable);

    void onPaused(Download download);

    void onResumed(Download download);

    void onCancelled(Download download);

    void onRemoved(Download download);

    void onDeleted(Download download);
}
