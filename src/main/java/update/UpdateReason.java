package update;

/**
 * Why the download list was updated: a download itself, or only one of its blocks.
 */
public enum UpdateReason {
    DOWNLOAD_UPDATED,
    DOWNLOAD_BLOCK_UPDATED
}
