/*
 * Deferred task that reports success to a settings reply listener whatever its code is.
 */
package app.ai2;

import app.ai.callback.AiSettingListener;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingFragment;

public final class SettingCallbackTask implements Runnable {
    public final int code;
    public final AiSettingListener callback;

    /**
     * The constructor accepts only AiSettingReplyListener, so the casts in run cannot fail for a
     * listener set here; a null listener still throws when the task runs.
     */
    public SettingCallbackTask(AISettingFragment.AiSettingReplyListener callback, int code) {
        this.code = code;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                new BaseAiResp(0, "");
                AiSettingListener aiSettingListener = this.callback;
                ((AISettingFragment.AiSettingReplyListener) aiSettingListener).onSuccess();
                return;
            default:
                new BaseAiResp(0, "");
                break;
        }
        AiSettingListener aiSettingListener2 = this.callback;
        ((AISettingFragment.AiSettingReplyListener) aiSettingListener2).onSuccess();
    }
}
