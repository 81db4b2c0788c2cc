/*
 * Deferred task that tells a settings reply listener whether an open request worked. Code 0
 * reports failure with code -1 and the open-failed text; any other code reports success.
 */
package app.ai2;

import app.ai.callback.AiSettingListener;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingFragment;
import com.garsavel.kpos.utils.AppUtils;

public final class SettingOpenTask implements Runnable {
    public final int code;
    public final AiSettingListener callback;

    /**
     * Taking AiSettingReplyListener in the constructor means the downcasts in run succeed; the
     * listener must be non-null, since no branch checks it.
     */
    public SettingOpenTask(AISettingFragment.AiSettingReplyListener callback, int code) {
        this.code = code;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                final BaseAiResp back = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_open_fail));
                AiSettingListener aiSettingListener = this.callback;
                ((AISettingFragment.AiSettingReplyListener) aiSettingListener).onFailure(back);
                return;
            default:
                new BaseAiResp(0, "");
                AiSettingListener aiSettingListener2 = this.callback;
                ((AISettingFragment.AiSettingReplyListener) aiSettingListener2).onSuccess();
                return;
        }
    }
}
