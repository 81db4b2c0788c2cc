/*
 * Receives the outcome of a folder zip and continues the owner's database load. On success the zip
 * path and the finish callback go to loadDatabase. On failure, and only when a callback exists, a
 * code -1 response with the failure text is posted to the owner's main handler as TaskRunnable
 * kind 9.
 */
package app.ai2;

import android.content.Context;

import app.ai.callback.AiFinishCallback;
import app.runtime.TaskRunnable;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.FileUtils;

public final class FolderCompressCallback implements FileUtils.ZipCallback {
    public final WmSdkAiService owner;
    public final AiFinishCallback callback;

    public FolderCompressCallback(WmSdkAiService wmSdkAiService, Context context, AiFinishCallback aiFinishCallback) {
        this.owner = wmSdkAiService;
        this.callback = aiFinishCallback;
    }

    @Override // com.garsavel.kpos.utils.FileUtils.ZipCallback
    public final void onSuccess(String str) {
        AiFinishCallback finishCallback = this.callback;
        this.owner.loadDatabase(finishCallback, str);
    }

    @Override // com.garsavel.kpos.utils.FileUtils.ZipCallback
    public final void onFailed(String str) {
        if (this.callback != null) {
            this.owner.mainHandler.post(new TaskRunnable(9, this.callback, new BaseAiResp(-1, str)));
        }
    }
}
