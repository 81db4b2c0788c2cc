package model;

/**
 * Told when the download list changes, and when one download in it changed.
 */
public interface DownloadListener {
    void onUpdated();

    void onDownloadChanged();
}
