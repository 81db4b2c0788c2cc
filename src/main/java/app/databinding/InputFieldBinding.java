/*
 * Binds an input-field layout with a LinearLayout root and supplies six located views to the base
 * class. The constructor finds the views by id, clears the root's tag, registers itself on the
 * root and requests a first pass. No variables exist, so executeBindings only clears the flag word
 * that hasPendingBindings tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;

@SuppressWarnings("unchecked")
public final class InputFieldBinding extends InputFieldBaseBinding {
    /**
     * Ids map to slots 1 to 6, and mapBindings reserves slot 0 for the root.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.iv_left_icon, 1);
        viewsWithIds.put(R.id.et_input, 2);
        viewsWithIds.put(R.id.iv_input_clear, 3);
        viewsWithIds.put(R.id.tv_right, 4);
        viewsWithIds.put(R.id.view_line, 5);
        viewsWithIds.put(R.id.tv_error, 6);
    }

    public InputFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root plus six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }
    private InputFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so the view can later be traced back to it.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // The field initializer has already set all ones, and this narrows the flags to
                // bit 0x1, so exactly one pending pass is recorded.
                mDirtyFlags = 0x1L;
        }
        // hasPendingBindings stays true until the scheduled pass clears the flags.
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
        // With nothing to assign, every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass has no views to update and only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
