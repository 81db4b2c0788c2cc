package notify;

import com.garsavel.kpos.self.dialog.SelfFullPayDialog;
import com.garsavel.kpos.v2.ui.CommonStrongNotifyActivity;

/**
 * Carries the self-service full-pay dialog's buttons back to the notify screen behind it: confirm
 * acts as its first button, cancel as its close button.
 */
public final class FullPayCallback implements SelfFullPayDialog.DialogCallback {
    public final CommonStrongNotifyActivity activity;

    public FullPayCallback(CommonStrongNotifyActivity activity) {
        this.activity = activity;
    }

    public void onConfirm() {
        if (activity.bt1View != null) {
            activity.bt1View.performClick();
        }
    }

    public void onCancel() {
        if (activity.closeLayout != null) {
            activity.closeLayout.performClick();
        } else {
            activity.finishSafely();
        }
    }
}
