package com.garsavel.kpos.ui;

import android.widget.EditText;

public final class MultiCurrencyCallback extends android.support.v4.media.a_2 {
    public final MultiCurrencyActivity activity;

    @Override
    public final void b() {
        int defaultValue = MultiCurrencyActivity.DEFAULT_VALUE;
        // Passes straight to the activity's payment submission.
        activity.submitPayment();
    }

    @Override
    public final void g(EditText editText) {
        // Clears the input box, and the EditText argument is not used.
        activity.ibvInput.clear();
    }

    public MultiCurrencyCallback(MultiCurrencyActivity activity01) {
        activity = activity01;
    }
}
