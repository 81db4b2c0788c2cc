/*
 * Turns a click into a call carrying a fixed index. The kind read at click time decides whether it
 * reaches a picture adapter's listener, MainItemAdapter.handleItemTap or a keyboard's number-key
 * handler.
 */
package app.adapter;

import com.garsavel.kpos.view.SelfKeyBoardView;
import android.view.View;


/**
 * Shared click listener. Kind 0 expects a ChoosePicAdapter, 2 a MainItemAdapter and any other a
 * SelfKeyBoardView. index is passed on as the position.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final int index;
    public final Object target;

    /**
     * The argument order differs from the field order: the target comes first and the kind last.
     */
    public SwitchClickListener(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }


    @Override
    public void onClick(View view) {
        int kindValue = this.kind;
        int positionValue = this.index;
        Object target = this.target;
        switch (kindValue) {
            case 0:
                // With no listener set, the click does nothing.
                if (((ChoosePicAdapter) target).listener != null) {
                    ((ChoosePicAdapter) target).listener.onPicRemoved(positionValue);
                    return;
                }
                return;
            case 2:
                MainItemAdapter.handleItemTap((MainItemAdapter) target, positionValue, view);
                return;
            // Kind 1 and any unknown kind land here, so their target must be a SelfKeyBoardView.
            default:
                SelfKeyBoardView.onNumberKeyClick((SelfKeyBoardView) target, positionValue);
                return;
        }
    }

}
