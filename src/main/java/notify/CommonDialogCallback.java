package notify;

import com.garsavel.kpos.self.dialog.SelfCommonDialog;
import com.garsavel.kpos.v2.ui.CommonStrongNotifyActivity;

/**
 * Carries the self-service dialog's buttons back to the notify screen behind it: confirm acts as
 * its first button, cancel as its second (or closes it when it has only one).
 */
public final class CommonDialogCallback implements SelfCommonDialog.DialogCallback {
    public final CommonStrongNotifyActivity activity;

    public CommonDialogCallback(CommonStrongNotifyActivity activity) {
        this.activity = activity;
    }

    public void onConfirm() {
        if (activity.bt1View != null) {
            activity.bt1View.performClick();
        }
    }

    public void onCancel() {
        if (activity.bt2View != null) {
            activity.bt2View.performClick();
        } else {
            activity.finishSafely();
        }
    }
}
