/*
 * When run, maps a clear result code onto an AISettingCallback, as ClearResultTask does but with a
 * different numbering. Codes 0 and 2 fail with status -1. Code 1, code 3 and every other value
 * succeed with status 0.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingFragment.AISettingCallback;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.ClearCallback;

/**
 * 清空结果回调任务：按 code 回调对应的清空结果
 */
public final class ClearResultTask2 implements Runnable {
    public final int code;
    public final ClearCallback target;

    public ClearResultTask2(int code, ClearCallback target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void run() {
        // Code 0 gives the clearing-failed tip, and code 2 gives the activate-first tip. For
        // example, code 7 reaches the default label and reports the clear-success tip. The
        // constructor accepts any ClearCallback, so a target that is not an AISettingCallback
        // throws on the cast.
        switch (code) {
            case 0:
                ((AISettingCallback) target).onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_clearing_fail)));
                break;
            case 1:
                ((AISettingCallback) target).onSuccess(new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_clear_suc)));
                break;
            case 2:
                ((AISettingCallback) target).onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_activate_first)));
                break;
            case 3:
            default:
                ((AISettingCallback) target).onSuccess(new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_clear_suc)));
                break;
        }
    }
}
