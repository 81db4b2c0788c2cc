/*
 * Callback that deletes one local file whichever execute overload is invoked, so the file goes
 * after a request ends with either a result or a failure; the File is fixed at construction.
 */
package com.welrarex.middleware.http;

import com.welrarex.middleware.RequestType;

import java.io.File;
import java.util.Map;

/**
 * 在请求回调中删除本地文件
 */
public class FileDeleteTask extends Callback2<String> {

    private final File file;

    public FileDeleteTask(String path) {
        this.file = new File(path);
    }

    @Override
    public void execute(String result, RequestType requestType, Map info) {
        deleteFile();
    }

    @Override
    public void execute(String path, RequestType requestType, TaskResult taskResult) {
        deleteFile();
    }

    public void deleteFile() {
        file.delete();
    }
}
