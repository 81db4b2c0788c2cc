/*
 * Sends a key press from the hover keyboard to HoverKeyboardView.handleKeyInput, using the name of
 * the key bean captured at construction.
 */
package app.ui;

import android.view.View;

import com.garsavel.kpos.bean.KeyBoardInfoBean;
import com.garsavel.kpos.view.HoverKeyboardView;

public final class HoverKeyboardClickListener implements View.OnClickListener {
    public final int mode;
    public final HoverKeyboardView keyBoard;
    public final KeyBoardInfoBean keyBean;

    @Override
    public final void onClick(View view) {
        KeyBoardInfoBean keyBoardInfoBean = this.keyBean;
        HoverKeyboardView hoverKeyboardView = this.keyBoard;
        // Both branches do the same thing, so mode has no effect on the result: every click sends
        // the key bean's name.
        switch (this.mode) {
            case 0:
                // getClass only makes a null keyboard fail before the call.
                hoverKeyboardView.getClass();
                hoverKeyboardView.handleKeyInput(keyBoardInfoBean.name);
                return;
            default:
                hoverKeyboardView.getClass();
                hoverKeyboardView.handleKeyInput(keyBoardInfoBean.name);
                return;
        }
    }

    public HoverKeyboardClickListener(HoverKeyboardView hoverKeyboardView, KeyBoardInfoBean keyBoardInfoBean, int mode) {
        this.mode = mode;
        this.keyBoard = hoverKeyboardView;
        this.keyBean = keyBoardInfoBean;
    }
}
