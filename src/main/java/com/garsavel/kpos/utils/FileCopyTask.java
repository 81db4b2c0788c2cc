/*
 * Copies the file at sourcePath into targetDir under a fixed name and reports the result through
 * the callback. run first checks that the source exists, creating the target folder if needed. It
 * then copies the bytes with one FileChannel.transferFrom call and calls onSuccess with the new
 * path, or onFailed with the error text.
 */
package com.garsavel.kpos.utils;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import app.ai2.FolderCompressCallback;

public final class FileCopyTask implements Runnable {
    public final String sourcePath;
    public final FileUtils.ZipCallback callback;
    public final String targetDir;
    public final String targetFileName;

    @Override
    public final void run() {
        String originPath = this.sourcePath;
        FileUtils.ZipCallback callback = this.callback;
        FileChannel inputChannel = null;
        FileChannel dataInput = null;
        File originFile = new File(originPath);
        if (!originFile.exists()) {
            LogUtils2.logWithTag("copyFile", "原始文件不存在");
            callback.onFailed(AppUtils.getStringRes(R.string.tip_original_file_not_exist));
            return;
        }

        String targetPath = this.targetDir;
        File targetFolder = new File(targetPath);
        if (!targetFolder.exists()) {
            // The result of mkdirs is not checked; if the folder still cannot be created, opening
            // the output stream below throws and the catch reports onFailed.
            targetFolder.mkdirs();
        }
        String targetPathUrl = targetFolder + File.separator + this.targetFileName;
        try {
            inputChannel = new FileInputStream(originPath).getChannel();
            dataInput = new FileOutputStream(targetPathUrl).getChannel();
            // The count passed is the full source size read before the copy, starting at offset 0
            // of the target, which FileOutputStream has just truncated.
            dataInput.transferFrom(inputChannel, 0L, inputChannel.size());
            LogUtils2.logWithTag("copyFile", "文件拷贝成功，路径为：" + targetPathUrl);
            // On Android File.separator is "/", so this reported path matches the one that was
            // logged.
            callback.onSuccess(targetPath + "/" + this.targetFileName);
        } catch (IOException e) {
            LogUtils2.logWithTag("copyFile", AppUtils.getStringRes(R.string.tip_fail) + "_" + e);
            callback.onFailed(AppUtils.getStringRes(R.string.tip_fail) + "_" + e);
        } finally {
            // Closing runs after both success and failure, and a close error reports onFailed even
            // if onSuccess was already called.
            try {
                if (inputChannel != null) {
                    inputChannel.close();
                }
                if (dataInput != null) {
                    dataInput.close();
                }
            } catch (IOException e) {
                LogUtils2.logWithTag("copyFile", AppUtils.getStringRes(R.string.tip_fail) + "_" + e);
                callback.onFailed(AppUtils.getStringRes(R.string.tip_fail) + "_" + e);
            }
        }
    }

    public FileCopyTask(FolderCompressCallback callback, String sourcePath, String targetDir) {
        this.sourcePath = sourcePath;
        this.callback = callback;
        this.targetDir = targetDir;
        // Every task built here writes the same file name, so copying into a folder a second time
        // replaces the earlier copy.
        this.targetFileName = "ExportWmAceKG.db";
    }
}
