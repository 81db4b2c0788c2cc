/*
 * Keeps the keyboard icons on the member password screen in step with focus. The icon for the
 * focused old, new or confirm field is shown on focus and hidden on blur. clearInput marks all
 * three icons selected while the keypad is showing, and onBackspace runs handleEnterKey.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;
import android.widget.EditText;
import android.widget.ImageView;

public final class VipUpdatePasswordKeyboardListener extends KeypadAdapter {
    public final VipUpdatePasswordActivity activity;

    public VipUpdatePasswordKeyboardListener(VipUpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditFocus(EditText editText) {
        if (editText == activity.oldPwdEdit) {
            // The old-password icon appears only when its box is enabled; the new and confirm
            // icons have no such check.
            if (activity.ibvOldPwd.isEnabled()) {
                VipUpdatePasswordActivity.updateKeyboardIconVisibility(activity, activity.ivKeyboardOldPwd, true);
            }
        } else if (editText == activity.newPwdEdit) {
            VipUpdatePasswordActivity.updateKeyboardIconVisibility(activity, activity.ivKeyboardNewPwd, true);
        } else if (editText == activity.confirmPwdEdit) {
            VipUpdatePasswordActivity.updateKeyboardIconVisibility(activity, activity.ivKeyboardConfirmPwd, true);
        }
        // All three boxes are refreshed whichever field took focus, including a field not matched
        // above.
        activity.ibvOldPwd.refreshState();
        activity.ibvNewPwd.refreshState();
        activity.ibvConfirmPwd.refreshState();
    }

    @Override
    public void onEditBlur(EditText editText) {
        ImageView clickView;
        if (editText == activity.oldPwdEdit) {
            clickView = activity.ivKeyboardOldPwd;
        } else if (editText == activity.newPwdEdit) {
            clickView = activity.ivKeyboardNewPwd;
        } else if (editText == activity.confirmPwdEdit) {
            clickView = activity.ivKeyboardConfirmPwd;
        } else {
            // A field other than the three leaves every icon as it was.
            return;
        }
        VipUpdatePasswordActivity.updateKeyboardIconVisibility(activity, clickView, false);
    }

    @Override
    public void clearInput() {
        // All three icons take one selected state from the keypad, so they change together.
        activity.ivKeyboardOldPwd.setSelected(activity.hkvKeyboard.isKeyboardShowing());
        activity.ivKeyboardNewPwd.setSelected(activity.hkvKeyboard.isKeyboardShowing());
        activity.ivKeyboardConfirmPwd.setSelected(activity.hkvKeyboard.isKeyboardShowing());
    }

    @Override
    public void onBackspace() {
        activity.handleEnterKey();
    }
}
