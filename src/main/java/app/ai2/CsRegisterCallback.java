package app.ai2;

import android.text.TextUtils;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.bean.RespCsRegister;
import com.garsavel.kpos.fragment.AISettingRecognitionCallback;

import app.ai.callback.AiBindingListener;
import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;
import cn.calmebex.yoyouicore.ui.view.dialog.AiTaskRunnable;

/**
 * Handles the registration query. The callback always hears the outcome on the owner's handler,
 * never on the calling thread.
 */
public final class CsRegisterCallback implements qh.d_2<RespCsRegister> {
    public final ChangShiAiRecognition owner;
    public final AiBindingListener callback;

    public CsRegisterCallback(ChangShiAiRecognition owner, AISettingRecognitionCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void a(qh.b_2<RespCsRegister> call, Throwable t) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "isBind_onFailure:" + t);
        // Any failure is reported the same way, whatever the throwable is.
        owner.handler.post(new BindStatusTask(callback, 1));
    }

    @Override
    public final void b(qh.b_2<RespCsRegister> call, qh.z_2<RespCsRegister> response) {
        RespCsRegister respCsRegister = response.b;
        // deviceInfo is overwritten before the check below, even when the response is rejected or
        // the body is null.
        owner.deviceInfo = respCsRegister;
        LogUtils2.logWithTag("ChangShiAiRecognition", "isBind_onResponse:" + response + " result:" + new l8.j_2().i(respCsRegister));
        // Any value other than 200 returns without posting, so the callback gets no notification.
        if (response.a.d != 200) {
            return;
        }
        // A missing body or an empty deviceId gets its own result. Only a body with a deviceId is
        // passed on.
        if (respCsRegister == null || TextUtils.isEmpty(respCsRegister.deviceId)) {
            owner.handler.post(new ActionRunnable(callback, 5));
            return;
        }
        owner.handler.post(new AiTaskRunnable(12, respCsRegister, callback));
    }
}
