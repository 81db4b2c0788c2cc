/*
 * Turns the integer result of a clear-trained-data call into a success or error reply on the
 * listener, which must be an AISettingCallback because it is cast before use.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingFragment.AISettingCallback;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.ClearCallback;

// 0：算法不提供该功能；其他：清除成功
public final class ClearResultRunnable implements Runnable {
    public final int resultCode;
    public final ClearCallback listener;

    public ClearResultRunnable(int resultCode, ClearCallback listener) {
        this.resultCode = resultCode;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (resultCode) {
            case 0:
                ((AISettingCallback) listener).onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_algorithm_does_not_provide_function)));
                break;
            // Any nonzero value, negative ones included, counts as success and reports code 0.
            default:
                ((AISettingCallback) listener).onSuccess(new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_clear_suc)));
        }
    }
}
