/*
 * Fills VipBaseBinding from a FrameLayout-rooted layout. mapBindings walks the tree once, putting
 * the root in slot 0 and the thirteen id'd views in slots 1 to 13, and the private constructor
 * casts all thirteen into the base fields. It then records itself on the root view and requests a
 * rebind. executeBindings only clears the dirty flag, so no data reaches the views.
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

public final class VipBinding
extends VipBaseBinding {
    /**
     * The root FrameLayout is slot 0 and thirteen ids fill slots 1 to 13, so mapBindings is asked for 14.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-rebind flag: 1 from construction until executeBindings zeroes it under the object's
     * lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.rcdtv_cancel, 1);
        sViewsWithIds.put(R.id.tv_vip_name, 2);
        sViewsWithIds.put(R.id.tv_vip_no, 3);
        sViewsWithIds.put(R.id.tv_vip_type, 4);
        sViewsWithIds.put(R.id.tv_vip_phone, 5);
        sViewsWithIds.put(R.id.rv_vip_tags, 6);
        sViewsWithIds.put(R.id.ll_balance_info, 7);
        sViewsWithIds.put(R.id.tv_vip_balance, 8);
        sViewsWithIds.put(R.id.tv_vip_score, 9);
        sViewsWithIds.put(R.id.tv_total_coupons, 10);
        sViewsWithIds.put(R.id.rv_pay_way, 11);
        sViewsWithIds.put(R.id.ll_empty_view, 12);
        sViewsWithIds.put(R.id.tv_confirm, 13);
    }

    public VipBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, null, sViewsWithIds));
    }

    private VipBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // Arguments follow the base parameters, not the slots: balanceInfoLayout 7,
        // emptyViewLayout 12, cancelCountdownText 1 (rcdtv_cancel), payWayList 11, vipTagList 6
        // and confirmCountdownText 13 (tv_confirm). The TextViews follow as 10, 8, 2, 3, 5, 9, 4,
        // and seven TextView slots in a row mean a swap compiles silently.
        super(dataBindingComponent, view, (LinearLayout)objectArray[7], (LinearLayout)objectArray[12], (ResetCountDownTextView)objectArray[1], (RecyclerView)objectArray[11], (RecyclerView)objectArray[6], (ResetCountDownTextView)objectArray[13], (TextView)objectArray[10], (TextView)objectArray[8], (TextView)objectArray[2], (TextView)objectArray[3], (TextView)objectArray[5], (TextView)objectArray[9], (TextView)objectArray[4]);
        this.mDirtyFlags = -1;
        ((FrameLayout)objectArray[0]).setTag(null);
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
        // Accepts every variable id and keeps nothing.
        return true;
    }
}
