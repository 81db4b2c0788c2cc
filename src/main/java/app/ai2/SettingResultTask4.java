/*
 * Maps a setting result code to one onResult call on an AISettingOpenCallback when run. Codes 0
 * and 1 both give code 0 with the function-not-provided message, and any other value gives -1 with
 * the open-failed message.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingOpenCallback;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.AiOpenListener;

/**
 * 按结果码分发结果
 */
public final class SettingResultTask4 implements Runnable {

    public final int resultCode;
    public final AiOpenListener callback;

    /**
     * The parameter type keeps the casts in run valid; a null callback throws when run.
     */
    public SettingResultTask4(AISettingOpenCallback callback, int resultCode) {
        this.resultCode = resultCode;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Unlike OpenResultTask, an unknown code here counts as a failure.
        switch (resultCode) {
            case 0:
                ((AISettingOpenCallback) callback).onResult(new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_algorithm_does_not_provide_function)));
                break;
            case 1:
                ((AISettingOpenCallback) callback).onResult(new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_algorithm_does_not_provide_function)));
                break;
            default:
                ((AISettingOpenCallback) callback).onResult(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_open_fail)));
                break;
        }
    }
}
