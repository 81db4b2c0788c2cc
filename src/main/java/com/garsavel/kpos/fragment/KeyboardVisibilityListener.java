package com.garsavel.kpos.fragment;

import com.welterex.common.commonutils.KeyboardUtils;
import com.welterex.common.commonutils.SoftKeyboardWatcher;

/**
 * Soft-keyboard listener for {@link IncomeExpenditureSecondFragment}; tracks whether
 * the soft keyboard is shown and hides it for every field except the remark field.
 */
public final class KeyboardVisibilityListener implements SoftKeyboardWatcher.SoftKeyboardListener {
    public final IncomeExpenditureSecondFragment fragment;

    public KeyboardVisibilityListener(IncomeExpenditureSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onKeyboardHidden() {
        this.fragment.keyboardShown = false;
        // Once the soft keyboard is gone, the activity is told its window has focus.
        this.fragment.getActivity().onWindowFocusChanged(true);
    }

    @Override
    public final void onKeyboardShown() {
        this.fragment.keyboardShown = true;
        // Only the remark field keeps the system soft keyboard. For any other current field it is
        // hidden again at once, leaving input to the custom keyboard.
        if (this.fragment.hkvKeyboard.getCurrentEditText() != this.fragment.ibvRemark.getEditText()) {
            KeyboardUtils.hideKeyboard(this.fragment.hkvKeyboard.getCurrentEditText());
        }
    }
}
