/*
 * Keypad callbacks for VipChangeCardActivity: focus clears the inputs and errors, and backspace
 * queries from the focused box. Key positions 1 to 3 post a UI task to a chosen container.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;

import app.compat.UiTaskRunnable;
import app.text.KeypadAdapter;

/**
 * 会员换卡键盘/焦点监听器
 */
public final class VipChangeCardListener extends KeypadAdapter {
    public final VipChangeCardActivity activity;

    public VipChangeCardListener(VipChangeCardActivity activity) {
        this.activity = activity;
    }

    /**
     * 使键盘容器宽度与左侧区域一致。
     */
    public static void syncKeyboardWidth(VipChangeCardListener listener) {
        // flLeft.getWidth() is 0 until flLeft has been laid out, so the copied width is only
        // meaningful after layout.
        VipChangeCardActivity activity = listener.activity;
        activity.flKeyBoard.getLayoutParams().width = activity.flLeft.getWidth();
    }

    @Override
    public void onKeyPress(int position) {
        View anchorView;
        Runnable updateAction;
        // Positions 1 and 3 both post MainRunnable(this, 1) on llContain, and position 2 posts
        // UiTaskRunnable(this, 23) on flLeft. Any other position does nothing.
        if (position != 1) {
            if (position == 2) {
                anchorView = activity.flLeft;
                updateAction = new UiTaskRunnable(this, 23);
            } else {
                if (position != 3) {
                    return;
                }
                anchorView = activity.llContain;
                updateAction = new MainRunnable(this, 1);
            }
        } else {
            anchorView = activity.llContain;
            updateAction = new MainRunnable(this, 1);
        }
        // post() runs the task on the UI thread after this callback returns.
        anchorView.post(updateAction);
    }

    @Override
    public void onEditFocus(EditText editText) {
        VipChangeCardActivity.clearInputsAndErrors(activity);
    }

    @Override
    public void onBackspace() {
        activity.queryFromFocusedInput();
    }
}
