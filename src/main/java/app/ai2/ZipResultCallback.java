/*
 * Bridges a FileUtils zip operation to MitatorAiRecognizer's import: success hands the resulting
 * directory and the same listener to loadDatabase, and failure posts TaskRunnable variant 17 with
 * the error text when a listener exists.
 */
package app.ai2;

import app.ai.callback.AiFinishCallback;
import app.runtime.TaskRunnable;
import app.ai2.AiCallbackRunnable;

import com.garsavel.kpos.utils.FileUtils;

public final class ZipResultCallback implements FileUtils.ZipCallback {
    public final AiFinishCallback listener;
    public final MitatorAiRecognizer owner;

    public ZipResultCallback(MitatorAiRecognizer owner, AiFinishCallback callback) {
        this.owner = owner;
        this.listener = callback;
    }

    @Override
    public final void onSuccess(String dirPath) {
        this.owner.loadDatabase(this.listener, dirPath);
    }

    @Override
    public final void onFailed(String errorMsg) {
        if (this.listener != null) {
            this.owner.mainHandler.post(new TaskRunnable(17, this.listener, errorMsg));
        }
    }
}
