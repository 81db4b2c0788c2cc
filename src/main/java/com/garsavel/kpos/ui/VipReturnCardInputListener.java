/*
 * Handles focus moves between the balance and change fields on the member card-return screen. The
 * focused field's text is selected shortly afterwards, and the other field is validated. Both
 * error labels are then hidden and both fields restyle.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;
import android.view.View;
import android.widget.EditText;

import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;
import app.compat.UiTaskRunnable;

/**
 * 会员退卡页余额/找零输入框监听：
 * 获得焦点时延迟全选文本并校验另一框，同时清除错误提示并刷新输入框样式。
 */
public final class VipReturnCardInputListener extends KeypadAdapter {
    public final VipReturnCardActivity activity;

    public VipReturnCardInputListener(VipReturnCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackspace() {
        activity.submitOrNextField();
    }

    @Override
    public void onEditFocus(EditText editText) {
        if (editText == activity.ibvBalance.getEditText()) {
            // Selecting all is posted with a 1 ms delay instead of running inline, so it happens
            // after the current focus event has been handled.
            activity.ibvBalance.getEditText().postDelayed(new UiTaskRunnable(this, 27), 1L);
            // Focusing balance validates change, and focusing change validates balance. Focus on
            // any other field skips both checks but still clears the errors below.
            activity.validateLooseChange();
        } else if (editText == activity.ibvLooseChange.getEditText()) {
            activity.ibvLooseChange.getEditText().postDelayed(new ActionRunnable(this, 28), 1L);
            activity.validateBalance();
        }
        // INVISIBLE keeps the labels' layout space, so the fields do not shift when errors hide.
        activity.tvBalanceError.setVisibility(View.INVISIBLE);
        activity.tvLooseChangeError.setVisibility(View.INVISIBLE);
        activity.ibvBalance.refreshState();
        activity.ibvLooseChange.refreshState();
    }

    /**
     * Static entry points that each select all text in one field, reaching it through the
     * listener's activity.
     */
    public static void selectBalanceText(VipReturnCardInputListener listener) {
        listener.activity.ibvBalance.getEditText().selectAll();
    }

    public static void selectLooseChangeText(VipReturnCardInputListener listener) {
        listener.activity.ibvLooseChange.getEditText().selectAll();
    }
}
