/*
 * Resolves the message text view of one layout into LoadingBaseBinding and registers itself on the
 * root view. The content layout is mapped too, but only into a local. One pending bind is marked
 * and scheduled at construction. executeBindings only clears it, so callers set the message
 * through messageText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;

public final class LoadingDialogBinding2 extends LoadingBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_dialog_loading_content, 1);
        sViewsWithIds.put(R.id.tv_dialog_loading_desc, 2);
    }

    public LoadingDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the FrameLayout root at 0, ll_dialog_loading_content at 1 and
        // tv_dialog_loading_desc at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LoadingDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, tv_dialog_loading_desc, becomes messageText.
        super(bindingComponent, root
                , (TextView) bindings[2]
                );
        // bound view without a field of its own
        LinearLayout contentLayout = (LinearLayout) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0 marks the initial bind; the field initializer had set every bit before
                // this body ran.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole bind; no view is touched.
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
