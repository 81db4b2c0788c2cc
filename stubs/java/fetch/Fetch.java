/*
 * Stand-in for Fetch of the Fetch download library that the recognition middleware uses (the library
 * is not available here): a small working downloader, only the members the middleware calls.
 */
package fetch;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import fetchutil.DownloadBlock;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Downloads requests in the background, at most concurrentLimit at a time, and reports each step
 * to the listeners on the main thread.
 */
public interface Fetch {

    interface ErrorCallback {
        void call(DownloadError error);
    }

    void addListener(FetchListener listener);

    void enqueue(Request request, ErrorCallback onError);

    void cancel(int id);

    void remove(int id);

    final class Impl implements Fetch {
        private static final Map<String, Impl> INSTANCES = new ConcurrentHashMap<>();

        private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
        private final Map<Integer, Future<?>> running = new ConcurrentHashMap<>();
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final ExecutorService executor;
        private final OkHttpClient client = new OkHttpClient();

        private Impl(FetchConfiguration configuration) {
            executor = Executors.newFixedThreadPool(Math.max(1, configuration.concurrentLimit));
        }

        /**
         * One instance per namespace.
         */
        public static Fetch getInstance(FetchConfiguration configuration) {
            return INSTANCES.computeIfAbsent(configuration.namespace, n -> new Impl(configuration));
        }

        @Override
        public void addListener(FetchListener listener) {
            listeners.add(listener);
        }

        @Override
        public void enqueue(Request request, ErrorCallback onError) {
            Download download = new Download(request);
            post(l -> l.onAdded(download));
            post(l -> l.onQueued(download, false));
            running.put(request.id, executor.submit(() -> run(download, onError)));
        }

        private void run(Download download, ErrorCallback onError) {
            Request request = download.getRequest();
            DownloadBlock block = new DownloadBlock();
            post(l -> l.onStarted(download, Collections.singletonList(block), 1));
            long start = System.currentTimeMillis();
            try (Response response = client.newCall(new okhttp3.Request.Builder().url(request.url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    fail(download, DownloadError.HTTP_ERROR, new IllegalStateException("HTTP " + response.code()), onError);
                    return;
                }
                download.total = response.body().contentLength();
                File file = new File(request.file);
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (Thread.currentThread().isInterrupted()) {
                            post(l -> l.onCancelled(download));
                            return;
                        }
                        out.write(buffer, 0, n);
                        download.downloaded += n;
                        block.downloadedBytes = download.downloaded;
                        long elapsed = Math.max(1, System.currentTimeMillis() - start);
                        long speed = download.downloaded * 1000 / elapsed;
                        long eta = download.total > 0 && speed > 0 ? (download.total - download.downloaded) * 1000 / speed : -1;
                        post(l -> l.onProgress(download, eta, speed));
                    }
                }
                running.remove(request.id);
                post(l -> l.onCompleted(download));
            } catch (Exception e) {
                fail(download, DownloadError.CONNECTION_FAILED, e, onError);
            }
        }

        private void fail(Download download, DownloadError error, Throwable throwable, ErrorCallback onError) {
            running.remove(download.getRequest().id);
            post(l -> l.onError(download, error, throwable));
            handler.post(() -> onError.call(error));
        }

        @Override
        public void cancel(int id) {
            Future<?> task = running.remove(id);
            if (task != null) {
                task.cancel(true);
            }
        }

        @Override
        public void remove(int id) {
            cancel(id);
        }

        private void post(java.util.function.Consumer<FetchListener> event) {
            handler.post(() -> {
                for (FetchListener listener : listeners) {
                    event.accept(listener);
                }
            });
        }
    }
}
