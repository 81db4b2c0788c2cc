/*
 * Zips log files from the app's external AI_log directory and uploads the archive as a multipart
 * form, with the device id in the path and the token as a query parameter. The constructor selects
 * the files once, execute zips and posts them, and both result paths delete the archive.
 */
package com.welrarex.middleware.http.call;

import android.text.TextUtils;

import com.welrarex.middleware.Middleware;
import com.welrarex.middleware.bean.OsBaseResult;
import com.welrarex.middleware.core.MiddlewareImpl;
import com.welrarex.middleware.log.LogcatManager;
import com.welrarex.middleware.utils.ZipUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class LogUploadCall extends HttpCall<OsBaseResult, Object> {

    private File zipFile;
    private File logDir;
    private final String logName;
    private final String deviceId;
    /**
     * Null when no Middleware instance existed at construction; execute then does nothing.
     */
    private List<File> logFiles;

    @Override
    public void execute() {
        if (logFiles == null) {
            return;
        }
        if (checkToken()) {
            // A CopyOnWriteArrayList lets this loop remove entries while iterating, because the
            // iterator walks a snapshot. An earlier archive named logName.zip is dropped here so
            // it is not zipped into the new one.
            for (File logFile : logFiles) {
                if (TextUtils.equals(logName + ".zip", logFile.getName())) {
                    logFiles.remove(logFile);
                }
            }
            LogcatManager.printLogcat("logcat file size %d", logFiles.size());
            zipFile = new File(logDir, logName + ".zip");
            try {
                if (!logFiles.isEmpty()) {
                    ZipUtils.zipFiles(logFiles, zipFile);
                }
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                // True for the new archive. It is also true when no logs remained but an archive
                // of that name was left from before, and that older archive is then uploaded. With
                // neither, an empty file field is sent.
                if (zipFile.exists()) {
                    String name = zipFile.getName();
                    RequestBody body = RequestBody.create(MediaType.get("application/octet-stream"), zipFile);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", name, body);
                    builder.addPart(part);
                } else builder.addFormDataPart("file", "");
                LogcatManager.printLogcat("upload logcat");
                String url = String.format("http://api.service.example/serviceapi/index.php/api/lgtk/up/%s?token=%s", deviceId, getToken());
                post(url, builder.build());
            } catch (Exception e) {
                LogcatManager.printLogcat(e);
                if (zipFile.exists()) {
                    zipFile.delete();
                }
            }

        }
    }

    public LogUploadCall(String logName, String deviceId) {
        this.logName = logName;
        this.deviceId = deviceId;
        MiddlewareImpl instance = (MiddlewareImpl) Middleware.getInstance();
        if (instance == null) {
            return;
        }
        logDir = instance.getContext().getExternalFilesDir("AI_log");
        File[] logs = logDir.listFiles();
        logFiles = new CopyOnWriteArrayList<>();
        if (logs != null) {
            // An empty logName selects every file. Otherwise any file whose name contains it is
            // selected, which also matches an earlier logName.zip.
            if (TextUtils.isEmpty(logName)) {
                logFiles.addAll(Arrays.asList(logs));
            } else
                for (File log : logs) {
                    if (log.getName().contains(logName)) {
                        logFiles.add(log);
                    }
                }
        }

    }

    @Override
    public Class<OsBaseResult> getClassT() {
        return OsBaseResult.class;
    }

    @Override
    public void onResponse(OsBaseResult result) {
        LogcatManager.printLogcat("LogcatHttCall %s", result.msg);
        zipFile.delete();
    }

    @Override
    public void onError(ErrorType type) {
        LogcatManager.printLogcat("LogcatHttCall %s", type.name());
        // zipFile is still null when a token refresh fails before execute has passed checkToken,
        // because TokenCall forwards Token here.
        if (zipFile != null) {
            zipFile.delete();
        }
    }
}
