/*
 * Binds a payment channel item with a LinearLayout root and passes its icon, name and tip views to
 * the base class. The constructor maps the views by id, registers itself on the root and requests
 * a first pass. There are no variables, so each pass only clears the flags that hasPendingBindings
 * reads.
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
public final class PayChannelBinding2 extends PayChannelBaseBinding2 {
    /**
     * Ids take slots 1 to 3 because slot 0 of the bindings array is always the root.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.iv_pay_ic, 1);
        viewsWithIds.put(R.id.tv_pay_name, 2);
        viewsWithIds.put(R.id.tv_pay_tip, 3);
    }

    public PayChannelBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }
    private PayChannelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slot order matches the argument order: icon 1, name 2, tip 3.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // This tag lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // This overrides the all-ones initializer, which runs before this body, with bit
                // 0x1, so one pass is pending.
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
        // No variables exist, and every id yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass only resets the flags, and afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
