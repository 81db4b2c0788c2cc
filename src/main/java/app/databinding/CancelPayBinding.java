/*
 * Resolves the five named views of one layout into the CancelPayBaseBinding fields and registers
 * itself on the root view. The constructor maps views to slots by id, passes them on in the base
 * class's parameter order, and marks one pending bind. executeBindings only clears that mark, and
 * setVariable stores nothing, so callers set view content through the fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.BottomInfoView;
import com.garsavel.kpos.view.PayTopInfoView;
import com.garsavel.kpos.view.ResetCountDownTextView;

public final class CancelPayBinding extends CancelPayBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcdtv_cancel_pay, 1);
        sViewsWithIds.put(R.id.tv_reason, 2);
        sViewsWithIds.put(R.id.ptiv, 3);
        sViewsWithIds.put(R.id.tv_pay_again, 4);
        sViewsWithIds.put(R.id.biv_view, 5);
    }

    public CancelPayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 for the FrameLayout root and 1 to 5 for the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CancelPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: biv_view at slot 5 is passed first as
        // bottomInfoView, and rcdtv_cancel_pay at slot 1 is passed third as cancelCountDownView.
        super(bindingComponent, root
                , (BottomInfoView) bindings[5]
                , (PayTopInfoView) bindings[3]
                , (ResetCountDownTextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                );
        ((FrameLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0 is the only flag in the mapping below and stands for the initial bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id while keeping nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
