/*
 * Relays the retry, error and warning results of an operation to a holder callback. Each result is
 * posted to the owner's main handler wrapped in a different runnable type and code, with the
 * response passed along. When no callback was given, every result is dropped.
 */
package app.ai2;

import com.garsavel.kpos.bean.BaseAiResp;

import app.ai.AiConfigSaveCallback;
import app.ai.callback.AiClientHolder;
import app.ai.callback.AiOperationListener;
import app.runtime.TaskRunnable;
import ui.motion.AiCallbackTask;
import cn.calmebex.yoyouicore.ui.view.dialog.DispatchRunnable;

public final class ResultPoster implements AiOperationListener {
    public final AiDeviceSyncHelper owner;
    /**
     * The constructor stores an AiConfigSaveCallback under this wider holder type.
     */
    public final AiClientHolder callback;

    public ResultPoster(AiDeviceSyncHelper owner, AiConfigSaveCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onRetry(BaseAiResp resp) {
        if (callback != null) owner.mainHandler.post(new AiCallbackTask(9, callback, resp));
    }

    @Override
    public final void onError(BaseAiResp resp) {
        if (callback != null) owner.mainHandler.post(new DispatchRunnable(10, callback, resp));
    }

    @Override
    public final void onWarning(BaseAiResp resp) {
        if (callback != null) owner.mainHandler.post(new TaskRunnable(7, callback, resp));
    }
}
