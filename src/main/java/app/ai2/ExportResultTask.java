/*
 * Turns an export result code into an error report on an AiDismissCallback, always with response
 * code -1.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import app.ai.callback.AiDismissCallback;
import com.garsavel.kpos.utils.AppUtils;

public final class ExportResultTask implements Runnable {
    public final int resultCode;
    public final AiDismissCallback callback;

    public ExportResultTask(AiDismissCallback callback, int resultCode) {
        this.resultCode = resultCode;
        this.callback = callback;
    }

    @Override
    public void run() {
        // 0 reports that the file could not be created; 1, 3 and any unlisted code give
        // tip_uninitialized; only 2 sends literal text instead of a resource. For example,
        // resultCode 5 reaches default and reports tip_uninitialized.
        switch (resultCode) {
            case 0:
                this.callback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_export_failed_file_could_not_created)));
                return;
            case 1:
            case 3:
                this.callback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_uninitialized)));
                return;
            case 2:
                this.callback.onError(new BaseAiResp(-1, "导出失败"));
                return;
            default:
                this.callback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_uninitialized)));
                return;
        }
    }
}
