/*
 * Maps the rescan countdown and manual-input text views of one layout, then registers itself on
 * the root view. Neither view is exposed as a field, since the superclass receives only the
 * component and root. One pending bind is marked and scheduled at construction, and
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.ResetCountDownTextView;

public final class ScanInputBinding extends ErrorBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_manual_input_bar_code, 1);
        sViewsWithIds.put(R.id.rcdtv_rescan, 2);
    }

    public ScanInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the LinearLayout root at 0, tv_manual_input_bar_code at 1 and rcdtv_rescan
        // at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ScanInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the component and root are passed up, so the two mapped views stay in the locals
        // below.
        super(bindingComponent, root);
        // bound views without a field of their own
        ResetCountDownTextView rescanView = (ResetCountDownTextView) bindings[2];
        // The casts still verify the view types: a view of another class at either id throws
        // ClassCastException during construction.
        TextView manualInputText = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // The all-ones value from the field initializer is narrowed to bit 0, the initial
                // bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit means executeBindings is still due.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as set and stores nothing.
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
