package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;

public final class VipInputKeyboardListener extends android.support.v4.media.a_2 {
    public final VipInputActivity activity;

    public VipInputKeyboardListener(VipInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // viewKeyBoard is shown only while hkvKeyboard is showing.
        this.activity.viewKeyBoard.setVisibility(this.activity.hkvKeyboard.isShowing() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void b() {
        // Goes through performClick so the confirm button's own click handler runs.
        this.activity.tkTvConfirm.performClick();
    }

    @Override
    public void g(EditText editText) {
        // Resets the VIP input field whichever EditText is passed in.
        this.activity.ibvVipInput.reset();
    }
}
