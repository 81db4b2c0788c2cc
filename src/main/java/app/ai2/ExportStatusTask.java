/*
 * Reports an export-related failure to an AiUploadCallback with code -1. Code 0 selects the
 * "exporting" message, 1 selects "uninitialized", and any other value selects "exporting data".
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.AiUploadCallback;
import app.ai.callback.AlgorithmListener;

public final class ExportStatusTask implements Runnable {
    public final int code;
    /**
     * It is stored as the wider AlgorithmListener, so run() casts it back; a null listener throws
     * when run.
     */
    public final AlgorithmListener callback;

    public ExportStatusTask(AiUploadCallback callback, int code) {
        this.code = code;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                ((AiUploadCallback) callback).onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_exporting)));
                break;
            case 1:
                ((AiUploadCallback) callback).onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_uninitialized)));
                break;
            default:
                ((AiUploadCallback) callback).onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_exporting_data)));
                break;
        }
    }
}
