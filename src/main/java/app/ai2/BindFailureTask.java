package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.AiRecognitionCallback;

/**
 * Reports a failed device bind with -1. Code 0: the device says the store is in error and must be
 * bound again; any other code: the device info could not be read.
 */
public final class BindFailureTask implements Runnable {
    public final AiRecognitionCallback target;
    public final int code;

    public BindFailureTask(AiRecognitionCallback target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 0:
                target.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_store_abnormal_re_bind)));
                break;
            default:
                target.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_failed_obtain_device_info)));
                break;
        }
    }
}
