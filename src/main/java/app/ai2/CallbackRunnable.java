/*
 * Delivers one result on whatever thread runs it, choosing both the target's type and the action
 * from kind. Kinds 0 to 2 turn the integer code into error or success reports for AI setting
 * callbacks. Kind 3 and every other value hand code straight to a static helper on the refund
 * screen or the settlement shop screen.
 */
package app.ai2;

import app.ai.callback.AiTaskCallback;
import app.ai.callback.ClearCallback;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingFragment;
import com.garsavel.kpos.fragment.AISettingResponseCallback;
import com.garsavel.kpos.ui.RefundPayActivity;
import com.garsavel.kpos.ui.SettlementShopActivity;
import com.garsavel.kpos.utils.AppUtils;

public final class CallbackRunnable implements Runnable {

    public final int kind;
    public final int code;
    public final Object target;

    public CallbackRunnable(int code, Object target, int kind) {
        this.kind = kind;
        this.code = code;
        this.target = target;
    }


    /**
     * Stores the same fields as the other constructor with code and target swapped in the argument
     * list.
     */
    public CallbackRunnable(Object target, int code, int kind) {
        this.kind = kind;
        this.code = code;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 :
                AoShiAiRecognizer owner = (AoShiAiRecognizer) target;
                // A code of -1 selects the algorithm-deactivation message and any other code the
                // file-corruption message, and both go to the owner's preLearnListener with
                // response code -1.
                String msg = AppUtils.getStringRes(code == -1 ? R.string.tip_algorithm_deactivation : R.string.tip_file_corruption);
                ((AISettingResponseCallback) owner.preLearnListener).onAiResult(new BaseAiResp(-1, msg));
                break;
            case 1 :
                ClearCallback callback = (ClearCallback) target;
                // A positive code counts as cleared, while zero or a negative code reports failure
                // with -1; for example, code 3 gives onSuccess and code 0 gives onError.
                if (code > 0) {
                    ((AISettingFragment.AISettingCallback) callback).onSuccess(new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_clear_suc)));
                } else {
                    ((AISettingFragment.AISettingCallback) callback).onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_clearing_fail)));
                }
                break;
            case 2 :
                AiTaskCallback aiTaskCallback = (AiTaskCallback) target;
                // This uses the same positive threshold as kind 1, but the callback receives no
                // response object, only onSuccess or onFailed.
                if (code > 0) {
                    new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_deleted_suc));
                    aiTaskCallback.onSuccess();

                } else {
                    new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_clearing_fail));
                    aiTaskCallback.onFailed();
                }
                break;
            case 3 :
                RefundPayActivity activity = (RefundPayActivity) target;
                RefundPayActivity.adjustPayWayWidth(activity, code);
                break;
            default :
                // Any kind below 0 or above 3 lands here, so target must then be a
                // SettlementShopActivity.
                SettlementShopActivity settlActivity = (SettlementShopActivity) target;
                SettlementShopActivity.resizePageView(settlActivity, code);
                break;
        }
    }
}
