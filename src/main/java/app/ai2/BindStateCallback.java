/*
 * Turns recognition results into bind-state answers for an AISettingRecognitionCallback. An error
 * from recognition is read as not bound, and a recognition as already bound. Each branch logs,
 * builds a new response with a localized tip and forwards it instead of the incoming response; on
 * success the recognition info is passed through.
 */
package app.ai2;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingRecognitionCallback;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.AiBindingListener;
import app.ai.callback.AiRecognitionCallback;

/**
 * 监听绑定状态
 */
public final class BindStateCallback implements AiRecognitionCallback {
    public final AiBindingListener bindListener;

    /**
     * Only an AISettingRecognitionCallback can be stored, so the casts in both methods hold; with
     * null, both methods only log.
     */
    public BindStateCallback(AISettingRecognitionCallback bindListener) {
        this.bindListener = bindListener;
    }

    @Override
    public void onError(BaseAiResp resp) {
        LogUtils2.logWithTag("YinGeAiRecognition", "未绑定，走绑定流程");
        if (bindListener != null) {
            BaseAiResp resp2 = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_not_bound));
            ((AISettingRecognitionCallback) bindListener).onError(resp2);
        }
    }

    @Override
    public void onRecognized(BaseAiResp resp, AiRecognitionInfo result) {
        LogUtils2.logWithTag("YinGeAiRecognition", "已经绑定，跳过绑定流程");
        if (bindListener != null) {
            BaseAiResp resp2 = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_already_bound));
            ((AISettingRecognitionCallback) bindListener).onSuccess(resp2, result);
        }
    }
}
