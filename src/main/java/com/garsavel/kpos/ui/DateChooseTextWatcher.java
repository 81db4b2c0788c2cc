package com.garsavel.kpos.ui;

import app.text.SimpleTextWatcher;

/**
 * Input listener of the day field of {@link DateChooseActivity}: clears the day error, moves the
 * focus on once the day reaches 2 characters, then records the new text.
 */
public final class DateChooseTextWatcher extends SimpleTextWatcher {
    public final DateChooseActivity activity;

    public DateChooseTextWatcher(DateChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!activity.dayValid) {
            activity.clearError(activity.etDay);
        }
        activity.dayValid = true;
        // Focus moves only when the input crosses from fewer than 2 characters to 2.
        if (activity.dayInputText.length() < 2 && s.length() == 2) {
            activity.moveFocus();
        }
        activity.dayInputText = s.toString();
    }
}
