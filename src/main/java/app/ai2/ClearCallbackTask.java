/*
 * Reports the result of an unbind or clear action to a listener held by an AoShiAiRecognizer, with
 * the constructor's code choosing which report is sent.
 */
package app.ai2;

import app.ai.callback.ClearCallback;
import app.ai.callback.SettingActionListener;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingFragment.AISettingCallback;
import com.garsavel.kpos.fragment.AISettingFragment.SettingActionCallbackImpl;
import com.garsavel.kpos.utils.AppUtils;

public final class ClearCallbackTask implements Runnable {

    public final AoShiAiRecognizer target;

    public final int code;

    public ClearCallbackTask(AoShiAiRecognizer target, int code) {

        this.code = code;
        this.target = target;
    }

    @Override
    public void run() {
        // Code 0 sends a failed unbind with status -1 to target.unbindListener. Any other code
        // sends a successful clear with status 0 to target.clearListener. Each listener is cast to
        // its concrete fragment callback type, so a listener of another type throws
        // ClassCastException when the task runs.
        switch (code) {
            case 0:

                SettingActionListener fragment = target.unbindListener;
                BaseAiResp msg = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_unbind_fail));
                ((SettingActionCallbackImpl) fragment).onError(msg);

                break;

            default:
                ClearCallback aiSettingCallback = target.clearListener;
                BaseAiResp msg2 = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_clear_suc));

                ((AISettingCallback) aiSettingCallback).onSuccess(msg2);
                break;

        }
    }
}
