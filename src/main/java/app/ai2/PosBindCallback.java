/*
 * Receives POS bind progress from the WM SDK through an AIDL stub and relays it to the main
 * handler of the owning service. Loading is only logged. Success posts an ActivationErrorRunnable
 * with code 5, which falls to its success branch. Failure posts an ErrorMessageRunnable with the
 * SDK's message.
 */
package app.ai2;

import app.ai.BindTagCallback;
import app.ai.callback.AiActivationListener;
import com.welterex.common.commonutils.LogUtils2;
import com.minevo.wmaidl.IOnBindPosCallback;

/**
 * Callback for binding the POS to the WM SDK service.
 * <p>
 * Results are posted to the owner's main handler.
 */
public final class PosBindCallback extends IOnBindPosCallback.Stub {

    /**
     * Set to 0 in the static block. ActivationErrorRunnable and RecognitionResultRunnable read it
     * in their default branches.
     */
    public static final int DEFAULT_CODE;
    public final AiActivationListener callback;
    public final WmSdkAiService owner;

    static {
        DEFAULT_CODE = 0;
    }

    public PosBindCallback(WmSdkAiService owner, BindTagCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void bindLoading() {
        LogUtils2.log("YmAiRecognition", "initPos_bindLoading");
    }

    @Override
    public void bindSuccess() {
        LogUtils2.log("YmAiRecognition", "initPos_bindSuccess");

        if (callback != null) {
            owner.mainHandler.post(new ActivationErrorRunnable(callback, 5));
        }
    }

    @Override
    public void bindFail(int errorCode, String errorMsg) {
        LogUtils2.log("YmAiRecognition", "initPos_bindFail：" + errorCode + "," + errorMsg);

        // A null callback makes both success and failure log-only. The error code is logged but
        // not forwarded; only errorMsg is.
        if (callback != null) {
            owner.mainHandler.post(new ErrorMessageRunnable(1, callback, errorMsg));
        }
    }
}
