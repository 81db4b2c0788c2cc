package app.ai2;

import app.ai.callback.AiFinishCallback;
import com.welterex.common.commonutils.LogUtils2;
import qg.RawBody;
import qh.b_2;
import qh.d_2;
import qh.z_2;

/**
 * Handles the study data import request. Every outcome is posted to the owner's handler and is
 * skipped when no callback was given.
 */
public final class StudyImportCallback implements d_2<RawBody>{

    public final ChangShiAiRecognition owner;

    public final AiFinishCallback callback;

    public StudyImportCallback(ChangShiAiRecognition changShiAiRecognition, AiFinishCallback aiFinishCallback) {
        this.owner = changShiAiRecognition;
        this.callback = aiFinishCallback;
    }

    /**
     * Called when the request ends with a throwable instead of a response; reported as
     * StatusReportRunnable type 2.
     */
    @Override // qh.d_2
    public final void a(b_2<RawBody> call, Throwable th) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "importStudyData_onFailure:" + th);

        AiFinishCallback callback = this.callback;
        if (callback != null) {
            ChangShiAiRecognition changShiAiRecognition2 = this.owner;
            changShiAiRecognition2.handler.post(new StatusReportRunnable(callback,2));
        }
    }

    @Override // qh.d_2
    public final void b(b_2<RawBody> call, z_2<RawBody> response) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "importStudyData_onResponse:" + response);
        // response.a() decides success. A response that arrives but fails this check is reported
        // as error -1 with an empty message, not through the failure path.
        if (response.a()) {
            if (this.callback != null) {
                ChangShiAiRecognition changShiAiRecognition = this.owner;
                changShiAiRecognition.handler.post(new StatusReportTask(this.callback, 0));
                return;
            }
            return;
        }
        if (this.callback != null) {
            ChangShiAiRecognition changShiAiRecognition2 = this.owner;
            changShiAiRecognition2.handler.post(new UninitializedResultTask(this.callback, 0));
        }
    }
}
