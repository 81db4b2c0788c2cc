/*
 * Second step of the registration chain. After RegisterResponseCallback gets a device id it
 * requests the device config, and this callback, on HTTP 204, requests the classifier update with
 * a DeviceModelCallback that points back here. Any other status posts ActionRunnable with code 3,
 * and a transport failure posts ActivationErrorRunnable with code 1. Both go to the recognizer's
 * handler and are skipped when the listener, read through the shared RegisterResponseCallback, is
 * null.
 */
package app.ai2;

import com.welterex.common.commonutils.LogUtils2;

import app.ai.callback.AiActivationListener;
import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import net.ApiClient;

public final class DeviceConfigCallback implements Callback<Object> {

    public final RegisterResponseCallback registerResponseCallback;

    public DeviceConfigCallback(RegisterResponseCallback registerResponseCallback) {
        this.registerResponseCallback = registerResponseCallback;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "registerPos_downloadDeviceConfig_onResponse:" + response);
        // Only 204 counts as success; for example, a 200 with a body ends the chain with code 3.
        if (response.code() == 204) {
            ApiClient.getService().service.updateClassifier().enqueue(new DeviceModelCallback(this));//downloadDeviceModel
        } else {
            AiActivationListener callback = registerResponseCallback.callback;
            if (callback != null) {
                ChangShiAiRecognition stateHolder = registerResponseCallback.stateHolder;
                stateHolder.handler.post(new ActionRunnable(callback, 3));
            }
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable e1) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "registerPos_downloadDeviceConfig_onFailure:" + e1);
        AiActivationListener callback = registerResponseCallback.callback;
        if (callback != null) {
            ChangShiAiRecognition stateHolder = registerResponseCallback.stateHolder;
            stateHolder.handler.post(new ActivationErrorRunnable(callback, 1));
        }
    }
}
