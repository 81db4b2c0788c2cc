/*
 * Routes the keypad's backspace event to a click on the confirm button of the manual confirmation
 * success page, so the button's own click handler does the work.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

/**
 * 手动确认成功页的键盘事件处理器：确认键触发确认按钮点击。
 */
public final class ManualConfirmationConfirmHandler extends KeypadAdapter {

    private final ManualConfirmationSuccessActivity activity;

    public ManualConfirmationConfirmHandler(ManualConfirmationSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackspace() {
        // 复用原有点击逻辑
        activity.tkTvConfirm.performClick();
    }
}
