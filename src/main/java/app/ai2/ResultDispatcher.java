/*
 * Delivers a settings-action outcome when run: code 0 sends the listener an error carrying the
 * operation-not-supported text, and any other code calls onSuccess.
 */
package app.ai2;

import app.ai.callback.SettingActionListener;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingFragment.SettingActionCallbackImpl;
import com.garsavel.kpos.utils.AppUtils;

public final class ResultDispatcher implements Runnable {
    public final int code;
    public final SettingActionListener listener;
    @Override
    public final void run() {
        int i = this.code;
        SettingActionListener action = this.listener;

        switch(i) {
            case 0:
                BaseAiResp errorResp = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_operation_not_supported_contact_service_provider));
                ((SettingActionCallbackImpl) action).onError(errorResp);
                break;
            default:
                new BaseAiResp(0, "");
                ((SettingActionCallbackImpl) action).onSuccess();
                break;
        }
    }

    public ResultDispatcher(SettingActionCallbackImpl action, int i) {
        this.code = i;
        this.listener = action;
    }
}
