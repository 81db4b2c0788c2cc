/*
 * Handles edits to the loose-change field. Each focused edit clears both error labels, formats the
 * text, validates the loose change and refreshes the confirm button.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import app.text.ThousandsInputAdapter;

import com.garsavel.kpos.view.ThousandsEditText;

public final class LooseChangeInputListener extends ThousandsInputAdapter {
    public final VipReturnCardActivity activity;

    public LooseChangeInputListener(VipReturnCardActivity vipReturnCardActivity) {
        this.activity = vipReturnCardActivity;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText thousandsEditText, String text) {
        // If the loose-change field does not have focus, the method returns here and leaves both
        // errors and the confirm button as they are.
        if (!this.activity.ibvLooseChange.getEditText().hasFocus()) {
            return;
        }
        // Both labels are cleared, including the balance error, and INVISIBLE keeps their space in
        // the layout.
        this.activity.tvBalanceError.setVisibility(View.INVISIBLE);
        this.activity.tvLooseChangeError.setVisibility(View.INVISIBLE);
        this.activity.amountFormatter.format(this.activity.ibvLooseChange.getEditText(), text, false);
        this.activity.validateLooseChange();
        this.activity.refreshConfirmButton();
    }
}
