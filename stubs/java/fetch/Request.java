/*
 * Stand-in for Request of the Fetch download library that the recognition middleware uses (the library
 * is not available here): a small working downloader, only the members the middleware calls.
 */
package fetch;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One file to download: from url into file.
 */
public class Request {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public final int id;
    public final String url;
    public final String file;

    public Request(String url, String file) {
        this.id = NEXT_ID.getAndIncrement();
        this.url = url;
        this.file = file;
    }
}
