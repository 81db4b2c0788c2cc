/*
 * Deferred task that passes a command result's d value, cast to String, as error -1 to an
 * activation listener.
 */
package app.ai2;

import app.ai.BindTagCallback;
import app.ai.callback.AiActivationListener;
import com.garsavel.kpos.bean.BaseAiResp;

public final class ErrorResultTask2 implements Runnable {
    public final int code;
    public final AiActivationListener callback;
    public final app.info.CommandResult message;

    public ErrorResultTask2(AiActivationListener callback, app.info.CommandResult message, int code) {
        this.code = code;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                // The d value must be a String or null, or this cast throws ClassCastException;
                // the listener must likewise be a BindTagCallback and non-null, since neither
                // branch checks it.
                final BaseAiResp baseAiResp = new BaseAiResp(-1, (String) this.message.d);
                AiActivationListener aiActivationListener = this.callback;
                ((BindTagCallback) aiActivationListener).onError(baseAiResp);
                return;
            default:
                final BaseAiResp baseAiResp2 = new BaseAiResp(-1, (String) this.message.d);
                AiActivationListener aiActivationListener2 = this.callback;
                ((BindTagCallback) aiActivationListener2).onError(baseAiResp2);
                return;
        }
    }
}
