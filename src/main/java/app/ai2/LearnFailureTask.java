package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.LearnCallback;

/**
 * 学习失败回调任务：在所属页面上提示失败信息
 */
public final class LearnFailureTask implements Runnable {
    public final int code;
    public final LearnCallback target;

    public LearnFailureTask(LearnCallback target, int code) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void run() {
        // Both branches report an error to the learn callback. Code 0 uses a fixed literal, while 1
        // and any other code use the trial-expired tip.
        switch (code) {
            case 0: {
                BaseAiResp response = new BaseAiResp(-1, "学习失败");
                target.onError(response);
                break;
            }
            case 1:
            default: {
                BaseAiResp response = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_algorithm_trial_expires));
                target.onError(response);
                break;
            }
        }
    }
}
