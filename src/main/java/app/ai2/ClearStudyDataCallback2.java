package app.ai2;

import app.ai.callback.ClearCallback;
import com.garsavel.kpos.fragment.AISettingFragment.AISettingCallback;
import com.welterex.common.commonutils.LogUtils2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of resetting the ChangShi study data. A successful response posts the clear-success
 * tip; an unsuccessful one or a failed request posts the clearing-failed tip.
 */
public final class ClearStudyDataCallback2 implements Callback<Object> {
    public final ChangShiAiRecognition owner;
    public final ClearCallback callback;

    public ClearStudyDataCallback2(ChangShiAiRecognition owner, AISettingCallback clearCallback) {
        this.owner = owner;
        this.callback = clearCallback;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "clearStudyData_onResponse:" + response);
        if (callback == null) {
            return;
        }
        owner.handler.post(response.isSuccessful() ? new ClearResultTask(2, callback) : new ClearResultTask2(0, callback));
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "clearStudyData_onFailure:" + t);
        if (callback != null) {
            owner.handler.post(new ClearResultTask2(0, callback));
        }
    }
}
