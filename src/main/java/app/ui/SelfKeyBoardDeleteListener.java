/*
 * Dispatches a keyboard button by its mode. Mode 0 calls applyInput(1, ""), mode 1 shows panel 3,
 * and any other mode shows panel 1. Each branch first checks, through Kotlin's intrinsic, that the
 * keyboard is non-null.
 */
package app.ui;

import android.view.View;

import com.garsavel.kpos.view.SelfKeyBoardView;

import kotlin.jvm.internal.Intrinsics;

public final class SelfKeyBoardDeleteListener implements View.OnClickListener {
    public final int mode;
    public final SelfKeyBoardView keyBoard;

    @Override
    public final void onClick(View view) {
        SelfKeyBoardView selfKeyBoardView = this.keyBoard;
        // The default branch covers every mode except 0 and 1, so an unexpected mode shows panel 1
        // rather than being ignored.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(selfKeyBoardView, "this$0");
                selfKeyBoardView.applyInput(1, "");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(selfKeyBoardView, "this$0");
                selfKeyBoardView.showPanel(3);
                return;
            default:
                Intrinsics.checkNotNullParameter(selfKeyBoardView, "this$0");
                selfKeyBoardView.showPanel(1);
                return;
        }
    }

    public SelfKeyBoardDeleteListener(SelfKeyBoardView selfKeyBoardView, int mode) {
        this.mode = mode;
        this.keyBoard = selfKeyBoardView;
    }
}
