/*
 * Interprets the SDK's device-binding reply. When the call succeeds and the device reports status
 * 1, the shop code is posted to the listener. Any other outcome, including a successful reply with
 * a different status, posts the whole response as a failure. Both branches do nothing when
 * listener is null, and both dispatch through host.mainHandler.
 */
package app.ai2;

import app.ai.callback.AiBindingListener;
import cn.calmebex.yoyocore.utils.yoyo.MultiTaskRunnable;
import cn.calmebex.yoyouicore.ui.view.dialog.AiTaskRunnable;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.fragment.AISettingRecognitionCallback;
import com.zenbevan.ai.core.bean.DeviceData;
import com.zenbevan.ai.lib.Callback;
import com.zenbevan.ai.lib.Response;

import java.util.ArrayList;

/**
 * 检查智能识别设备是否绑定
 */
public final class AiBindCallback implements Callback<DeviceData> {
    public final AiRecognitionImpl host;
    public final AiBindingListener listener;

    public AiBindCallback(AiRecognitionImpl host, AISettingRecognitionCallback listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public final void callback(Response<DeviceData> isBind) {
        LogUtils2.logWithTag("LxxAiRecognition", "isBind_result:" + JsonUtils.toJson(isBind));
        // Binding requires a successful call, non-null data and status exactly 1. A status of 0 or
        // 2 goes to the failure branch.
        if (isBind.isSuccessful() && isBind.getData() != null && 1 == isBind.getData().getStatus()) {
            if (listener != null) {
                AiRecognitionInfo info = new AiRecognitionInfo();
                ArrayList<AiRecognitionInfo.AiRecognitionInfoInner> listInner = new ArrayList();
                if (isBind.getData() != null) {
                    // Adds a single label/value row whose value is the device's shop code. The
                    // label is an escaped string literal.
                    listInner.add(new AiRecognitionInfo.AiRecognitionInfoInner("\u2ed4\u5e97\u7f16\u7801", isBind.getData().getShopCode()));
                }
                info.details = listInner;
                // Posts this callback, the listener and the built info together under tag 2.
                host.mainHandler.post(new MultiTaskRunnable(this, listener, info, 2));
            }
        } else {
            if (listener != null) {
                // Failure posts AiTaskRunnable with tag 14 and the unmodified response.
                host.mainHandler.post(new AiTaskRunnable(14, listener, isBind));
            }
        }
    }
}
