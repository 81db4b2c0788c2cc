/*
 * Listens for binding to the YoYo AIDL service. On connect it calls owner.retryInit with the
 * listener, initialFlag and flag. On disconnect it posts InitResultTask with 12 to the owner's
 * handler when a listener is present.
 */
package app.ai2;

import com.welterex.common.commonutils.LogUtils2;
import app.ai.callback.AiOperationListener;
import cn.calmebex.yoyocore.utils.callback.IYoYoAIDLListener;

public final class YoyoServiceListener implements IYoYoAIDLListener{
    public final AiOperationListener callback;
    public final boolean initialFlag;
    public final boolean flag;
    public final YoYoAiService owner;

    public YoyoServiceListener(YoYoAiService owner, AiOperationListener callback, boolean flag) {
        this.owner = owner;
        this.callback = callback;
        // initialFlag is always false, so retryInit always gets false as its second argument.
        this.initialFlag = false;
        this.flag = flag;
    }

    @Override
    public void onServiceConnect() {
        LogUtils2.logWithTag("YoYoAiRecognition", "bindService_onConnectSuccess");
        // retryInit runs directly on the thread that delivers the connection event, not through
        // owner.handler.
        this.owner.retryInit(this.callback, this.initialFlag, this.flag);
    }

    @Override
    public void onServiceDisconnect() {
        LogUtils2.logWithTag("YoYoAiRecognition", "bindService_onConnectFailed");
        if (this.callback != null) {
            this.owner.handler.post(new InitResultTask(callback, 12));
        }
    }
}
