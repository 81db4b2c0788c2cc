/*
 * Keypad callback for the VIP hang-account screen. Its only handled event, backspace, becomes a
 * click on tkTvRightTip, so that view's click handler runs.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

public final class VipHangAccountClickAction extends KeypadAdapter {
    public final VipHangAccountActivity vipHangAccountActivity;

    public VipHangAccountClickAction(VipHangAccountActivity vipHangAccountActivity) {
        this.vipHangAccountActivity = vipHangAccountActivity;
    }

    @Override
    public void onBackspace() {
        vipHangAccountActivity.tkTvRightTip.performClick();
    }
}
