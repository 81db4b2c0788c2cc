/*
 * Reports binding success to a callback that must be an AISettingBindingCallback, passing code 0
 * and an empty message; both branches send the same response, so kind does not change what the
 * callback receives.
 */
package app.ai2;

import app.ai.callback.AiSettingCallback;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingBindingCallback;

public final class BindingSuccessRunnable implements Runnable {

    public final AiSettingCallback callback;
    public final int kind;

    public BindingSuccessRunnable(AiSettingCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 :
                ((AISettingBindingCallback) callback).onSuccess(new BaseAiResp(0, ""));
                break;
            default :
                int copy = PosBindCallback.DEFAULT_CODE;
                ((AISettingBindingCallback) callback).onSuccess(new BaseAiResp(0, ""));
                break;
        }
    }
}
