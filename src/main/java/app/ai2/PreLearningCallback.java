/*
 * Relays the outcome of a pre-learning request to a fragment callback, which must be an
 * AISettingResponseCallback, and formats the counts into localized messages. Success goes to
 * onAiMessage with code 0, failure goes to onAiResult with code -1, and neither is posted to the
 * main thread.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingResponseCallback;
import com.garsavel.kpos.utils.AppUtils;
import com.minevo.wmaidl.IOnPreLearningCallback;

import app.ai.callback.FragmentCallback;

public final class PreLearningCallback extends IOnPreLearningCallback.Stub {
    public final FragmentCallback callback;

    public PreLearningCallback(FragmentCallback listener) {
        this.callback = listener;
    }

    @Override
    public final void onSuccess(int successCount) {
        BaseAiResp baseAiResp = new BaseAiResp(0, String.format(AppUtils.getStringRes(R.string.tip_pre_learning_suc_learning_qty), successCount));
        ((AISettingResponseCallback) callback).onAiMessage(baseAiResp);
    }

    @Override
    public final void onFailure(int failureCount, String errorMsg, int totalCount) {
        // The arguments follow the format string's order: failure count, error text, then total
        // count.
        BaseAiResp baseAiResp = new BaseAiResp(-1, String.format(AppUtils.getStringRes(R.string.tip_pre_learning_fail_learning_qty), failureCount, errorMsg, totalCount));
        ((AISettingResponseCallback) callback).onAiResult(baseAiResp);
    }
}
