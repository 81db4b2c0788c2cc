/*
 * Maps a delete result code to one call on an AiTaskCallback when run. Only code 2 calls
 * onSuccess; codes 0, 1, 3 and every other value call onFailed.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.AiTaskCallback;

/**
 * 删除结果分发
 */
public final class DeleteResultTask implements Runnable {

    public final int resultCode;
    public final AiTaskCallback callback;

    /**
     * The callback must be non-null, because run calls it without a check.
     */
    public DeleteResultTask(int resultCode, AiTaskCallback callback) {
        this.resultCode = resultCode;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (resultCode) {
            case 0:
                // For example, a code of 0 ends in onFailed exactly as 1 or 3 do, so the callback
                // cannot tell these cases apart.
                new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_activate_first));
                callback.onFailed();
                break;
            case 1:
                new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_deleted_fail));
                callback.onFailed();
                break;
            case 2:
                new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_deleted_suc));
                callback.onSuccess();
                break;
            case 3:
                new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_deleted_fail));
                callback.onFailed();
                break;
            default:
                new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_deleted_fail));
                callback.onFailed();
                break;
        }
    }
}
