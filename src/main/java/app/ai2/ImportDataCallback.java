/*
 * Binder callback that receives the outcome of a data import from a remote service and hands it
 * back to the owner's main handler. Both outcomes first clear the owning WmSdkAiService's
 * importing flag. Then, if a finish callback was supplied, they post a runnable: on failure an
 * ImportResultRunnable carrying the remote int code, and on success an AiTaskRunnable with type
 * 26.
 */
package app.ai2;

import app.ai.callback.AiFinishCallback;
import cn.calmebex.yoyouicore.ui.view.dialog.AiTaskRunnable;
import com.welterex.common.commonutils.LogUtils2;
import com.minevo.wmaidl.IOnDataOperate;

public final class ImportDataCallback extends IOnDataOperate.Stub {

    public static final int INITIAL_CODE;

    public final WmSdkAiService owner;

    public final AiFinishCallback callback;

    static {
        INITIAL_CODE = 0;
    }

    public ImportDataCallback(WmSdkAiService wmSdkAiService, AiFinishCallback aiFinishCallback) {
        this.owner = wmSdkAiService;
        this.callback = aiFinishCallback;
    }


    @Override // com.minevo.wmaidl.IOnDataOperate
    public final void onFail(int paramInt) {
        LogUtils2.logWithTag("YmAiRecognition", "importData_fail");
        // The flag is reset on the binder thread before the result is posted, so it already reads
        // false when the callback later runs on the main handler.
        this.owner.importing = false;
        final AiFinishCallback aiSettingRecognitionCallback = this.callback;
        if (aiSettingRecognitionCallback != null) {
            // The remote failure code is passed through unchanged together with type 1.
            this.owner.mainHandler.post(new ImportResultRunnable(aiSettingRecognitionCallback, paramInt, 1));
        }
    }

    @Override // com.minevo.wmaidl.IOnDataOperate
    public final void onSuccess() {
        LogUtils2.logWithTag("YmAiRecognition", "importData_success");
        this.owner.importing = false;
        final AiFinishCallback aiSettingRecognitionCallback = this.callback;
        if (aiSettingRecognitionCallback != null) {
            // A null finish callback means only the log line and the flag reset happen.
            this.owner.mainHandler.post(new AiTaskRunnable(26, this, aiSettingRecognitionCallback));
        }
    }
}
