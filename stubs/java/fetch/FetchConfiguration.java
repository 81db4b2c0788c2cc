/*
 * Stand-in for FetchConfiguration of the Fetch download library that the recognition middleware uses (the library
 * is not available here): a small working downloader, only the members the middleware calls.
 */
package fetch;

import android.content.Context;

public class FetchConfiguration {
    public final Context appContext;
    public final String namespace;
    public final int concurrentLimit;

    public FetchConfiguration(Context appContext, String namespace, int concurrentLimit) {
        this.appContext = appContext;
        this.namespace = namespace;
        this.concurrentLimit = concurrentLimit;
    }
}
