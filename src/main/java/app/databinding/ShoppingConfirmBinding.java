/*
 * Resolves four views of one layout, including an LrTextView and a countdown view, passes them to
 * LrInfoDialogBaseBinding, and registers itself on the root view. One pending bind is marked and
 * scheduled at construction. executeBindings only clears it, and setVariable stores nothing, so
 * callers set content on the views directly.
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
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.view.ResetCountDownTextView;

public final class ShoppingConfirmBinding extends LrInfoDialogBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.lr_tv_price_unit, 2);
        sViewsWithIds.put(R.id.rcdtv_go_on_shopping, 3);
        sViewsWithIds.put(R.id.tv_sure, 4);
    }

    public ShoppingConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the LinearLayout root at 0 and tv_name, lr_tv_price_unit,
        // rcdtv_go_on_shopping and tv_sure at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ShoppingConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the superclass parameter order, not slot order: lr_tv_price_unit at slot 2 goes
        // first, the countdown at slot 3 second, tv_name at slot 1 third and tv_sure at slot 4
        // last.
        super(bindingComponent, root
                , (LrTextView) bindings[2]
                , (ResetCountDownTextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                );
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0 stands for the initial bind; the field initializer had set all 64 bits
                // before this body ran.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // A nonzero value, including the initial all-ones value, reports a pending bind.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is answered with true, and nothing is kept.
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
