/*
 * Hides the groupon payment error tip whenever the amount changes. INVISIBLE keeps the tip's
 * layout space, so the screen does not shift.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class GrouponPayTextWatcher extends ThousandsInputAdapter {
    public final GrouponPayActivity activity;

    public GrouponPayTextWatcher(GrouponPayActivity grouponPayActivity) {
        super();
        this.activity = grouponPayActivity;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText view, String value) {
        activity.tvErrorTip.setVisibility(View.INVISIBLE);
    }
}
