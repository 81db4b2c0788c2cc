package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.ThousandsEditText;

public final class ReturnUpdateGoodTextListener extends android.support.v4.media.a_2 {
    public final ReturnUpdateGoodActivity activity;

    @Override
    public void d(ThousandsEditText view, String input) {
        // The amount field passes 2 as the limit. The quantity watcher passes 0 or 3.
        ReturnUpdateGoodActivity.limitDecimalInput(activity, activity.ibvGoodAmt.getEditText(), input, 2);
    }

    public ReturnUpdateGoodTextListener(ReturnUpdateGoodActivity activity) {
        this.activity = activity;
    }
}
