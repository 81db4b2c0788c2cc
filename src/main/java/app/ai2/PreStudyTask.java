package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.FragmentCallback;

/**
 * Reports a finished pre-study (the goods were handed to the engine) with code 0.
 */
public final class PreStudyTask implements Runnable {
    public final FragmentCallback callback;
    public final int code;

    public PreStudyTask(FragmentCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        callback.onAiResult(new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_succeed)));
    }
}
