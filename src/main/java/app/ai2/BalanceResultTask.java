/*
 * Turns a balance-check result code into a call on a save callback when run. Code 0 reports an
 * error saying the device is not a balance, and any other code reports success.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.AiConfigSaveCallback;
import app.ai.callback.AiClientHolder;

/**
 * 按结果码分发结果
 */
public final class BalanceResultTask implements Runnable {

    public final int resultCode;
    public final AiClientHolder callback;

    /**
     * The parameter type makes the held AiClientHolder an AiConfigSaveCallback, so the casts in
     * run hold; a null callback throws when run.
     */
    public BalanceResultTask(AiConfigSaveCallback callback, int resultCode) {
        this.resultCode = resultCode;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (resultCode) {
            case 0:
                ((AiConfigSaveCallback) callback).onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_current_equipment_is_not_balance)));
                break;
            default:
                new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_labeled));
                ((AiConfigSaveCallback) callback).onSuccess();
                break;
        }
    }
}
