/*
 * Reports an export error to an AiDismissCallback on run, picking the message text by resultCode;
 * every branch sends a BaseAiResp with code -1.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import app.ai.callback.AiDismissCallback;
import com.garsavel.kpos.utils.AppUtils;

public final class ExportErrorTask implements Runnable {
    public final int resultCode;
    public final AiDismissCallback callback;

    public ExportErrorTask(AiDismissCallback callback, int resultCode) {
        this.resultCode = resultCode;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Codes 0 and 4 give tip_exporting, while 1, 2 and all other values give
        // tip_exporting_data. For example, resultCode 7 falls to default and reports
        // tip_exporting_data. The callback is called without a null check.
        switch (resultCode) {
            case 0:
                this.callback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_exporting)));
                return;
            case 4:
                this.callback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_exporting)));
                return;
            case 1:
            case 2:
                this.callback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_exporting_data)));
                return;
            default:
                this.callback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_exporting_data)));
                return;
        }
    }
}
