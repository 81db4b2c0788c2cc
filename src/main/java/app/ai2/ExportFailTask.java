/*
 * Reports a failed export to an AiDismissCallback with response code -1.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import app.ai.callback.AiDismissCallback;
import com.garsavel.kpos.utils.AppUtils;

public final class ExportFailTask implements Runnable {
    public final int resultCode;
    public final AiDismissCallback callback;

    public ExportFailTask(AiDismissCallback callback, int resultCode) {
        this.resultCode = resultCode;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only resultCode 0 reads the tip_export_fail resource. Any other value sends the fixed
        // literal text, which is not taken from string resources.
        switch (resultCode) {
            case 0:
                callback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_export_fail)));
                return;
            default:
                callback.onError(new BaseAiResp(-1, "导出失败"));
                return;
        }
    }
}
