package com.garsavel.kpos.ui;

import app.text.SimpleTextWatcher;

/**
 * Input listener of the year field of {@link DateChooseActivity}: clears the year error, moves the
 * focus on once the year reaches 4 characters, then records the new text.
 */
public final class DateYearTextWatcher extends SimpleTextWatcher {
    public final DateChooseActivity activity;

    public DateYearTextWatcher(DateChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!activity.yearValid) {
            activity.clearError(activity.etYear);
        }
        activity.yearValid = true;
        // Focus moves only when the input crosses from fewer than 4 characters to 4.
        if (activity.yearInputText.length() < 4 && s.length() == 4) {
            activity.moveFocus();
        }
        activity.yearInputText = s.toString();
    }
}
