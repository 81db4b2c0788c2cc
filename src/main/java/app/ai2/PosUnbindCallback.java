package app.ai2;

import app.ai.callback.SettingActionListener;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.fragment.AISettingFragment.SettingActionCallbackImpl;
import com.minevo.wmaidl.IOnUnBindPosCallback;
import com.minevo.wmpos.WmSDK;

/**
 * Callback for unbinding the POS from the WM SDK service.
 * <p>
 * After unbind succeeds:
 * <ol>
 *   <li>Notify callback listener
 *   <li>Call WmSDK.getInstance().unbindService()
 * </ol>
 */
public final class PosUnbindCallback extends IOnUnBindPosCallback.Stub {

    public static final int DEFAULT_CODE;
    public final SettingActionListener callback;
    public final WmSdkAiService owner;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * @param owner     outer WmSdkAiService instance
     * @param callback  listener notified of the result (may be null)
     */
    public PosUnbindCallback(WmSdkAiService owner, SettingActionCallbackImpl callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void unBindFail(int errorCode, String errorMsg) {
        LogUtils2.log("YmAiRecognition", "unRegisterPos_unBindFail：code:" + errorCode + " message:" + errorMsg);

        if (callback != null) {
            // Only errorMsg reaches the listener; the numeric errorCode is logged and dropped.
            owner.mainHandler.post(new UiDispatchTask(1, callback, errorMsg));
        }
    }

    @Override
    public void unBindSuccess() {
        // The service is unbound only on success, and only after the result task is posted. On
        // failure the WM SDK service binding is left as it is.
        LogUtils2.log("YmAiRecognition", "unRegisterPos_unBindSuccess");

        if (callback != null) {
            // Success reaches the listener as SettingResultTask3 code 1. Failure uses
            // UiDispatchTask code 1 instead.
            owner.mainHandler.post(new SettingResultTask3(callback, 1));
        }

        // Unbind WM SDK service
        WmSDK.getInstance().unbindService();
        LogUtils2.log("YmAiRecognition", "服务解绑");
    }
}
