/*
 * Reports the outcome of an open request to an AISettingOpenCallback. Kinds 0 and 1 both deliver a
 * result with code 0 and the string resource saying the algorithm does not provide the function;
 * any other kind delivers nothing and only dereferences the callback.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingOpenCallback;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.AiOpenListener;

public final class AlgorithmUnsupportedTask implements Runnable {
    public final int kind;
    /**
     * Stored as AiOpenListener but cast back to AISettingOpenCallback in run().
     */
    public final AiOpenListener callback;

    /**
     * Only an AISettingOpenCallback can be passed in, so the casts in run() always succeed.
     */
    public AlgorithmUnsupportedTask(AISettingOpenCallback respCallback, int kind) {
        this.kind = kind;
        this.callback = respCallback;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                ((AISettingOpenCallback) this.callback).onResult(new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_algorithm_does_not_provide_function)));
                return;
            case 1:
                ((AISettingOpenCallback) this.callback).onResult(new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_algorithm_does_not_provide_function)));
                return;
            default:
                new BaseAiResp(0, "");
                this.callback.getClass();
                return;
        }
    }
}
