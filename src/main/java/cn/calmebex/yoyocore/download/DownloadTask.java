/*
 * Downloads one URL with OkHttp into a temp file on whatever thread runs it, then renames the file
 * to savePath on success. The url, tmpPath, savePath and startPosition setters must all be called
 * before run. The request asks for bytes from startPosition onward, and the reply is written at
 * the matching file offset, so a partly downloaded file resumes. Progress and the final status are
 * posted through a Handler on the main looper, so both listener types are called on the main
 * thread. setStop may be called from another thread and ends the read loop at its next check.
 */
package cn.calmebex.yoyocore.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class DownloadTask implements Runnable {


    private static final String TAG = "DownloadTask";
    private static final int MSG_NOTIFY_STATUS = 100;
    private static final int MSG_NOTIFY_PROGRESS = 101;
    /**
     * Static, so every task shares one client and its connection pool.
     */
    private static OkHttpClient okHttpClient;
    private String downloadUrl; //下载链接地址
    private long startPosition; //开始位置
    /**
     * Volatile because setStop is called from another thread while run polls this flag.
     */
    private volatile boolean isStop; //是否停止下载
    private String savePath;//保存路径
    private String tmpPath;//临时保存路径
    /**
     * Bound to the main looper, so the worker thread's messages are handled on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case  MSG_NOTIFY_STATUS:
                    notifyStatusChange((DownloadStatus)msg.obj);
                    break;
                case  MSG_NOTIFY_PROGRESS:
                    // obj holds the boxed Long set in sendNotifyProgressChange.
                    notifyProgressChange(msg.arg1 ,(long)msg.obj);
                    break;
            }
        }
    };

    public enum  DownloadStatus{
        Success,Stop,Failed
    }

    /**
     * Builds the client on first call with 10-second read and connect timeouts; later calls return
     * that same client.
     */
    public synchronized OkHttpClient getOkHttpClient(){
        if (null == okHttpClient){
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.readTimeout(10 , TimeUnit.SECONDS);
            builder.connectTimeout(10 , TimeUnit.SECONDS);
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }


    private DownloadProgressListener progressListener;

    private ArrayList<DownloadStatusListener> statusListeners = new ArrayList<>();

    public DownloadTask() {
    }


    @Override
    public void run() {
    	RandomAccessFile accessFile = null;
         InputStream inputStream = null;

        Log.i(TAG, "DownloadTask>> file:"+downloadUrl+"   startPosition->"+startPosition);
        // Starts as Failed, so an exception or three unusable responses are reported as Failed.
        DownloadStatus downloadStatus = DownloadStatus.Failed;
        OkHttpClient client = getOkHttpClient();
        try {

            // The loop below makes at most three requests. A 200 or 206 reply is handled once and
            // then leaves the loop. Any other code closes the response and tries again. An
            // exception leaves the loop at once, with no retry.
            int loopPercent = 0;

            //最多请求3次
            for (int requestErrorCount = 3;requestErrorCount > 0;requestErrorCount--){
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.method("GET", null);
                requestBuilder.url(downloadUrl);
                requestBuilder.addHeader("Referer", downloadUrl);
                requestBuilder.addHeader("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
                requestBuilder.addHeader("connection", "keep-alive");
                // An open-ended range from startPosition; a server that honours it answers 206
                // with only the remaining bytes.
                requestBuilder.addHeader("Range", "bytes=" + startPosition + "-");
                requestBuilder.addHeader("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");

                Response response = client.newCall(requestBuilder.build()).execute();
                //本次已下载到的位置, 不回写到 startPosition
                long downloadedPosition = startPosition;

                int code = response.code();
                ResponseBody body = response.body();

                Log.i(TAG, "==============code:" + code+"  " + body.contentLength()+"  startPosition:"+startPosition);
                if(code == 200 || code == 206){
                    // A 200 reply carries the whole file, so writing restarts at byte 0.
                    if(code == 200){//服务器未支持Range, 从头写入
                        downloadedPosition = 0;
                    }
                    // For a 206 reply, contentLength is the remaining byte count, so adding the
                    // offset gives the full size. For example, an offset of 4000 and 6000
                    // remaining gives 10000. An unknown length of -1 stays negative.
                    long length = body.contentLength();
                    if(length >= 0){
                        length += downloadedPosition;
                    }
                    inputStream = body.byteStream();

                    byte[] buffer = new byte[100*1000];//下载缓存
                    //randomFile 保存本地文件
                    accessFile = new RandomAccessFile(tmpPath, "rwd");
                    accessFile.seek(downloadedPosition);
                    loopPercent = 0;

                    int read;//读取缓存byte
                    while (!isStop()) {
                        read = inputStream.read(buffer, 0, buffer.length);
                        if(read == -1){
                            break;
                        }
                        accessFile.write(buffer, 0, read);
                        downloadedPosition += read;

                        // Multiplying before dividing keeps integer precision: 7000 of 10000 gives
                        // 70. An unknown length yields 0 throughout.
                        int currentPercent = length > 0 ? (int) ((downloadedPosition * 100) / length) : 0;
                        // Posts only when the percent changes, so a download sends at most about
                        // 100 progress messages. With an unknown length the percent stays 0 and
                        // none are sent.
                        if(loopPercent != currentPercent){
                            sendNotifyProgressChange(currentPercent ,length);
                        }
                        loopPercent = currentPercent;
                    }

                    // Stop takes priority. A finished stream counts as Success only if 100 percent
                    // was reached or the length was unknown. A stream that ends short keeps
                    // Failed.
                    if(isStop()){
                        downloadStatus = DownloadStatus.Stop;
                    }else if(loopPercent >= 100 || length < 0){
                        downloadStatus = DownloadStatus.Success;
                    }
                    break;
                }
                response.close();
                // A 416 reply means the requested range starts past the file's end. The temp file
                // is deleted and the next attempt starts at byte 0.
                if(code == 416){//请求范围无效, 删除临时文件从头下载
                    new File(tmpPath).delete();
                    startPosition = 0;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "DownloadTask>> 下载出错: " + e.getMessage(),e);
        } finally {
            // accessFile
            if (null != accessFile) {
                try {
                    accessFile.close();
                } catch (Exception e) {
                }
            }

            // 保存下载成功, 移动到指定文件
            if (downloadStatus == DownloadStatus.Success) {
                try {
                    // No rename is needed when the download was written straight to its save path.
                    // A rename that returns false turns the result into Failed.
                    if(!savePath.equals(tmpPath)){
                        Log.e(TAG, "DownloadTask>> 移到文件");
                        if(!new File(tmpPath).renameTo(new File(savePath))){
                            downloadStatus = DownloadStatus.Failed;
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "DownloadTask>> 移到文件失败", e);
                }
            }

            // inputStream
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
            // Sent from finally, so each run posts exactly one status, which the listeners receive
            // on the main thread.
            sendNotifyStatusChange(downloadStatus);
            Log.i(TAG, "DownloadTask>> file:"+downloadUrl+"   downloadStatus->"+downloadStatus);
        }
    }


    //状态通知刷新 进程等
    private void notifyProgressChange(int progress , long contentLength){
        // Runs on the main thread, from the handler.
        if (progressListener != null){
            progressListener.onProgress(this,progress , contentLength);
        }
    }

    //任务停止 失败 错误 成功
    private void notifyStatusChange(DownloadStatus status){
        if(statusListeners!=null){
            // Each registered listener is called in the order it was added.
            for (DownloadStatusListener downloadStatusListener : statusListeners) {
                downloadStatusListener.onStatusChange(this,status);
            }
        }
    }


    /**
     * contentLength is the full size that run computed, not the remaining byte count.
     */
    private void sendNotifyProgressChange(int progress , long contentLength){
        Message message = handler.obtainMessage(MSG_NOTIFY_PROGRESS);
        message.arg1 = progress;
        message.obj = contentLength;
        message.sendToTarget();
    }

    private void sendNotifyStatusChange(DownloadStatus status){
        Message message = handler.obtainMessage(MSG_NOTIFY_STATUS);
        message.obj = status;
        message.sendToTarget();
    }

    /**
     * The list accepts duplicates, so a listener added twice is called twice.
     */
    public void addStatusListeners(DownloadStatusListener statusListener) {
        this.statusListeners.add(statusListener);
    }


    public String getDownloadUrl() {
        return downloadUrl;
    }

    public DownloadProgressListener getProgressListener() {
        return progressListener;
    }

    public String getSavePath() {
        return savePath;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public String getTmpPath() {
        return tmpPath;
    }

    public boolean isStop() {
        return isStop;
    }

    /**
     * 移除状态监听
     * @param statusListener
     */
    public void removeStatusListeners(DownloadStatusListener statusListener) {
        // Removes only the first matching entry.
        this.statusListeners.remove(statusListener);
    }

    /**
     * 状态回调
     */
    public interface DownloadStatusListener{
        void onStatusChange(DownloadTask task, DownloadStatus status);
    }

    /**
     * 设置下载地址
     * @param downloadUrl
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }


    public void setProgressListener(DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * 设置存储位置
     * @param savePath
     */
    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }


    /**
     * Byte offset used for the Range header and the file seek. createTask sets it to the existing
     * temp file's length.
     */
    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    /**
     * 停止下载使用
     * @param stop
     */
    public void setStop(boolean stop) {
        // Takes effect at the next read-loop check and gives status Stop. The temp file is left in
        // place, so a later cached task for the same URL resumes from it.
        isStop = stop;
    }

    public void setTmpPath(String tmpPath) {
        this.tmpPath = tmpPath;
    }
    public interface DownloadProgressListener {
        /**
         * progress is a whole percent of the full length; contentLength is that full length in
         * bytes.
         */
        void onProgress(DownloadTask task, int progress,long contentLength);
    }
}
