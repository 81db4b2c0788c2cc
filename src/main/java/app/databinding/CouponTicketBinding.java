/*
 * Resolves the views of one layout, passes the root and four text views to
 * CouponTicketBaseBinding, and registers itself on the root view. Three more mapped views are only
 * cast into locals. After construction, one pending bind is marked and scheduled. executeBindings
 * just clears that mark, and setVariable keeps nothing, so callers fill the views through the
 * inherited fields.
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

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.DottedLineView;

public final class CouponTicketBinding extends CouponTicketBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_ticket_container, 1);
        sViewsWithIds.put(R.id.tv_card_coupon_money, 2);
        sViewsWithIds.put(R.id.tv_money_use, 3);
        sViewsWithIds.put(R.id.tv_product_card, 4);
        sViewsWithIds.put(R.id.tv_expire_date, 5);
        sViewsWithIds.put(R.id.view_card_horizontal, 6);
        sViewsWithIds.put(R.id.ll_coupon_reason, 7);
    }

    public CouponTicketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root RelativeLayout, and 1 to 7 follow sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CouponTicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes containerLayout, and tv_card_coupon_money at slot 2 becomes
        // cardCouponMoneyText.
        super(bindingComponent, root
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                );
        // bound views without a field of their own
        LinearLayout couponReasonLayout = (LinearLayout) bindings[7];
        // These casts check the view types during construction: a view of another class at one of
        // these ids throws ClassCastException here.
        LinearLayout ticketContainerLayout = (LinearLayout) bindings[1];
        DottedLineView cardDividerView = (DottedLineView) bindings[6];
        // containerLayout is the root, so this clears the binding tag on the layout root.
        this.containerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // A single bit marks the initial bind, replacing the all-ones value set by the
                // field initializer.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Reads the flags under the same lock that the constructor and executeBindings
                // use.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, but no value is kept.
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
