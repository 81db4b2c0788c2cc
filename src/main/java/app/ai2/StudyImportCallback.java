/*
 * Handles the HTTP outcome of a study-data import for its ChangShiAiRecognition owner and turns it
 * into a status report posted on the owner's handler. A transport failure posts
 * StatusReportRunnable type 2, a successful response posts StatusReportTask type 0, and any other
 * response posts UninitializedResultTask type 0. A null finish callback suppresses every report,
 * leaving only the log line.
 */
package app.ai2;

import app.ai.callback.AiFinishCallback;
import com.welterex.common.commonutils.LogUtils2;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StudyImportCallback implements Callback<ResponseBody>{

    public final ChangShiAiRecognition owner;

    public final AiFinishCallback callback;

    public StudyImportCallback(ChangShiAiRecognition changShiAiRecognition, AiFinishCallback aiFinishCallback) {
        this.owner = changShiAiRecognition;
        this.callback = aiFinishCallback;
    }

    @Override // Callback
    public final void onFailure(Call<ResponseBody> call, Throwable th) {
        // onFailure runs when no HTTP response was obtained at all, such as a connection error or
        // timeout.
        LogUtils2.logWithTag("ChangShiAiRecognition", "importStudyData_onFailure:" + th);

        AiFinishCallback callback = this.callback;
        if (callback != null) {
            ChangShiAiRecognition changShiAiRecognition2 = this.owner;
            changShiAiRecognition2.handler.post(new StatusReportRunnable(callback,2));
        }
    }

    @Override // Callback
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "importStudyData_onResponse:" + response);
        // response.isSuccessful() decides success. A response that arrives but fails this check is reported
        // as error -1 with an empty message, not through the failure path.
        if (response.isSuccessful()) {
            if (this.callback != null) {
                ChangShiAiRecognition changShiAiRecognition = this.owner;
                changShiAiRecognition.handler.post(new StatusReportTask(this.callback, 0));
                return;
            }
            return;
        }
        // A non-2xx status, for example 404 or 500, ends up here.
        if (this.callback != null) {
            ChangShiAiRecognition changShiAiRecognition2 = this.owner;
            changShiAiRecognition2.handler.post(new UninitializedResultTask(this.callback, 0));
        }
    }
}
