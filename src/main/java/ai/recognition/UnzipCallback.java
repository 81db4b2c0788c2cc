/*
 * Logs the outcome of unzipping pictures into the destination picture directory, passing the
 * callback's string under the manager's log tag.
 */
package ai.recognition;

import com.garsavel.kpos.utils.FileUtils;

import logging.AppLogger;

public final class UnzipCallback implements FileUtils.FileCallback {
    @Override
    public final void onSuccess(String s) {
        AppLogger.log("unZipFileToDestPicDir:图片解压成功", s, "AiRecognitionManager");
    }

    @Override
    public final void onFailed(String s) {
        AppLogger.log("unZipFileToDestPicDir:图片解压失败", s, "AiRecognitionManager");
    }
}
