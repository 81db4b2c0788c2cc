/*
 * Coordinates the custom keyboard with VipOpenCardActivity's input fields. Backspace moves focus
 * to the next input. clearInput scrolls the form and marks the four keyboard icons selected while
 * the keyboard shows. Focus events show the focused field's icon. The exception is focus reaching
 * the name or phone field while the two passwords differ; that case is deferred through the
 * activity's handler instead.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.log.layout.MiscUtils;
import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;

import com.garsavel.kpos.R;

public final class VipOpenCardKeyboardCallback extends KeypadAdapter {
    public final VipOpenCardActivity activity;

    public VipOpenCardKeyboardCallback(VipOpenCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackspace() {
        activity.focusNextInput();
    }

    @Override
    public final void clearInput() {
        // If the keyboard is hidden, the form scrolls to the top. If it shows on any field other
        // than the password box, the form scrolls to y equal to the scroll view's height. On the
        // password box the position is left unchanged.
        if (!activity.hkvKeyboard.isKeyboardShowing()) {
            activity.scrollView.smoothScrollTo(0, 0);
        } else if (activity.hkvKeyboard.getCurrentEditText() != activity.ibvVipPassword.getEditText()) {
            activity.scrollView.smoothScrollTo(0, activity.scrollView.getHeight());
        }

        // All four icons share one selected state, equal to whether the keyboard is showing.
        activity.ivKeyboardPassword.setSelected(activity.hkvKeyboard.isKeyboardShowing());
        activity.ivKeyboardConfirmPassword.setSelected(activity.hkvKeyboard.isKeyboardShowing());
        activity.ivKeyboardPhone.setSelected(activity.hkvKeyboard.isKeyboardShowing());
        activity.ivKeyboardName.setSelected(activity.hkvKeyboard.isKeyboardShowing());
    }

    @Override
    public final void onEditFocus(EditText et) {
        if (et == activity.etVipName || et == activity.etVipPhone) {
            // Compares the password box's text, read through MiscUtils.getInputText, with the
            // confirmation box's raw text.
            if (!TextUtils.equals(MiscUtils.getInputText(activity.ibvVipPassword), activity.ibvVipConfirmPassword.getEditText().getText().toString())) {
                // Leaving the password fields with mismatching passwords: jump back to the confirmation field
                activity.handler.postDelayed(new ActionRunnable(this, 27), 1L);
                return;
            }
        }
        // After resetInputs, only the icon of the field that now has focus is VISIBLE. The others
        // become INVISIBLE and keep their layout space.
        activity.resetInputs();
        activity.ivKeyboardPassword.setVisibility(activity.ibvVipPassword.getEditText().hasFocus() ? View.VISIBLE : View.INVISIBLE);
        activity.ivKeyboardConfirmPassword.setVisibility(activity.ibvVipConfirmPassword.getEditText().hasFocus() ? View.VISIBLE : View.INVISIBLE);
        activity.ivKeyboardPhone.setVisibility(activity.etVipPhone.hasFocus() ? View.VISIBLE : View.INVISIBLE);
        activity.ivKeyboardName.setVisibility(activity.etVipName.hasFocus() ? View.VISIBLE : View.INVISIBLE);

        // focusInput runs last, with the field that raised this event.
        activity.focusInput(et);
    }

    /**
     * Moves focus, and the activity's focusInput, to the confirmation box and shows the mismatch
     * message below it. The method is static and reaches the activity through the given callback.
     */
    public static void showConfirmPasswordMismatch(VipOpenCardKeyboardCallback callback) {
        VipOpenCardActivity activity = callback.activity;
        activity.ibvVipConfirmPassword.getEditText().requestFocus();
        activity.focusInput(activity.ibvVipConfirmPassword.getEditText());
        activity.tvVipConfirmPasswordError.setText(R.string.tip_two_passwords_inconsistent_re_enter);
        activity.tvVipConfirmPasswordError.setVisibility(View.VISIBLE);
    }
}
