/*
 * Hides the groupon pay screen's error text whenever the amount in the thousands-formatted field
 * changes, so an old error disappears as soon as the amount is edited.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class GrouponPayTextListener extends ThousandsInputAdapter {

    public GrouponPayTextListener(GrouponPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText editText, String amount) {
        activity.tvError.setVisibility(View.INVISIBLE);
    }

    public final GrouponPayActivity activity;
}
