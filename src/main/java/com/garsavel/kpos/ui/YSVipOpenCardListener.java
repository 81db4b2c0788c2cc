/*
 * On any amount change in a thousands-formatted field, moves the VIP password input's cursor to
 * its end; the changed field and amount are not used.
 */
package com.garsavel.kpos.ui;

import app.text.ThousandsInputAdapter;

import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.view.ThousandsEditText;

public final class YSVipOpenCardListener extends ThousandsInputAdapter {
    public final YSVipOpenCardActivity outer;

    public YSVipOpenCardListener(YSVipOpenCardActivity ySVipOpenCardActivity) {
        this.outer = ySVipOpenCardActivity;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText thousandsEditText, String amount) {
        ViewStyleUtils.moveCursorToEnd(this.outer.ibvVipPassword.getEditText());
    }
}
