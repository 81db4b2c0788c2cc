/*
 * Watches the confirm-password field of the card opening screen. Non-empty text hides the confirm
 * error and highlights the field. The cursor moves to the end on every change, including when the
 * text is emptied.
 */
package com.garsavel.kpos.ui;

import app.text.ThousandsInputAdapter;
import android.text.TextUtils;
import android.view.View;

import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.view.ThousandsEditText;

public final class YSVipOpenCardPasswordWatcher extends ThousandsInputAdapter {
    public final YSVipOpenCardActivity activity;

    public YSVipOpenCardPasswordWatcher(YSVipOpenCardActivity ySVipOpenCardActivity) {
        this.activity = ySVipOpenCardActivity;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText thousandsEditText, String amount) {
        // Empty text leaves the error text and highlight unchanged.
        if (!TextUtils.isEmpty(amount)) {
            YSVipOpenCardActivity ySVipOpenCardActivity = this.activity;
            ySVipOpenCardActivity.tvVipConfirmPasswordError.setVisibility(View.INVISIBLE);
            ySVipOpenCardActivity.highlightInput(ySVipOpenCardActivity.ibvVipConfirmPassword.getEditText());
        }
        ViewStyleUtils.moveCursorToEnd(this.activity.ibvVipConfirmPassword.getEditText());
    }
}
