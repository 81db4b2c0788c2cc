/*
 * Stand-in for DownloadError of the Fetch download library that the recognition middleware uses (the library
 * is not available here): a small working downloader, only the members the middleware calls.
 */
package fetch;

public enum DownloadError {
    NONE,
    CONNECTION_FAILED,
    HTTP_ERROR,
    WRITE_FAILED
}
