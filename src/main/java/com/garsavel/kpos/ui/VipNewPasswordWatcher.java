/*
 * Clears the new-password error once the user types: a non-empty value hides a visible error label
 * with INVISIBLE, so its space is kept, and empty input leaves the label as it is.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class VipNewPasswordWatcher extends ThousandsInputAdapter {
    public final VipUpdatePasswordActivity activity;

    @Override
    public final void onAmountChanged(ThousandsEditText editText, String value) {
        if (!TextUtils.isEmpty(value) && activity.tvNewError.getVisibility() == View.VISIBLE)
            activity.tvNewError.setVisibility(View.INVISIBLE);
    }

    public VipNewPasswordWatcher(VipUpdatePasswordActivity activity) {
        this.activity = activity;
    }
}
