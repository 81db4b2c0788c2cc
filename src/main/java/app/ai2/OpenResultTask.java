/*
 * Maps an open-algorithm result code to one onResult call on an AISettingOpenCallback when run.
 * Every response carries code 0: code 0 gets the function-not-provided message, and 1 and any
 * other value get the opened-successfully message.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingOpenCallback;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.AiOpenListener;

/**
 * 打开算法结果分发
 */
public final class OpenResultTask implements Runnable {

    public final int resultCode;
    public final AiOpenListener callback;

    /**
     * The constructor parameter type guarantees the casts in run; a null callback throws when run.
     */
    public OpenResultTask(AISettingOpenCallback callback, int resultCode) {
        this.resultCode = resultCode;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (resultCode) {
            case 0:
                ((AISettingOpenCallback) callback).onResult(new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_algorithm_does_not_provide_function)));
                break;
            case 1:
                ((AISettingOpenCallback) callback).onResult(new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_open_suc)));
                break;
            default:
                ((AISettingOpenCallback) callback).onResult(new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_open_suc)));
                break;
        }
    }
}
