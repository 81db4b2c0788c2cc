/*
 * Retrofit callback for a request made for ChangShiAiRecognition, turning the HTTP outcome into a
 * task on the owner's handler. A 2xx response posts BindingSuccessRunnable variant 0, any other
 * response TrialResultRunnable variant 1, and a transport failure ResponseDispatcher variant 0;
 * without a listener nothing is posted.
 */
package app.ai2;

import app.ai.callback.AiSettingCallback;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.fragment.AISettingBindingCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TrailCallback implements Callback<Object> {
    public final ChangShiAiRecognition owner;
    public final AiSettingCallback listener;

    public TrailCallback(ChangShiAiRecognition owner, AISettingBindingCallback callback) {
        this.owner = owner;
        this.listener = callback;
    }

    @Override
    public final void onResponse(Call<Object> call, Response<Object> response) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "trail_onResponse:" + response);
        // response.isSuccessful() chooses between BindingSuccessRunnable and TrialResultRunnable variant 1.
        if (response.isSuccessful()) {
            if (this.listener == null) {
                return;
            }
            this.owner.handler.post(new BindingSuccessRunnable(this.listener, 0));
            return;
        }
        // A status outside 200 to 299, such as 404 or 500, still reaches onResponse and ends here.
        if (this.listener == null) {
            return;
        }
        this.owner.handler.post(new TrialResultRunnable(this.listener, 1));
    }

    @Override
    public final void onFailure(Call<Object> call, Throwable throwable) {
        // Retrofit calls this when no HTTP response arrived, for example on a network or
        // conversion error.
        LogUtils2.logWithTag("ChangShiAiRecognition", "trail_onFailure:" + throwable);
        if (this.listener != null) {
            this.owner.handler.post(new ResponseDispatcher(this.listener, 0));
        }
    }
}
