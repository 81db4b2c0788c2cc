/*
 * Runnable that turns its int type into exactly one call on the callback, cast to
 * AISettingBindingCallback. Type 0 calls onError with -1. Type 2 reports a trial start, type 3
 * shows the trial-activation tip through the callback's fragment, and type 4 reports
 * data-initialization success. Type 1 and all other values report plain success with code 0.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingBindingCallback;
import com.garsavel.kpos.utils.AppUtils;
import app.ai.callback.AiSettingCallback;

public final class ResponseDispatcher implements Runnable {
    public final int type;
    public final AiSettingCallback callback;

    @Override
    public void run() {
        int type = this.type;
        AiSettingCallback eventCallback = this.callback;

        // Only types 3 and 4 tolerate a null callback. The others throw NullPointerException, and
        // any callback that is not an AISettingBindingCallback throws ClassCastException.
        switch (type) {
            case 0:
                BaseAiResp aiResponse = new BaseAiResp(-1, "");
                ((AISettingBindingCallback) eventCallback).onError(aiResponse);
                return;

            case 1:
                BaseAiResp aiResponse2 = new BaseAiResp(0, "");
                ((AISettingBindingCallback) eventCallback).onSuccess(aiResponse2);
                return;

            case 2:
                BaseAiResp aiResponse3 = new BaseAiResp(0, "试用开始");
                ((AISettingBindingCallback) eventCallback).onSuccess(aiResponse3);
                return;

            case 3:
                if (eventCallback == null) {
                    return;
                }

                String stringRes = AppUtils.getStringRes(R.string.tip_trial_activation);
                ((AISettingBindingCallback) eventCallback).fragment.showTip(stringRes, true);
                return;

            case 4:
                if (eventCallback == null) {
                    return;
                }

                String stringRes2 = AppUtils.getStringRes(R.string.tip_data_initialization_suc);
                BaseAiResp aiResponse4 = new BaseAiResp(0, stringRes2);
                ((AISettingBindingCallback) eventCallback).onSuccess(aiResponse4);
                return;

            default:
                BaseAiResp aiResponse5 = new BaseAiResp(0, "");
                ((AISettingBindingCallback) eventCallback).onSuccess(aiResponse5);
                return;
        }
    }

    /**
     * The parameter order is callback first, then type, which is the reverse of the field order.
     */
    public ResponseDispatcher(AiSettingCallback aiSettingCallback, int i) {
        this.type = i;
        this.callback = aiSettingCallback;
    }
}
