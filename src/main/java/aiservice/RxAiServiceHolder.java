/*
 * Lazily created process-wide holder for a Context and an RxAiService. Double-checked locking on
 * the volatile field publishes exactly one instance.
 */
package aiservice;

import android.content.Context;

import com.alvivo.daltetra.RxAiService;

public final class RxAiServiceHolder {
    public static volatile RxAiServiceHolder instance = null;
    public Context context;
    public RxAiService service;

    public static RxAiServiceHolder getInstance() {
        if (instance == null) {
            synchronized (RxAiServiceHolder.class) {
                if (instance == null) {
                    instance = new RxAiServiceHolder();
                }
            }
        }
        return instance;
    }
}
