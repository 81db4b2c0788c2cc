/*
 * Binds a password input layout with an on-screen keyboard to KeyboardInputBaseBinding. Four ids
 * fill slots 1 to 4 of a 5-slot array, and the root FrameLayout takes slot 0. The constructor
 * passes the input box, keyboard, cancel countdown and sure text up in that order. It then tags
 * the root with this binding, sets the dirty flag and requests the first rebind. executeBindings
 * only clears the flag, and setVariable accepts any id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.ResetCountDownTextView;
import com.garsavel.kpos.view.SelfInputBoxView;
import com.garsavel.kpos.view.SelfKeyBoardView;

public final class VipPasswordBinding extends KeyboardInputBaseBinding {

    public long dirtyFlags = -1;
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.rcdtv_cancel, 1);
        viewIndexMap.put(R.id.ibv_vip_password, 2);
        viewIndexMap.put(R.id.key_board_view, 3);
        viewIndexMap.put(R.id.tv_sure, 4);
    }

    public VipPasswordBinding(DataBindingComponent bindingComponent, View view) {
        // The views are mapped once and handed to the constructor below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexMap));
    }

    private VipPasswordBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        // Slots 2, 3, 1 and 4 supply the input box, keyboard, cancel view and sure text.
        super(bindingComponent, view, (SelfInputBoxView) objs[2], (SelfKeyBoardView) objs[3],
                (ResetCountDownTextView) objs[1], (TextView) objs[4]);
        final android.widget.FrameLayout flVIPPassword = (android.widget.FrameLayout)objs[0];
        flVIPPassword.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Written under the same monitor that executeBindings and hasPendingBindings take, so a
        // check and a clear cannot interleave.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole bind, because the layout has no expressions to apply.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables to bind; every id is accepted.
        switch (variableId) {
            default:
                return true;
        }
    }

}
