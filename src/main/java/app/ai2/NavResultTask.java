package app.ai2;

import androidx.navigation.c_2;
import app.ai.BindTagCallback;
import app.ai.callback.AiActivationListener;
import com.garsavel.kpos.bean.BaseAiResp;

/**
 * Type 0 reports success; any other type reports error -1 with argument.d as the message. The
 * listener must implement BindTagCallback.
 */
public final class NavResultTask implements Runnable {

    public final int type;

    public final AiActivationListener callback;

    public final c_2 argument;

    public NavResultTask(AiActivationListener aiSettingBindingCallback, c_2 argument, int i) {
        this.type = i;
        this.callback = aiSettingBindingCallback;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        AiActivationListener aiSettingBindingCallback = this.callback;
        c_2 argument = this.argument;
        switch (i) {
            case 0:
                BaseAiResp baseResp = new BaseAiResp(0, (String) argument.d);
                ((BindTagCallback) aiSettingBindingCallback).onSuccess();
                return;
            default:
                // argument.d is cast to String, so it must hold a String or null.
                BaseAiResp baseResp2 = new BaseAiResp(-1, (String) argument.d);
                BindTagCallback bindTagCallback = (BindTagCallback) aiSettingBindingCallback;
                bindTagCallback.onError(baseResp2);
                return;
        }
    }
}
