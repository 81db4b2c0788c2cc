/*
 * When run, reports the result of a settings action to a SettingActionCallbackImpl.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingFragment.SettingActionCallbackImpl;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.SettingActionListener;

/**
 * 设置结果回调任务：按 code 回调对应的设置结果
 */
public final class SettingResultTask3 implements Runnable {
    public final int code;
    public final SettingActionListener target;

    public SettingResultTask3(SettingActionListener target, int code) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void run() {
        // Code 0 means the operation is unsupported; it fails with status -1 and a
        // contact-the-provider tip. Code 1 and any other value call onSuccess, which takes no
        // response. The constructor accepts any SettingActionListener, so the target must be a
        // SettingActionCallbackImpl or the cast throws.
        switch (code) {
            case 0:
                ((SettingActionCallbackImpl) target).onError(new BaseAiResp(-1, AppUtils.getStringRes(
                        R.string.tip_operation_not_supported_contact_service_provider)));
                break;
            case 1:
            default:
                new BaseAiResp(0, "");
                ((SettingActionCallbackImpl) target).onSuccess();
                break;
        }
    }
}
