/*
 * Binds a member code entry layout with a FrameLayout root and passes five views to the keyboard
 * query base: input box, keyboard, countdown, query text and title. Construction finds the views
 * by id, tags the root with this binding and schedules a first pass. With no variables,
 * executeBindings only clears the dirty flags, so hasPendingBindings turns false after that pass.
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
public final class VipCodeInputBinding extends KeyboardQueryBaseBinding {
    /**
     * The title takes slot 1 and the other ids follow; slot 0 is reserved for the root.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.rcdtv_cancel, 2);
        viewsWithIds.put(R.id.ibv_vip_code, 3);
        viewsWithIds.put(R.id.key_board_view, 4);
        viewsWithIds.put(R.id.tv_query, 5);
    }

    public VipCodeInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }
    private VipCodeInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to argument: input box 3, keyboard 4, countdown 2, query text 5 and title 1; the
        // title is passed last although it is the first slot.
        super(bindingComponent, root
            , (com.garsavel.kpos.view.SelfInputBoxView) bindings[3]
            , (com.garsavel.kpos.view.SelfKeyBoardView) bindings[4]
            , (com.garsavel.kpos.view.ResetCountDownTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // This makes the binding retrievable from its root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // The field initializer set all ones before this body runs, and this leaves only
                // bit 0x1 set.
                mDirtyFlags = 0x1L;
        }
        // hasPendingBindings reports true until this scheduled pass runs.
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
        // No variable exists to assign, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
