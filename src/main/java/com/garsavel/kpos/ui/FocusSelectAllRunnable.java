/*
 * Selects all the text of the given EditText when run. Both kind values lead to the same selectAll
 * call, so kind does not change the result.
 */
package com.garsavel.kpos.ui;

import android.widget.EditText;

public final class FocusSelectAllRunnable implements Runnable {
    public final int kind;
    public final EditText text;

    @Override
    public final void run() {
        EditText editText = this.text;
        switch (this.kind) {
            case 0:
                editText.selectAll();
                return;
            default:
                editText.selectAll();
                return;
        }
    }

    public FocusSelectAllRunnable(EditText editText, int kind) {
        this.kind = kind;
        this.text = editText;
    }
}
