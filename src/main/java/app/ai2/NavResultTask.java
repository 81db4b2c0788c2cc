/*
 * Reports a CommandResult to an activation listener when run. Both branches cast the listener to
 * BindTagCallback, so it must implement that interface. Type 0 signals success by calling
 * onSuccess() with no arguments. Any other type reports error -1, using the result's d field cast
 * to String as the message.
 */
package app.ai2;

import app.info.CommandResult;
import app.ai.BindTagCallback;
import app.ai.callback.AiActivationListener;
import com.garsavel.kpos.bean.BaseAiResp;

public final class NavResultTask implements Runnable {

    public final int type;

    public final AiActivationListener callback;

    public final CommandResult argument;

    public NavResultTask(AiActivationListener aiSettingBindingCallback, CommandResult argument, int i) {
        this.type = i;
        this.callback = aiSettingBindingCallback;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        AiActivationListener aiSettingBindingCallback = this.callback;
        CommandResult argument = this.argument;
        switch (i) {
            case 0:
                // argument.d is read and cast even on the success path, so argument must be
                // non-null and d must be a String or null for either branch to complete.
                BaseAiResp baseResp = new BaseAiResp(0, (String) argument.d);
                ((BindTagCallback) aiSettingBindingCallback).onSuccess();
                return;
            default:
                BaseAiResp baseResp2 = new BaseAiResp(-1, (String) argument.d);
                BindTagCallback bindTagCallback = (BindTagCallback) aiSettingBindingCallback;
                bindTagCallback.onError(baseResp2);
                return;
        }
    }
}
