/*
 * Handles a clear-style keyboard button, chosen by the mode fixed at construction. Mode 0 empties
 * the keyboard's target text field directly. Every other mode calls applyInput(1, "") on the
 * keyboard.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.garsavel.kpos.view.SelfKeyBoardView;

import kotlin.jvm.internal.Intrinsics;

public final class SelfKeyBoardClearListener implements View.OnClickListener {
    public final int mode;
    public final SelfKeyBoardView keyBoard;

    @Override
    public final void onClick(View view) {
        SelfKeyBoardView selfKeyBoardView = this.keyBoard;
        switch (this.mode) {
            case 0:
                // The Kotlin null check throws at once if the keyboard reference is null.
                Intrinsics.checkNotNullParameter(selfKeyBoardView, "this$0");
                TextView textView = selfKeyBoardView.getTargetEditText();
                // When the keyboard has no target field, the click does nothing.
                if (textView != null) {
                    textView.setText("");
                    return;
                }
                return;
            // Modes 1 and default behave the same.
            case 1:
                Intrinsics.checkNotNullParameter(selfKeyBoardView, "this$0");
                selfKeyBoardView.applyInput(1, "");
                return;
            default:
                Intrinsics.checkNotNullParameter(selfKeyBoardView, "this$0");
                selfKeyBoardView.applyInput(1, "");
                return;
        }
    }

    public SelfKeyBoardClearListener(SelfKeyBoardView selfKeyBoardView, int mode) {
        this.mode = mode;
        this.keyBoard = selfKeyBoardView;
    }
}
