/*
 * Keypad adapter for VIP registration. clearInput syncs the selected state of five keyboard icons
 * with whether the custom keyboard is showing, then scrolls the form. Backspace moves focus on
 * through moveToNextField.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;
import android.view.View;

import com.garsavel.kpos.utils.AppUtils;

public final class VipRegisterKeyboardListener extends KeypadAdapter {

    public final VipRegisterActivity activity;

    public VipRegisterKeyboardListener(VipRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void clearInput() {
        VipRegisterActivity activity = this.activity;
        // All five icons get the same state, so they are selected together while the keyboard
        // shows and cleared together when it does not.
        activity.ivKeyboardVipCategory.setSelected(activity.hkvKeyboard.isKeyboardShowing());
        activity.ivKeyboardVipPhone.setSelected(activity.hkvKeyboard.isKeyboardShowing());
        activity.ivKeyboardVipName.setSelected(activity.hkvKeyboard.isKeyboardShowing());
        activity.ivKeyboardVipIdCard.setSelected(activity.hkvKeyboard.isKeyboardShowing());
        activity.ivKeyboardMemo.setSelected(activity.hkvKeyboard.isKeyboardShowing());
        // Since memo's selected state equals the keyboard's visibility, this branch runs when the
        // memo icon is visible and the keyboard is up. The view then scrolls down by the height
        // AppUtils.getOverflowHeight reports for the memo container. Otherwise the form returns to
        // the top.
        if (activity.ivKeyboardMemo.getVisibility() == View.VISIBLE && activity.ivKeyboardMemo.isSelected()) {
            int overflowHeight = AppUtils.getOverflowHeight(activity.activity, activity.llMemoContainer);
            activity.nestedScrollView.smoothScrollBy(0, overflowHeight);
        } else {
            activity.nestedScrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public final void onBackspace() {
        VipRegisterActivity activity = this.activity;
        activity.moveToNextField();
    }

}
