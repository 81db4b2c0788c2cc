/*
 * Binds a layout whose root is a RelativeLayout and hands its clear icon, name text and amount
 * text to the base class. Construction finds the views by id, tags the root with this binding and
 * requests a first pass. There are no bound variables, so each pass only clears the dirty flags,
 * and those flags are all that hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;

@SuppressWarnings("unchecked")
public final class BalanceChooseBinding extends BalanceBaseBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root, so
     * the ids start at 1.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.ll_item_balance_info, 1);
        viewsWithIds.put(R.id.tv_pay_name, 2);
        viewsWithIds.put(R.id.ll_balance_choose, 3);
        viewsWithIds.put(R.id.tv_way_amount, 4);
        viewsWithIds.put(R.id.iv_balance_clear, 5);
    }

    public BalanceChooseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }
    private BalanceChooseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the clear icon, slot 2 the name text and slot 4 the amount text, in the order
        // the base constructor expects.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Lets the root view be mapped back to this binding through the data-binding tag.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Field initializers run right after super and before this body, so this replaces
                // the all-ones starting value with the single bit 0x1.
                mDirtyFlags = 0x1L;
        }
        // Until the scheduled executeBindings runs, hasPendingBindings reports true.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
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
