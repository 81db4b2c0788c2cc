/*
 * Hides the confirm error once the user types again. When the new text is non-empty and
 * tvConfirmError is visible, it becomes INVISIBLE and keeps its layout space. Empty text leaves
 * the error as it is.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class VipConfirmTextWatcher extends ThousandsInputAdapter {

    public final VipUpdatePasswordActivity activity;

    public VipConfirmTextWatcher(VipUpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAmountChanged(ThousandsEditText editText, String text) {
        if (!TextUtils.isEmpty(text) && activity.tvConfirmError.getVisibility() == View.VISIBLE) {
            activity.tvConfirmError.setVisibility(View.INVISIBLE);
        }
    }
}
