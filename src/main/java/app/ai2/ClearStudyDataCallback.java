/*
 * Receives the Boolean result of a clear-study-data request, logs it, and reports the outcome on
 * the owner's main handler. Success posts ClearResultTask2 and failure posts ClearResultTask, both
 * with code 1. A null callback means only the log line is written.
 */
package app.ai2;

import app.ai.callback.ClearCallback;
import com.garsavel.kpos.fragment.AISettingFragment.AISettingCallback;
import com.welterex.common.commonutils.LogUtils2;
import com.zenbevan.ai.lib.Callback;
import com.zenbevan.ai.lib.Response;

public final class ClearStudyDataCallback implements Callback<Boolean> {
    public final AiRecognitionImpl owner;
    public final ClearCallback callback;

    /**
     * The AISettingCallback argument is stored as a plain ClearCallback, so only that interface is
     * used when the tasks run.
     */
    public ClearStudyDataCallback(AiRecognitionImpl owner, AISettingCallback clearCallback) {
        this.owner = owner;
        this.callback = clearCallback;
    }

    @Override
    public void callback(Response<Boolean> result) {
        // Logging comes before the null checks, so every result is logged even when no listener
        // was given.
        LogUtils2.logWithTag("LxxAiRecognition", "clearStudyData—result:" + AiRecognitionImpl.responseToString(result));
        if (result.isSuccessful()) {
            if (callback == null) {
                return;
            }
            owner.mainHandler.post(new ClearResultTask2(1, callback));
        } else {
            if (callback == null) {
                return;
            }
            owner.mainHandler.post(new ClearResultTask(1, callback));
        }
    }
}
