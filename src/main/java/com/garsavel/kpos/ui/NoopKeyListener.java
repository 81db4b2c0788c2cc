package com.garsavel.kpos.ui;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key listener of the search and name fields that takes no key for itself: every key goes on to
 * the field and the screen's own key handling. kind tells the callers apart.
 */
public final class NoopKeyListener implements View.OnKeyListener {
    public final int kind;

    public NoopKeyListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        return false;
    }
}
