package app.ui;

import android.view.View;

import com.garsavel.kpos.view.SelfKeyBoardView;

public final class SelfKeyBoardActionListener implements View.OnClickListener {
    public final int mode;
    public final SelfKeyBoardView keyBoard;
    public final int value;

    /**
     * The second argument is the key value and the third is the mode.
     */
    public SelfKeyBoardActionListener(SelfKeyBoardView selfKeyBoardView, int i, int i2) {
        this.mode = i2;
        this.keyBoard = selfKeyBoardView;
        this.value = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        int i2 = this.value;
        SelfKeyBoardView selfKeyBoardView = this.keyBoard;
        // Mode 0 routes to the dot-number handler, 1 to the letter handler, and anything else to
        // the plain number handler.
        switch (i) {
            case 0:
                SelfKeyBoardView.onDotNumberKeyClick(selfKeyBoardView, i2);
                return;
            case 1:
                SelfKeyBoardView.onLetterKeyClick(selfKeyBoardView, i2);
                return;
            default:
                SelfKeyBoardView.onNumberKeyClick(selfKeyBoardView, i2);
                return;
        }
    }
}
