/*
 * Handles keyboard buttons that switch panels or apply input, depending on the mode fixed at
 * construction. Mode 0 shows panel 1 and mode 1 shows panel 2. Any other mode calls applyInput(1,
 * "") on the keyboard.
 */
package app.ui;

import android.view.View;

import com.garsavel.kpos.view.SelfKeyBoardView;

import kotlin.jvm.internal.Intrinsics;

public final class SelfKeyBoardClickListener implements View.OnClickListener {
    public final int mode;
    public final SelfKeyBoardView keyBoard;

    @Override
    public final void onClick(View view) {
        SelfKeyBoardView selfKeyBoardView = this.keyBoard;
        // Every branch checks that the keyboard is non-null before acting, so a null keyboard
        // throws rather than silently doing nothing.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(selfKeyBoardView, "this$0");
                selfKeyBoardView.showPanel(1);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(selfKeyBoardView, "this$0");
                selfKeyBoardView.showPanel(2);
                return;
            default:
                Intrinsics.checkNotNullParameter(selfKeyBoardView, "this$0");
                selfKeyBoardView.applyInput(1, "");
                return;
        }
    }

    public SelfKeyBoardClickListener(SelfKeyBoardView selfKeyBoardView, int mode) {
        this.mode = mode;
        this.keyBoard = selfKeyBoardView;
    }
}
