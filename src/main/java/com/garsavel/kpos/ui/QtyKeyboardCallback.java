package com.garsavel.kpos.ui;

import android.support.v4.media.a_2;

/**
 * Keyboard callback whose only override submits the entered quantity.
 */
public final class QtyKeyboardCallback extends a_2 {
    public final InputGoodQtyActivity activity;

    public QtyKeyboardCallback(InputGoodQtyActivity inputGoodQtyActivity) {
        this.activity = inputGoodQtyActivity;
    }

    @Override // android.support.v4.media.a_2
    public final void b() {
        this.activity.submitQty();
    }
}
