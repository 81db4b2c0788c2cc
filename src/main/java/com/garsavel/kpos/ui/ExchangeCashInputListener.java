/*
 * Reacts to each amount change in the cash-exchange input by reformatting the text through the
 * activity's timeoutTimer and hiding any error.
 */
package com.garsavel.kpos.ui;

import app.text.ThousandsInputAdapter;
import android.view.View;

import com.garsavel.kpos.view.ThousandsEditText;

/** 现金输入页金额框回调：格式化输入并隐藏错误提示 */
public final class ExchangeCashInputListener extends ThousandsInputAdapter {

    public final ExchangeCashInputActivity activity;

    public ExchangeCashInputListener(ExchangeCashInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAmountChanged(ThousandsEditText editText, String text) {
        // Formatting acts on the inner edit text of ibvInput, not on the editText argument, and
        // false is passed as given.
        activity.timeoutTimer.formatInput(activity.ibvInput.getEditText(), text, false);
        activity.tvError.setVisibility(View.GONE);
    }
}
