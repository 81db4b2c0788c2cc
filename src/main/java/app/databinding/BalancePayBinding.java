/*
 * Keeps typed references to the views of one layout and registers itself on the root view so the
 * data binding library can find it. The constructor collects views into a slot array through
 * sViewsWithIds and passes six of them to ListDialogBaseBinding. It then sets one dirty bit and
 * schedules a rebind. executeBindings only clears that bit, so view content is set by callers
 * through the inherited fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.ResetCountDownTextView;

public final class BalancePayBinding extends ListDialogBaseBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is not listed here
     * and holds the layout root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_main_balance, 1);
        sViewsWithIds.put(R.id.rv_pay_balance, 2);
        sViewsWithIds.put(R.id.view_divider, 3);
        sViewsWithIds.put(R.id.rl_total, 4);
        sViewsWithIds.put(R.id.tv_unable_info, 5);
        sViewsWithIds.put(R.id.tv_total_amt, 6);
        sViewsWithIds.put(R.id.tv_unable_info2, 7);
        sViewsWithIds.put(R.id.rcdtv_cancel, 8);
    }

    public BalancePayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, and each id lands at its mapped index, so rcdtv_cancel
        // lands at 8, the highest index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private BalancePayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the ListDialogBaseBinding parameter order, not slot order: slot 8 is
        // passed second and slot 2 third.
        super(bindingComponent, root
                , (LinearLayout) bindings[1]
                , (ResetCountDownTextView) bindings[8]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                );
        // bound views without a field of their own
        RelativeLayout totalLayout = (RelativeLayout) bindings[4];
        View dividerView = (View) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stored under R.id.dataBinding so that DataBindingUtil.getBinding(root) returns this
        // binding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Field initializers have already set every bit; narrowing to bit 0 leaves exactly
                // one pending bind for requestRebind to clear.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it.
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
