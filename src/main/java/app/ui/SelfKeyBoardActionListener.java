/*
 * Sends a key click from the on-screen keyboard to one of three static handlers on
 * SelfKeyBoardView, chosen by the mode fixed at construction. The key value goes through
 * unchanged.
 */
package app.ui;

import android.view.View;

import com.garsavel.kpos.view.SelfKeyBoardView;

public final class SelfKeyBoardActionListener implements View.OnClickListener {
    public final int mode;
    public final SelfKeyBoardView keyBoard;
    public final int value;

    public SelfKeyBoardActionListener(SelfKeyBoardView selfKeyBoardView, int value, int mode) {
        this.mode = mode;
        this.keyBoard = selfKeyBoardView;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int value = this.value;
        SelfKeyBoardView selfKeyBoardView = this.keyBoard;
        // Mode 0 goes to the dot-number handler and mode 1 to the letter handler. Every other
        // mode, including negative ones, goes to the plain number handler.
        switch (mode) {
            case 0:
                SelfKeyBoardView.onDotNumberKeyClick(selfKeyBoardView, value);
                return;
            case 1:
                SelfKeyBoardView.onLetterKeyClick(selfKeyBoardView, value);
                return;
            default:
                SelfKeyBoardView.onNumberKeyClick(selfKeyBoardView, value);
                return;
        }
    }
}
