/*
 * Deferred task that reports a settings outcome to a reply listener. Code 0 reports failure with
 * code -1 and the uninitialized text; code 1 and any other code report success.
 */
package app.ai2;

import app.ai.callback.AiSettingListener;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingFragment;
import com.garsavel.kpos.utils.AppUtils;

public final class SettingResultTask implements Runnable {
    public final int code;
    public final AiSettingListener callback;

    /**
     * The constructor takes any AiSettingListener, but run casts it to AiSettingReplyListener, so
     * the listener passed must be one or the task throws ClassCastException when run.
     */
    public SettingResultTask(AiSettingListener callback, int code) {
        this.code = code;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                // No branch checks for a null listener.
                BaseAiResp baseAiResp = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_uninitialized));
                AiSettingListener aiSettingListener = this.callback;
                ((AISettingFragment.AiSettingReplyListener) aiSettingListener).onFailure(baseAiResp);
                return;
            case 1:
                new BaseAiResp(0, "");
                AiSettingListener aiSettingListener2 = this.callback;
                ((AISettingFragment.AiSettingReplyListener) aiSettingListener2).onSuccess();
                return;
            default:
                new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_open_suc));
                AiSettingListener aiSettingListener3 = this.callback;
                ((AISettingFragment.AiSettingReplyListener) aiSettingListener3).onSuccess();
                return;
        }
    }
}
