/*
 * Handles the SDK's activation-status reply and chains a second request based on the returned
 * status, then reports the outcome to the settings listener. Status 0 starts a trial activation.
 * Any other status fetches device info and inspects its activation-check code. Results reach the
 * listener only through host.mainHandler.post, so listener code runs on that handler's thread and
 * not on the SDK callback thread. The one exception is device info that succeeds with null data,
 * which ends without any callback.
 */
package app.ai2;

import app.ai.callback.AiSettingCallback;
import app.runtime.TaskRunnable;
import cn.calmebex.yoyocore.utils.yoyo.MultiTaskRunnable;
import cn.calmebex.yoyouicore.ui.view.dialog.AiTaskRunnable;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.fragment.AISettingBindingCallback;
import com.zenbevan.ai.core.bean.DeviceData;
import com.zenbevan.ai.lib.Callback;
import com.zenbevan.ai.lib.Response;
import com.zenbevan.ai.lib.SanQNSDK;

import java.util.HashMap;
import ui.motion.AiCallbackTask;

/**
 * 激活状态
 */
public final class ActivateStatusCallback implements Callback<Integer> {
    /**
     * Supplies mainHandler, the only route by which results reach the listener.
     */
    public final AiRecognitionImpl host;
    public final AiSettingCallback listener;

    public ActivateStatusCallback(AiRecognitionImpl host, AISettingBindingCallback listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public final void callback(Response<Integer> response) {
        LogUtils2.logWithTag("LxxAiRecognition", "activateStatusCode_result:" + JsonUtils.toJson(response));
        if (response.isSuccessful()) {
            // Status 0 goes to trial activation, and any other value goes to the device-info
            // check.
            if (response.getData().intValue() == 0) {
                SanQNSDK.app().trialActivate().enqueue(new Callback<Boolean>() {
                    @Override
                    public final void callback(Response<Boolean> response) {
                        LogUtils2.logWithTag("LxxAiRecognition", "trialActivate_result:" + JsonUtils.toJson(response));
                        // Trial activation counts as done only when the call succeeded and
                        // returned a non-null true. A null or false payload takes the same tag-15
                        // path as a failed call and carries the response along.
                        if (response.isSuccessful() && response.getData() != null && response.getData().booleanValue()) {
                            host.mainHandler.post(new ResponseDispatcher(listener, 1));
                        } else {
                            host.mainHandler.post(new AiTaskRunnable(15, listener, response));
                        }
                    }
                });
            } else {
                LogUtils2.logWithTag("LxxAiRecognition", "trail_getDeviceInfo...");
                SanQNSDK.app().deviceInfo().enqueue(new Callback<DeviceData>() {
                    @Override
                    public final void callback(Response<DeviceData> response) {
                        LogUtils2.logWithTag("LxxAiRecognition", "trail_getDeviceInfo..." + JsonUtils.toJson(response));
                        // A failed device-info call posts TaskRunnable with tag 11 and the raw
                        // response, then stops.
                        if (!response.isSuccessful()) {
                            host.mainHandler.post(new TaskRunnable(11, listener, response));
                            return;
                        }
                        DeviceData data = response.getData();
                        // Null data ends the branch silently, so the listener gets no callback at
                        // all here.
                        if (data == null) {
                            return;
                        }
                        // Check code 0 posts TrialActivatedRunnable with tag 1. Any other code
                        // takes the message-map path.
                        if (data.getCheckActivateCode().intValue() == 0) {
                            host.mainHandler.post(new TrialActivatedRunnable(listener, 1));
                        } else {
                            // A fresh map of check codes 10001 to 10005 to user-facing messages is
                            // built on each call. It is passed with the device data to
                            // MultiTaskRunnable under tag 3. Codes outside that range have no
                            // entry in the map.
                            HashMap<Integer, String> secondModelMap = new HashMap<>();
                            secondModelMap.put(10001, "系统时间异常");
                            secondModelMap.put(10002, "离线时间超过最大限制");
                            secondModelMap.put(10003, "激活码已过期");
                            secondModelMap.put(10004, "激活码被禁用");
                            secondModelMap.put(10005, "设备已激活");
                            host.mainHandler.post(new MultiTaskRunnable(listener, data, secondModelMap, 3));
                        }
                    }
                });
            }
        } else {
            // A failed status query posts AiCallbackTask with tag 15 and the original response.
            host.mainHandler.post(new AiCallbackTask(15, listener, response));
        }
    }
}
