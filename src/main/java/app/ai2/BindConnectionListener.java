/*
 * Handles the SDK service connection result for a pending bind. State 0 resumes initialisation
 * through the owner's retryInit, using the saved listener, retry flag and auto-bind flag. Any
 * other state posts failure code 2 to that listener on the owner's handler.
 */
package app.ai2;

import app.log.layout.MiscUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.zenbevan.sdk.client.ZenbeVanSDKService;

public final class BindConnectionListener implements ZenbeVanSDKService.ZenbeVanSDKConnectionListener {

    public final ZenbeVanBindCallback owner;

    public BindConnectionListener(ZenbeVanBindCallback owner) {
        this.owner = owner;
    }


    @Override
    public final void onConnect(int state) {
        MiscUtils.logMessage("initPos->服务初始化:", state, "LxxAiRecognition");
        ZenbeVanBindCallback owner = this.owner;
        if (state == 0) {
            LogUtils2.logWithTag("LxxAiRecognition", "bindService_onConnectSuccess");
            owner.owner.retryInit(owner.listener, owner.retried, owner.autoBind);
        } else {
            LogUtils2.logWithTag("LxxAiRecognition", "bindService_onConnectFailed");
            // With no listener the failed connection is only logged.
            if (owner.listener != null) {
                owner.owner.handler.post(new ResultDispatchTask2(owner.listener, 2));
            }
        }
    }
}
