package com.garsavel.kpos.ui;

import android.support.v4.media.a_2;
import android.view.View;
import android.widget.EditText;

public final class VipInputWithDateListener extends a_2 {
    public final VipInputWithDateActivity outer;

    public VipInputWithDateListener(VipInputWithDateActivity vipInputWithDateActivity) {
        this.outer = vipInputWithDateActivity;
    }

    @Override
    public final void a() {
        // Shows the keyboard placeholder view only while the keyboard is up, and removes it from
        // layout otherwise.
        this.outer.viewKeyBoard.setVisibility(this.outer.hkvKeyboard.isKeyboardShowing() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void b() {
        // Goes through the confirm button's click so both paths share one handler.
        this.outer.tkTvConfirm.performClick();
    }

    @Override
    public final void g(EditText editText) {
        this.outer.ibvVipInput.refreshFocus();
    }
}
