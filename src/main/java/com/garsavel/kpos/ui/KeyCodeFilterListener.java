/*
 * Key listener that consumes confirm and navigation keys on a view, using a key set chosen by a
 * mode fixed at construction.
 */
package com.garsavel.kpos.ui;

import android.view.KeyEvent;
import android.view.View;

public final class KeyCodeFilterListener implements View.OnKeyListener {
    /**
     * Mode 0 uses the shorter key set; every other value, negatives included, also consumes key
     * code 61.
     */
    public final int mode;

    public KeyCodeFilterListener(int mode) {
        this.mode = mode;
    }

    // Consumes enter and arrow keys; the non-zero mode also consumes tab.
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (this.mode) {
            case 0:
                // Returning true marks the event as handled so the view does not act on it; every
                // other key returns false and passes through.
                return ((66 == keyCode || 160 == keyCode || 21 == keyCode || 22 == keyCode || 19 == keyCode || 20 == keyCode) ? 1 : 0) != 0;
            default:
                return !(66 != keyCode && 160 != keyCode && 21 != keyCode && 22 != keyCode && 19 != keyCode && 20 != keyCode && 61 != keyCode);
        }
    }
}
