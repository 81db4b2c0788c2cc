/*
 * Reformats the actual received amount field each time its thousands-format value changes, using
 * the screen's decimal format helper.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

/**
 * 实收金额输入监听
 */
public final class UnionPayAmountListener extends ThousandsInputAdapter {
    public final UnionPayActivity activity;

    public UnionPayAmountListener(UnionPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAmountChanged(ThousandsEditText editText, String value) {
        // Formats the activity's field, not the editText argument, with false as the flag.
        activity.decimalFormatHelper.format(activity.actualReceivedEditText, value, false);
    }
}
