package com.garsavel.kpos.fragment;

import com.garsavel.kpos.view.ThousandsEditText;

/**
 * Watcher for the remark field of {@link IncomeExpenditureSecondFragment}.
 */
public final class RemarkTextWatcher extends android.support.v4.media.a_2 {
    public final IncomeExpenditureSecondFragment fragment;

    public RemarkTextWatcher(IncomeExpenditureSecondFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Remark changes start no recalculation, since the remark takes no part in price, qty or
     * amount.
     */
    @Override
    public final void d(ThousandsEditText editText, String s) {
        this.fragment.ibvRemark.getEditText().getText().toString();
    }
}
