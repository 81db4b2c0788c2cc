/*
 * Watches the month field of the date chooser, resetting its error state and advancing focus once
 * two digits are entered.
 */
package com.garsavel.kpos.ui;

import app.text.SimpleTextWatcher;

/**
 * {@link DateChooseActivity} 中 {@code etMonth} 的输入监听：
 * 清除月份错误状态，月份输入从不足两位变为两位时移动焦点，然后记录新文本。
 */
public final class MonthTextWatcher extends SimpleTextWatcher {

    public final DateChooseActivity activity;

    public MonthTextWatcher(DateChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!activity.monthValid) {
            activity.clearError(activity.etMonth);
        }
        activity.monthValid = true;
        // At this point monthInputText still holds the previous text. Focus moves only on the step
        // from under two characters to exactly two, such as "1" to "12", and not when "12" becomes
        // "13".
        if (activity.monthInputText.length() < 2 && s.length() == 2) {
            activity.moveFocus();
        }
        activity.monthInputText = s.toString();
    }
}
