package com.garsavel.kpos.ui;

import android.support.v4.media.a_2;

import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.view.ThousandsEditText;

public final class YSVipOpenCardListener extends a_2 {
    public final YSVipOpenCardActivity outer;

    public YSVipOpenCardListener(YSVipOpenCardActivity ySVipOpenCardActivity) {
        this.outer = ySVipOpenCardActivity;
    }

    @Override
    public final void d(ThousandsEditText thousandsEditText, String str) {
        // Moves the cursor to the end of the password field so typing appends to existing text.
        ViewStyleUtils.moveCursorToEnd(this.outer.ibvVipPassword.getEditText());
    }
}
