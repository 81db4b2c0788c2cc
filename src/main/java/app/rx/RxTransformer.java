package app.rx;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Subscribes on the io scheduler and delivers on the main thread, the threading every model
 * request uses.
 */
public final class RxTransformer implements Observable.Transformer {

    /**
     * Posts each task to the main thread's Looper.
     */
    public static final Scheduler MAIN_THREAD = Schedulers.from(new Executor() {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    });

    @Override
    public Object call(Object observable) {
        return ((Observable) observable).subscribeOn(Schedulers.io()).observeOn(MAIN_THREAD);
    }
}
