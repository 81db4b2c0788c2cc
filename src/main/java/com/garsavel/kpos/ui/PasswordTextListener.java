/*
 * Clears the old-password error on VipUpdatePasswordActivity as soon as the user types into the
 * field again.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class PasswordTextListener extends ThousandsInputAdapter {
    public final VipUpdatePasswordActivity activity;

    public PasswordTextListener(VipUpdatePasswordActivity target) {
        this.activity = target;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText thousandsEditText, String s) {
        // The label is left alone when the text is empty or when the label is not visible.
        // INVISIBLE keeps the label's space in the layout, so the surrounding views do not shift.
        if (TextUtils.isEmpty(s) || this.activity.tvOldError.getVisibility() != View.VISIBLE) {
            return;
        }
        this.activity.tvOldError.setVisibility(View.INVISIBLE);
    }
}
