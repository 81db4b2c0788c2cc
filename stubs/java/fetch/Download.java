/*
 * Stand-in for Download of the Fetch download library that the recognition middleware uses (the library
 * is not available here): a small working downloader, only the members the middleware calls.
 */
package fetch;

/**
 * The state of one request while it downloads.
 */
public class Download {
    private final Request request;
    public volatile long downloaded;
    public volatile long total = -1;

    public Download(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }
}
