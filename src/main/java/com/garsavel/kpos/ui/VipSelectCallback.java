/*
 * Routes keypad events for VipSelectActivity's payment list.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;
import android.view.View;

public final class VipSelectCallback extends KeypadAdapter {
    public final VipSelectActivity activity;

    public VipSelectCallback(VipSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackspace() {
        // If canEnterKey is set, backspace clicks tktvVipPaySelect. Otherwise moveDirection is set
        // to 1 before confirmEditedAmount runs, so the confirmation sees it.
        if (activity.canEnterKey) {
            activity.tktvVipPaySelect.performClick();
        } else {
            activity.moveDirection = 1;
            activity.confirmEditedAmount();
        }
    }

    @Override
    public final void clearInput() {
        // The adapter learns whether hkvPayList's keyboard is showing and redraws every row. The
        // extra-info edit area is hidden while the keyboard shows and visible otherwise.
        activity.editPayAdapter.keyboardSelected = activity.hkvPayList.isKeyboardShowing();
        activity.editPayAdapter.notifyDataSetChanged();

        activity.llVipPayExtraInfoEdit.setVisibility(activity.hkvPayList.isKeyboardShowing() ? View.GONE : View.VISIBLE);
    }
}
