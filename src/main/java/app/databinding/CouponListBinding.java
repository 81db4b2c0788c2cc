/*
 * Concrete binding for the coupon choose screen. The static table assigns slots 1 to 8 to the
 * cancel button, type selector, list, empty layout, empty description, bottom bar and two text
 * buttons. mapBindings fills a nine-slot array, and the private constructor hands seven of those
 * views to CouponListBaseBinding in its parameter order. The empty description text is read into a
 * local only. No variables are bound, so a rebind just clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.ResetCountDownTextView;
import com.garsavel.kpos.view.SingleSelectView;

public final class CouponListBinding extends CouponListBaseBinding {

    /**
     * Slot indexes start at 1 because slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.rcdtv_cancel, 1);
        viewIds.put(R.id.rv_coupon_type, 2);
        viewIds.put(R.id.rv_coupon_list, 3);
        viewIds.put(R.id.layout_empty_coupon, 4);
        viewIds.put(R.id.tv_empty_desc, 5);
        viewIds.put(R.id.ll_bottom_operate, 6);
        viewIds.put(R.id.tv_no_use_coupon, 7);
        viewIds.put(R.id.tv_confirm, 8);
    }

    public CouponListBinding(DataBindingComponent b, View root) {
        // 9 slots: the root plus eight mapped ids.
        this(b, root, ViewDataBinding.mapBindings(b, root, 9, null, viewIds));
    }

    private CouponListBinding(DataBindingComponent b, View root, Object[] bindings) {
        // Argument order follows the base constructor, not the table: slots 4, 6, 1, 3, 2, 8 and
        // 7.
        super(b,
                root,

                (FrameLayout) bindings[4],

                (LinearLayout) bindings[6],

                (ResetCountDownTextView) bindings[1],

                (RecyclerView) bindings[3],

                (SingleSelectView) bindings[2],

                (TextView) bindings[8],

                (TextView) bindings[7]

        );

        TextView emptyDescText = (TextView) bindings[5];

        ((LinearLayout) bindings[0]).setTag(null);

        // Lets DataBindingUtil.getBinding return this object for root.
        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            // Marks the initial bind as pending until executeBindings resets the flags to 0.
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variable, Object obj) {
        // Returns true for every variable id; obj is not stored.
        return true;
    }
}
