/*
 * Receives the Retrofit response of a registration query and posts one outcome to the owner's
 * handler. A network failure or a non-200 status posts a BindStatusTask with code 1. A 200 without
 * a body or deviceId posts an ActionRunnable with code 5. Any other response posts an
 * AiTaskRunnable with code 12 carrying the body.
 */
package app.ai2;

import android.text.TextUtils;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.bean.RespCsRegister;
import com.garsavel.kpos.fragment.AISettingRecognitionCallback;

import app.ai.callback.AiBindingListener;
import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;
import cn.calmebex.yoyouicore.ui.view.dialog.AiTaskRunnable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;

public final class CsRegisterCallback implements Callback<RespCsRegister> {
    public final ChangShiAiRecognition owner;
    /**
     * The constructor stores an AISettingRecognitionCallback here under the wider
     * AiBindingListener type.
     */
    public final AiBindingListener callback;

    public CsRegisterCallback(ChangShiAiRecognition owner, AISettingRecognitionCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call<RespCsRegister> call, Throwable t) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "isBind_onFailure:" + t);
        owner.handler.post(new BindStatusTask(callback, 1));
    }

    @Override
    public final void onResponse(Call<RespCsRegister> call, Response<RespCsRegister> response) {
        RespCsRegister respCsRegister = response.body();
        // The owner's deviceInfo is overwritten before any check; for a non-2xx response
        // Retrofit's body() is null, so it becomes null.
        owner.deviceInfo = respCsRegister;
        LogUtils2.logWithTag("ChangShiAiRecognition", "isBind_onResponse:" + response + " result:" + new Gson().toJson(respCsRegister));
        // Any value other than 200 is reported as a failure, the same way as onFailure.
        if (response.code() != 200) {
            owner.handler.post(new BindStatusTask(callback, 1));
            return;
        }
        // A 200 reply still fails this way when it has no usable deviceId.
        if (respCsRegister == null || TextUtils.isEmpty(respCsRegister.deviceId)) {
            owner.handler.post(new ActionRunnable(callback, 5));
            return;
        }
        owner.handler.post(new AiTaskRunnable(12, respCsRegister, callback));
    }
}
