/*
 * Last step of the registration chain: handles the classifier update that DeviceConfigCallback
 * requests. It reaches the activation listener and the ChangShiAiRecognition handler through
 * deviceConfigCallback.registerResponseCallback. In each case it posts one result runnable on that
 * handler, or nothing when the listener is null.
 */
package app.ai2;

import com.welterex.common.commonutils.LogUtils2;

import app.ai.callback.AiActivationListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DeviceModelCallback implements Callback<Object> {

    public final DeviceConfigCallback deviceConfigCallback;

    public DeviceModelCallback(DeviceConfigCallback deviceConfigCallback) {
        this.deviceConfigCallback = deviceConfigCallback;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "registerPos_downloadDeviceModel_onResponse:" + response);
        // HTTP 204 posts ActivateResultRunnable with code 2, and any other status posts
        // ActivationErrorRunnable with code 2, so the two outcomes differ by runnable type, not by
        // code.
        if (response.code() == 204) {
            AiActivationListener callback = deviceConfigCallback.registerResponseCallback.callback;
            if (callback == null)
                return;
            ChangShiAiRecognition stateHolder = deviceConfigCallback.registerResponseCallback.stateHolder;
            stateHolder.handler.post(new ActivateResultRunnable(callback, 2));
        } else {
            AiActivationListener callback = deviceConfigCallback.registerResponseCallback.callback;
            if (callback == null)
                return;
            ChangShiAiRecognition stateHolder = deviceConfigCallback.registerResponseCallback.stateHolder;
            stateHolder.handler.post(new ActivationErrorRunnable(callback, 2));
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable e1) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "registerPos_downloadDeviceModel_onFailure:" + e1);
        AiActivationListener callback = deviceConfigCallback.registerResponseCallback.callback;
        // A transport failure posts ResultTask with code 2, a third runnable type.
        if (callback != null) {
            ChangShiAiRecognition stateHolder = deviceConfigCallback.registerResponseCallback.stateHolder;
            stateHolder.handler.post(new ResultTask(callback, 2));
        }
    }
}
