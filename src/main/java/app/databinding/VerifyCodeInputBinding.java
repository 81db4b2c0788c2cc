/*
 * Binds a verification code entry layout with a FrameLayout root and gives its input box,
 * keyboard, countdown and query views to the code-input base class. The constructor maps the views
 * by id, registers itself on the root and requests a first pass. No variables are bound, so a pass
 * only zeroes the flags that hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;

@SuppressWarnings("unchecked")
public final class VerifyCodeInputBinding extends CodeInputBaseBinding {
    /**
     * mapBindings places each listed id at the slot given here, and slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.rcdtv_cancel, 1);
        viewsWithIds.put(R.id.ibv_verify_code, 2);
        viewsWithIds.put(R.id.key_board_view, 3);
        viewsWithIds.put(R.id.tv_query, 4);
    }

    public VerifyCodeInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }
    private VerifyCodeInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to argument: input box 2, keyboard 3, countdown 1, query text 4, so the countdown
        // comes third even though it is slot 1.
        super(bindingComponent, root
            , (com.garsavel.kpos.view.SelfInputBoxView) bindings[2]
            , (com.garsavel.kpos.view.SelfKeyBoardView) bindings[3]
            , (com.garsavel.kpos.view.ResetCountDownTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // This tag is how the binding is found again from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // This replaces the all-ones initial value, set by the field initializer before
                // this body, with bit 0x1, so a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so each id is simply reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Marks the binding clean, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
