/*
 * Stand-in for DownloadBlock of the Fetch download library that the recognition middleware uses (the library
 * is not available here): a small working downloader, only the members the middleware calls.
 */
package fetchutil;

/**
 * A byte range of a download; this downloader writes one block per download.
 */
public class DownloadBlock {
    public int blockPosition;
    public long startByte;
    public long endByte;
    public long downloadedBytes;
}
