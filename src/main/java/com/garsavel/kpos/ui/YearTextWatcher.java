/*
 * Watches the year box of DateChooseActivity: any change clears a pending error and marks the year
 * valid. Crossing from under four characters to exactly four calls moveFocus().
 */
package com.garsavel.kpos.ui;

import app.text.SimpleTextWatcher;

/**
 * 年份输入监听：首次输入时清除错误提示，输入满4位时调用 moveFocus()。
 */
public final class YearTextWatcher extends SimpleTextWatcher {

    public final DateChooseActivity activity;

    public YearTextWatcher(DateChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!activity.yearValid) {
            activity.clearError(activity.etYear);
        }
        activity.yearValid = true;
        // Compares against the previous text, so going from "202" to "2024" moves focus, but
        // editing a value that was already four characters long does not.
        if (activity.yearInputText.length() < 4 && s.length() == 4) {
            activity.moveFocus();
        }
        // Stored after the check so that the comparison sees the prior text.
        activity.yearInputText = s.toString();
    }
}
