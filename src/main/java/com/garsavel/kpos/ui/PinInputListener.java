/*
 * Hides VerifyCashierPswActivity's error label on every input change, including when the field is
 * cleared. It does not check the text or the label's current state.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class PinInputListener extends ThousandsInputAdapter {
    public final VerifyCashierPswActivity activity;

    public PinInputListener(VerifyCashierPswActivity target) {
        this.activity = target;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText thousandsEditText, String s) {
        this.activity.tvError.setVisibility(View.INVISIBLE);
    }
}
