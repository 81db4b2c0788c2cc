/*
 * Receives the Boolean result of importing study data from a path and logs its code and message.
 * It then reports to an AiFinishCallback on the owner's main handler: success posts
 * StatusReportRunnable with 3 and failure posts StatusReportTask with 2. With a null callback only
 * the log is written.
 */
package app.ai2;

import app.ai.callback.AiFinishCallback;
import com.welterex.common.commonutils.LogUtils2;
import com.zenbevan.ai.lib.Callback;
import com.zenbevan.ai.lib.Response;

public final class ImportStudyDataCallback implements Callback<Boolean> {
    public final AiRecognitionImpl owner;
    public final AiFinishCallback callback;

    public ImportStudyDataCallback(AiRecognitionImpl owner, AiFinishCallback finishCallback) {
        this.owner = owner;
        this.callback = finishCallback;
    }

    @Override
    public void callback(Response<Boolean> result) {
        // Logged before the null checks, so the result is recorded even when nobody listens.
        LogUtils2.logWithTag("LxxAiRecognition", "importStudyDataByPath:" + result.getCode() + " " + result.getMessage());
        if (result.isSuccessful()) {
            if (callback == null) {
                return;
            }
            owner.mainHandler.post(new StatusReportRunnable(callback, 3));
        } else {
            if (callback == null) {
                return;
            }
            owner.mainHandler.post(new StatusReportTask(callback, 2));
        }
    }
}
