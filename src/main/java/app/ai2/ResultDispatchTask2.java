/*
 * Maps a result code to one AiOperationListener call when run. Codes 0, 3, 4 and 7 send onWarning.
 * Codes 1, 2, 5, 6 and 8 send onError with -1003 or -1004 and a localized message. Code 9 and any
 * other value send onRetry with null.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.AiOperationListener;

/**
 * 按结果码向监听器分发结果
 */
public final class ResultDispatchTask2 implements Runnable {

    public final int resultCode;
    public final AiOperationListener listener;

    /**
     * Only codes 3 and 7 check the listener for null; every other code needs a non-null listener.
     */
    public ResultDispatchTask2(AiOperationListener listener, int resultCode) {
        this.resultCode = resultCode;
        this.listener = listener;
    }

    @Override
    public void run() {
        switch (resultCode) {
            case 0:
                listener.onWarning(new BaseAiResp(0, ""));
                break;
            case 1:
                listener.onError(new BaseAiResp(-1003, AppUtils.getStringRes(R.string.tip_server_file_format_incorrect)));
                break;
            case 2:
                listener.onError(new BaseAiResp(-1004, AppUtils.getStringRes(R.string.tip_fail_identify_service_connection)));
                break;
            case 3:
                if (listener != null) {
                    listener.onWarning(new BaseAiResp(0, ""));
                }
                break;
            case 4:
                listener.onWarning(new BaseAiResp(0, ""));
                break;
            // ApkInstallCallback2 posts code 5 when install is declined, and the service is then
            // reported as not installed with -1003.
            case 5:
                listener.onError(new BaseAiResp(-1003, AppUtils.getStringRes(R.string.tip_service_not_installed)));
                break;
            case 6:
                listener.onError(new BaseAiResp(-1003, AppUtils.getStringRes(R.string.tip_service_not_installed)));
                break;
            case 7:
                if (listener != null) {
                    listener.onWarning(new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_already_initialized)));
                }
                break;
            case 8:
                listener.onError(new BaseAiResp(-1004, AppUtils.getStringRes(R.string.tip_fail_identify_service_connection)));
                break;
            case 9:
                // Listeners must accept a null response from onRetry here.
                listener.onRetry(null);
                break;
            default: {
                int status = PosBindCallback.DEFAULT_CODE;
                listener.onRetry(null);
                break;
            }
        }
    }
}
