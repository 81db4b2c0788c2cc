package com.garsavel.kpos.ui;

import android.widget.EditText;

public final class UnionPayFocusHandler extends android.support.v4.media.a_2 {
    public final UnionPayActivity activity;

    @Override
    public final void b() {
        UnionPayActivity activity = this.activity;
        if (activity.actualReceivedEditText.hasFocus() && activity.checkPayAmount()) {
            activity.paidCodeEditText.requestFocus();
        } else if (activity.paidCodeEditText.hasFocus()) {
            activity.submitPayment();
        }
    }

    public UnionPayFocusHandler(UnionPayActivity unionPayActivity) {
        this.activity = unionPayActivity;
    }

    @Override
    public final void g(EditText inputEdit) {
        UnionPayActivity activity = this.activity;
        activity.ibvActualReceived.reset();
        activity.ibvPaidCode.reset();
    }
}
