/*
 * Binds a RelativeLayout-rooted layout to PayWayBaseBinding. The public constructor collects the
 * root and five id'd views with mapBindings. The private one casts them into the base fields, tags
 * the root with this binding and requests a rebind. The only state is the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;

public final class PayWayDiscountBinding
extends PayWayBaseBinding {
    /**
     * Slot 0 is the root RelativeLayout and ids fill slots 1 to 5, so mapBindings is asked for 6.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a rebind is pending; executeBindings sets it to 0 under the object's lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.tv_pay_name, 1);
        sViewsWithIds.put(R.id.ll_max_discount, 2);
        sViewsWithIds.put(R.id.tv_max_discount, 3);
        sViewsWithIds.put(R.id.ll_choose_coupon, 4);
        sViewsWithIds.put(R.id.tv_way_amount, 5);
    }

    public PayWayDiscountBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private PayWayDiscountBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // Arguments follow the base parameters, not the slot numbers: chooseCouponLayout is slot 4
        // (ll_choose_coupon), maxDiscountLayout slot 2, maxDiscountText slot 3, payNameText slot 1
        // and wayAmountText slot 5.
        super(dataBindingComponent, view, (LinearLayout)objectArray[4], (LinearLayout)objectArray[2], (TextView)objectArray[3], (TextView)objectArray[1], (TextView)objectArray[5]);
        this.mDirtyFlags = -1;
        ((RelativeLayout)objectArray[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int n, Object object) {
        // Returns true for every id without keeping the object.
        return true;
    }
}
