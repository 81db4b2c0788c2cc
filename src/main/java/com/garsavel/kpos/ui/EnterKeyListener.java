package com.garsavel.kpos.ui;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyListener implements View.OnKeyListener {
    public final int type;

    public EnterKeyListener(int type) {
        this.type = type;
    }

    // Key codes: 66/160 Enter and numpad Enter, 19-22 D-pad, 131 F1
    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                return keyCode == 66 || keyCode == 160 || keyCode == 20 || keyCode == 19;
            case 1:
                return keyCode == 66 || keyCode == 160;
            case 2:
                return keyCode == 66 || keyCode == 160;
            case 3:
                return keyCode == 66 || keyCode == 160;
            default:
                return keyCode == 66 || keyCode == 160 || keyCode == 19 || keyCode == 20 || keyCode == 21 || keyCode == 131 || keyCode == 22;
        }
    }
}
