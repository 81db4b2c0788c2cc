/*
 * Turns AiOperationListener events from a scale-mark operation for AiDeviceSyncHelper into
 * AiSettingListener calls, posted on the owner's main handler with code 0. Errors post
 * SettingCallbackRunnable, and warnings open ScaleMarkActivity and then post SettingResultTask2,
 * which calls onSuccess. Retries post SettingUpdateTask, which calls refreshState.
 */
package app.ai2;

import android.content.Context;
import android.content.Intent;

import app.ai.callback.AiOperationListener;
import app.ai.callback.AiSettingListener;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingFragment.AiSettingReplyListener;
import com.garsavel.kpos.ui.ScaleMarkActivity;

public final class ScaleMarkCallback implements AiOperationListener {
    public final AiDeviceSyncHelper owner;
    public final AiSettingListener target;
    public final Context context;

    public ScaleMarkCallback(AiDeviceSyncHelper owner, Context context, AiSettingReplyListener target) {
        this.owner = owner;
        this.context = context;
        this.target = target;
    }

    @Override
    public void onError(BaseAiResp errMsg) {
        if (target != null) {
            owner.mainHandler.post(new SettingCallbackRunnable(this.target, errMsg, 0));
        }
    }

    @Override
    public void onWarning(BaseAiResp motionStatus) {
        // The launch happens before the null check, so the screen opens even without a listener.
        context.startActivity(new Intent(context, ScaleMarkActivity.class));
        if (target != null) {
            // With code 0 the task calls onSuccess, and motionStatus is read only on a non-zero
            // code.
            owner.mainHandler.post(new SettingResultTask2(target, motionStatus, 0));
        }
    }

    @Override
    public void onRetry(BaseAiResp status) {
        if (target != null) {
            owner.mainHandler.post(new SettingUpdateTask(target, status, 0));
        }
    }
}
