/*
 * Guards focus moves among the year, month and day boxes of a ChangeShiftDateActivity. On every
 * focus event it refreshes all three boxes, then either accepts the new box as
 * activity.focusedEditText or keeps focus on the current box, which may show an error.
 * focusedEditText is state shared with the activity, read and rewritten on each event. The
 * backspace callback hands off to activity.submit().
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.widget.EditText;

import app.log.layout.TextViewUtils;
import app.text.KeypadAdapter;
import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;

/**
 * 切换日期焦点监听器
 *
 * 管理年/月/日三个输入框的焦点切换校验，
 * 当前输入无效时不允许切换到其他输入框。
 */
public final class ChangeShiftDateFocusListener extends KeypadAdapter {

    public final ChangeShiftDateActivity activity;

    public ChangeShiftDateFocusListener(ChangeShiftDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditFocus(EditText editText) {
        activity.ibvYear.refreshState();
        activity.ibvMonth.refreshState();
        activity.ibvDay.refreshState();
        // Focusing the box that is already tracked needs no check.
        if (activity.focusedEditText == editText) {
            return;
        }
        // The day box cannot take focus while the month box is empty, so focus is sent back to the
        // tracked box.
        if (editText == activity.ibvDay.getEditText()
                && TextUtils.isEmpty(activity.ibvMonth.getEditText().getText().toString())) {
            activity.focusedEditText.requestFocus();
            return;
        }
        // Leaving an empty box for one that already holds text skips validation: the target is
        // tracked at once and the tips are cleared.
        if (TextViewUtils.isEmptyInput(activity.focusedEditText)
                && !TextViewUtils.isEmptyInput(editText)) {
            activity.focusedEditText = editText;
            activity.tvTips.setText("");
            activity.focusedEditText.postDelayed(
                    new ActionRunnable(activity, 13), 10L);
        } else {
            // In every other case the current box must validate before the switch is accepted.
            if (ChangeShiftDateActivity.validateFocusedInput(activity)) {
                activity.tvTips.setText("");
                activity.focusedEditText = editText;
                editText.postDelayed(
                        new com.symetor.core.date.ClockTaskRunnable(this, 17), 10L);
                ChangeShiftDateActivity.validateFocusedInput(activity);
            } else {
                // On failure, an empty box simply keeps focus, while a box with text shows its
                // error.
                if (TextViewUtils.isEmptyInput(activity.focusedEditText)) {
                    activity.focusedEditText.requestFocus();
                } else {
                    activity.getFocusedInputBox().showError();
                }
            }
        }
    }

    @Override
    public void onBackspace() {
        activity.submit();
    }
}
