/*
 * Tracks the soft keyboard on the income/expenditure screen. The activity's clearOnPause flag is
 * true while the keyboard is up and false once it hides.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.commonutils.SoftKeyboardWatcher;

public final class IncomeExpenditureKeyboardListener implements SoftKeyboardWatcher.SoftKeyboardListener {

    public final IncomeExpenditureSecondActivity activity;

    public IncomeExpenditureKeyboardListener(IncomeExpenditureSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKeyboardShown() {
        this.activity.clearOnPause = true;
    }

    @Override
    public final void onKeyboardHidden() {
        IncomeExpenditureSecondActivity activity = this.activity;
        activity.clearOnPause = false;
        // Running onWindowFocusChanged(true) replays the activity's focus-gained handling after
        // the keyboard closes.
        activity.onWindowFocusChanged(true);
    }

}
