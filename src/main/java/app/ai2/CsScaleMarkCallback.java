/*
 * Turns AiOperationListener events from a scale-mark operation into AiSettingListener calls. Each
 * call is posted on the owner's handler, so the listener runs on that handler's thread. Errors
 * post SettingCallbackRunnable, warnings first open CsScaleMarkActivity and then post
 * SettingUpdateTask, and retries post SettingRefreshTask. A null target skips only the posting.
 */
package app.ai2;

import android.content.Context;
import android.content.Intent;

import app.ai.callback.AiOperationListener;
import app.ai.callback.AiSettingListener;
import com.garsavel.kpos.ai.changshi.CsScaleMarkActivity;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingFragment.AiSettingReplyListener;

public final class CsScaleMarkCallback implements AiOperationListener {
    public final ChangShiAiRecognition owner;
    public final Context context;
    public final AiSettingListener target;

    public CsScaleMarkCallback(ChangShiAiRecognition owner, Context context, AiSettingReplyListener target) {
        this.owner = owner;
        this.context = context;
        this.target = target;
    }

    @Override
    public void onError(BaseAiResp errMsg) {
        if (target != null) {
            owner.handler.post(new SettingCallbackRunnable(this.target, errMsg, 1));
        }
    }

    @Override
    public void onWarning(BaseAiResp motionStatus) {
        // The activity starts before the null check, so the mark screen opens even when no
        // listener is attached.
        context.startActivity(new Intent(context, CsScaleMarkActivity.class));
        if (target != null) {
            // With code 1, SettingUpdateTask takes its default branch and calls target.onSuccess,
            // so a warning reaches the setting listener as success.
            owner.handler.post(new SettingUpdateTask(target, motionStatus, 1));
        }
    }

    @Override
    public void onRetry(BaseAiResp status) {
        if (target != null) {
            // SettingRefreshTask does not keep status and calls refreshState for any code.
            owner.handler.post(new SettingRefreshTask(target, status, 0));
        }
    }
}
