package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.AiOperationListener;

/**
 * Reports a failed engine initialisation with the engine's own return code, which is also shown
 * after the tip. kind tells the engines apart (0 the Ronsson service, 1 the WM SDK) and does not
 * change the report. A null listener is skipped.
 */
public final class InitFailureTask implements Runnable {
    public final AiOperationListener listener;
    public final int code;
    public final int kind;

    public InitFailureTask(AiOperationListener listener, int code, int kind) {
        this.listener = listener;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onError(new BaseAiResp(code, AppUtils.getStringRes(R.string.tip_device_initialization_fail) + ":" + code));
        }
    }
}
