/*
 * Calls the activity's updateConfirmEnabled every time the watched thousands-separated amount
 * changes, so the confirm state follows each edit; the new text itself is not read.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class MerchantInitInputCallback extends ThousandsInputAdapter {
    public final MerchantInitActivity activity;

    public MerchantInitInputCallback(MerchantInitActivity merchantInitActivity) {
        this.activity = merchantInitActivity;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText editText, String text) {
        activity.updateConfirmEnabled();
    }
}
