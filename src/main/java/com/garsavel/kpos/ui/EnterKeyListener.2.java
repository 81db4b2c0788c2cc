package com.garsavel.kpos.ui;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyListener implements View.OnKeyListener {
    public final int kind;

    public EnterKeyListener(int kind) {
        this.kind = kind;
    }

    // Consumes the enter keys.
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (this.kind) {
            case 0:
                return ((66 == keyCode || 160 == keyCode) ? 1 : 0) != 0;
            default:
                return !(66 != keyCode && 160 != keyCode);
        }
    }
}
