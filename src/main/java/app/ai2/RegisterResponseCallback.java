/*
 * First step of POS registration. It stores the register response body on the shared
 * ChangShiAiRecognition as deviceInfo. On HTTP 200 with a non-empty deviceId, it requests the
 * device config with a DeviceConfigCallback that reads this object's listener and state holder.
 * Every other outcome posts a result runnable to the state holder's handler, or stops silently
 * when the listener is null.
 */
package app.ai2;

import android.text.TextUtils;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.bean.RespCsRegister;

import app.ai.BindTagCallback;
import app.ai.callback.AiActivationListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;
import net.ApiClient;

public final class RegisterResponseCallback implements Callback<RespCsRegister> {

    public final ChangShiAiRecognition stateHolder;
    public final AiActivationListener callback;

    public RegisterResponseCallback(ChangShiAiRecognition stateHolder, BindTagCallback callback) {
        this.stateHolder = stateHolder;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<RespCsRegister> call, Response<RespCsRegister> response) {
        RespCsRegister result = response.body();
        // The body is stored before any status check, so a failed response can leave deviceInfo
        // null.
        stateHolder.deviceInfo = result;
        LogUtils2.logWithTag("ChangShiAiRecognition", "registerPos_register_onResponse:" + response + " result:" + (new Gson().toJson(result)));
        if (response.code() == 200) {
            if (result != null && !TextUtils.isEmpty(result.deviceId)) {
                ApiClient.getService().service.updateConfig().enqueue(new DeviceConfigCallback(this));//DownloadDeviceConfig
                return;
            } else {
                if (callback == null) {
                    return;
                }
                // A 200 without a device id posts ResultTask with code 1, while a non-200 status
                // posts ActivateResultRunnable with code 1.
                stateHolder.handler.post(new ResultTask(callback, 1));
                return;
            }
        } else {
            if (callback == null) {
                return;
            }
            stateHolder.handler.post(new ActivateResultRunnable(callback, 1));
        }
    }

    @Override
    public void onFailure(Call<RespCsRegister> call, Throwable e1) {
        // On transport failure a log line is written and the listener receives a failure result.
        LogUtils2.logWithTag("ChangShiAiRecognition", "registerPos_register_onFailure:" + e1);
        if (callback == null) {
            return;
        }
        stateHolder.handler.post(new ActivateResultRunnable(callback, 1));
    }
}
