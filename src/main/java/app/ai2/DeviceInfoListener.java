/*
 * Turns the device service's device-information reply into a task posted on the owner's handler. A
 * non-null reply posts ResponseDispatcher variant 5. Failure code 2002 starts a trial-code
 * activation whose success or failure is posted in turn, and any other failure posts
 * TaskDispatcher variant 2 with the error. Each post is skipped when no listener was given.
 */
package app.ai2;

import cn.calmebex.yoyocore.IYoYoDeviceInfoListener;
import cn.calmebex.yoyocore.IYoYoTryCodeListener;
import cn.calmebex.yoyocore.YoYoCoreGetDeviceInfoReply;
import cn.calmebex.yoyocore.YoYoErrorReplay;
import cn.calmebex.yoyocore.YoYoStringReply;
import cn.calmebex.yoyocore.utils.YoYoUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.fragment.AISettingBindingCallback;

import app.ai.callback.AiSettingCallback;

public final class DeviceInfoListener extends IYoYoDeviceInfoListener.Stub {
    public final AiSettingCallback listener;
    public final YoYoAiService owner;

    public DeviceInfoListener(YoYoAiService owner, AISettingBindingCallback callback) {
        this.owner = owner;
        this.listener = callback;
    }

    @Override
    public final void onEventSuccess(YoYoCoreGetDeviceInfoReply coreGetDeviceInfoReply) {
        LogUtils2.logWithTag("YoYoAiRecognition", "getDeviceInfoSuccess:" + JsonUtils.toJson(coreGetDeviceInfoReply));
        // A null reply is logged and then dropped, and the listener hears nothing.
        if (coreGetDeviceInfoReply == null) {
            return;
        }
        if (this.listener != null) {
            this.owner.handler.post(new ResponseDispatcher(this.listener, 5));
        }
    }

    @Override
    public final void onEventFailure(YoYoErrorReplay error) {
        LogUtils2.logWithTag("YoYoAiRecognition", "getDeviceInfoFailure:" + JsonUtils.toJson(error));
        // Only code 2002 switches to trial activation; a null error takes the plain failure branch
        // and is posted as it is.
        if (error != null && error.getCode().getCode() == 2002) {
            // Trial success posts TrialResultRunnable variant 3, and trial failure posts
            // UiDispatchTask variant 7 carrying the trial error.
            YoYoUtils.initTryCodeActivate(new IYoYoTryCodeListener.Stub() {
                @Override
                public final void onEventSuccess(YoYoStringReply stringReply) {
                    LogUtils2.logWithTag("YoYoAiRecognition", "trail...initTryCodeActivate...onSuccess:" + YoYoAiService.toJsonString(stringReply));
                    if (DeviceInfoListener.this.listener != null) {
                        DeviceInfoListener.this.owner.handler.post(new TrialResultRunnable(DeviceInfoListener.this.listener, 3));
                    }
                }

                @Override
                public final void onEventFailure(YoYoErrorReplay error2) {
                    LogUtils2.logWithTag("YoYoAiRecognition", "trail...initTryCodeActivate...onFail:" + YoYoAiService.toJsonString(error2));
                    if (DeviceInfoListener.this.listener != null) {
                        DeviceInfoListener.this.owner.handler.post(new UiDispatchTask(7, DeviceInfoListener.this.listener, error2));
                    }
                }
            });
        } else if (this.listener != null) {
            this.owner.handler.post(new TaskDispatcher(2, this.listener, error));
        }
    }
}
