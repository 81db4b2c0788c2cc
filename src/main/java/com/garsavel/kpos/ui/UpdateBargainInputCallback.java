/*
 * On each amount change in a ThousandsEditText of UpdateOrderBargainActivity, passes the input
 * through AppUtils.filterDecimalInput with arguments 2 and 5, then makes the error tip visible.
 */
package com.garsavel.kpos.ui;

import app.text.ThousandsInputAdapter;

import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.ThousandsEditText;

public final class UpdateBargainInputCallback extends ThousandsInputAdapter {
    public final UpdateOrderBargainActivity activity;

    public UpdateBargainInputCallback(UpdateOrderBargainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText et, String digestedString) {
        AppUtils.filterDecimalInput(et, digestedString, 2, 5);
        activity.setErrorTipVisible(true);
    }
}
