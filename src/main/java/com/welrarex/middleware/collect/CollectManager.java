/*
 * Turns ranked recognition images into zip archives and uploads them one at a time. collect()
 * writes the next-hit image at once and queues the rest of the export on a single-worker executor.
 * processBatch zips the batch and, if no upload is pending, calls uploadNext, which posts one
 * finished file from the collect directory. The HTTP callbacks hop back onto the same executor to
 * delete the uploaded file and continue, so exports and upload steps run one after another. The
 * uploading flag keeps a second request from starting while one is waiting.
 */
package com.welrarex.middleware.collect;

import android.content.Context;
import android.util.Log;

import com.welrarex.middleware.Middleware;
import com.welrarex.middleware.RequestType;
import com.welrarex.middleware.bean.RankRecord;
import com.welrarex.middleware.http.Callback2;
import com.welrarex.middleware.http.HttpClient;
import com.welrarex.middleware.http.TaskResult;
import com.welrarex.middleware.log.LogcatManager;
import com.welrarex.middleware.utils.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class CollectManager {
    private File collectDir;
    /**
     * With zero core threads, at most one thread and an unbounded queue, tasks run one at a time
     * in submission order, and the worker exits after three idle minutes.
     */
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 3,
            TimeUnit.MINUTES, new LinkedBlockingQueue<>(),
            Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());

    /**
     * The device serial is read once, when this manager is constructed.
     */
    private String url = "https://api.vendor.example/vendorapi/index.php/core/tp/rankup/" + Middleware.getInstance().getDeviceSerial();

    /** True while an upload is awaiting its response. */
    private volatile boolean uploading;

    private final Callback2 listener = new Callback2() {
        @Override
        public void execute(Object resp, RequestType type, Map extra) {
            // Whatever the response text, the file is deleted and the chain moves on. That work
            // runs on the executor so it stays in order with exports.
            String result = (String) resp;
            LogcatManager.printLogcat("Collector %s", result);
            executor.execute(()-> discardAndContinue(extra, result));
        }

        @Override
        public void execute(String requestId, RequestType type, TaskResult taskResult) {
            LogcatManager.printLogcat(taskResult != null ? taskResult.describe() : null);
            // After a failure the file is kept, so a later processBatch tries it again.
            executor.execute(()-> uploading = false);
        }

        private void discardAndContinue(Map extra, String fin){
            File finish = new File((String) extra.get("path"));
            finish.delete();
            Log.e("CollectorImp", finish.getName() + " - " + fin);
            uploading = false;
            uploadNext();
        }
    };

    public File getCollectDir(){
        return collectDir;
    }

    public CollectManager(Context context){
        collectDir = context.getExternalFilesDir("collect");
        if (!collectDir.exists()){
            collectDir.mkdir();
        }
    }

    private void uploadNext(){
        // Uploading waits while other tasks are queued, so pending exports finish first; the loop
        // also stops if a task arrives in the meantime.
        if (executor.getQueue().size() == 0){
            File[] targetFiles = collectDir.listFiles();
            if (targetFiles != null){
                for (int i=0;i<targetFiles.length && executor.getQueue().size() == 0;i++){
                    File file = targetFiles[i];
                    // Names starting with temp_ are skipped; RankExporter removes that prefix only
                    // once an archive is complete.
                    if (!file.getName().startsWith("temp_")){
                        if (file.isDirectory()) {
                            // Leftover directories are deleted instead of uploaded.
                            FileUtils.deleteDir(file);
                            continue;
                        }
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        RequestBody fileBody = RequestBody.create(MediaType.get("multipart/form-data"), file);
                        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), fileBody));
                        MultipartBody body = builder.build();
                        Map extra = new HashMap();
                        extra.put("path", file.getPath());
                        // Set before posting, so a processBatch that runs before the response does
                        // not start a second upload.
                        uploading = true;
                        HttpClient.getInstance().post2(url, body, listener, null, extra);
                        // Only one file is posted per call, chosen in listFiles order, which is
                        // unsorted; the next one follows from the success callback.
                        return;
                    }
                }
            }
        }
    }

    public void processBatch(RankExporter exporter){
        exporter.export();
        if (!uploading){
            uploadNext();
        }
    }

    public void collect(File directory, List<RankRecord> records){
        LogcatManager.printLogcat("collect %s", directory.getName());
        RankExporter exporter = new RankExporter(directory);
        exporter.addRecords(records);
        // This image is written on the caller's thread before the rest is deferred, and its slot
        // is cleared so export does not write it twice.
        exporter.writeNextHit();
        executor.execute(()-> processBatch(exporter));
    }
}
