package ai.recognition;

import android.app.Activity;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

import activity.ActivityStack;
import app.ai.callback.AiFinishCallback;
import app.base.BaseActivity;

/**
 * Used for MitatorAiRecognizer loads. The tip is shown only when the top activity is a
 * BaseActivity. Errors and dismiss are ignored.
 */
public final class SendDoneCallback implements AiFinishCallback {
    @Override
    public void onSuccess() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null && (topActivity instanceof BaseActivity)){
            ((BaseActivity)topActivity).showTipPopup(1, AppUtils.getStringRes(R.string.tip_ai_learning_download_suc_log_to_use), false);
        }
    }

    @Override
    public void onError(BaseAiResp resp) {
    }

    @Override
    public void dismiss() {
    }
}
