/*
 * Hooks the remark box into the thousands-input callback; on each change it reads the remark text
 * from the fragment and writes nothing back to the other boxes.
 */
package com.garsavel.kpos.fragment;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

/**
 * Watcher for the remark field of {@link IncomeExpenditureSecondFragment}.
 */
public final class RemarkTextWatcher extends ThousandsInputAdapter {
    public final IncomeExpenditureSecondFragment fragment;

    public RemarkTextWatcher(IncomeExpenditureSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText editText, String s) {
        this.fragment.ibvRemark.getEditText().getText().toString();
    }
}
