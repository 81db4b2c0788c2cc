/*
 * Turns the three AiOperationListener outcomes into steps of an import run by AiDeviceSyncHelper,
 * reporting to an AiFinishCallback through the owner's main handler. A warning either reports a
 * pending import or opens a file picker whose choice goes to a DispatchCallback. Retry and error
 * responses are passed on as AiCallbackTask variant 10 and TaskRunnable variant 9.
 */
package app.ai2;

import android.app.Activity;
import android.content.Context;

import app.ai.callback.AiFinishCallback;
import app.runtime.TaskRunnable;
import app.ai.callback.AiOperationListener;
import ui.motion.AiCallbackTask;
import display.DispatchCallback;
import app.ai.AiStudyImportCallback;
import picker.FilePickerDialog;
import app.ai2.AiCallbackRunnable;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

public final class ImportResultCallback implements AiOperationListener {
    public final Context context;
    public final AiFinishCallback resultListener;
    public final AiDeviceSyncHelper owner;

    public ImportResultCallback(AiDeviceSyncHelper owner, AiStudyImportCallback callback, Context context) {
        this.owner = owner;
        this.resultListener = callback;
        this.context = context;
    }

    @Override
    public final void onWarning(BaseAiResp resp) {
        // While the owner's importPending flag is set, no picker opens and the listener gets
        // StatusReportRunnable variant 0 instead.
        if (this.owner.importPending) {
            if (this.resultListener != null) {
                this.owner.mainHandler.post(new StatusReportRunnable(this.resultListener, 0));
            }
            return;
        }
        // The picker needs an Activity; with another context the warning is dropped and nothing is
        // reported.
        if (this.context instanceof Activity) {
            FilePickerDialog dialog = new FilePickerDialog((Activity) this.context, new DispatchCallback(this, this.context, this.resultListener, 1));
            dialog.title = AppUtils.getStringRes(R.string.tip_selec_path_import_file);
            dialog.confirmText = AppUtils.getStringRes(R.string.bt_ok);
            dialog.themeColorRes = R.color.v2_theme_1c87ff;
            dialog.fileType = "type_evo";
            dialog.show();
        }
    }

    @Override
    public final void onRetry(BaseAiResp resp) {
        if (this.resultListener != null) {
            this.owner.mainHandler.post(new AiCallbackTask(10, this.resultListener, resp));
        }
    }

    @Override
    public final void onError(BaseAiResp resp) {
        if (this.resultListener != null) {
            this.owner.mainHandler.post(new TaskRunnable(9, this.resultListener, resp));
        }
    }
}
