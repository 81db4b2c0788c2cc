/*
 * Keeps one process-wide manager that builds download tasks and hands them to an executor to run.
 * init must run before execute, and before createTask with caching, because it supplies the
 * executor and the external cache directory. With caching on, a task's temp file is named after
 * the MD5 of its URL plus ".apk" in that directory. An existing temp file of that name sets the
 * task's start offset, so the download resumes where an earlier one stopped.
 */
package cn.calmebex.yoyocore.download;

import app.log.layout.TextViewUtils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.Stack;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {

    private static final String TAG = "DownloadManager";

    private static DownloadManager sInstance;

    private Context context;

    private String saveFileName = "";

    private Stack<DownloadTask> stack = new Stack<>();

    private ExecutorService executor = null;

    private  File cacheFile = null;

    public DownloadTask createTask(String url,String savePath,boolean useCache){
        DownloadTask task = new DownloadTask();
        task.setDownloadUrl(url);

        if(useCache){
            String fileHash = Md5Util.get(url);
            // The same URL always maps to the same temp file, so its current length is the resume
            // offset.
            File tempFile = new File(cacheFile,TextViewUtils.concat(fileHash , ".apk"));
            task.setTmpPath(tempFile.getAbsolutePath());

            if(tempFile.exists()){
                task.setStartPosition(tempFile.length());
            }
        }

        // An empty or null savePath leaves the download at the temp path, and run then skips the
        // rename step.
        if(TextUtils.isEmpty(savePath)){
            task.setSavePath(task.getTmpPath());
        }else{
            task.setSavePath(savePath);
        }

        return task;
    }


    /**
     * Creates the instance on first call; the second check inside the class lock keeps two threads
     * that both passed the first check from each building one.
     */
    public static DownloadManager getInstance() {
        if (sInstance == null) {
            synchronized (DownloadManager.class) {
                if(sInstance == null)
                    sInstance = new DownloadManager();
            }
        }
        return sInstance;
    }


    public DownloadTask createTask(String url,boolean useCache){
        return createTask(url,null ,useCache);
    }


    /**
     * Needs init first, since executor stays null until then.
     */
    public void execute(DownloadTask task){
        executor.execute(task);
    }


    /**
     * A null executor is replaced with a single-thread executor, so tasks then run one at a time
     * in submission order.
     */
    public void init(Context context,ExecutorService executor){
        this.context = context;
        this.executor = executor;
        if(this.executor == null){
            this.executor = Executors.newSingleThreadExecutor();
        }

        cacheFile = context.getExternalCacheDir();
    }
}
