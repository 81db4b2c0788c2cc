/*
 * Fills PayProgressBaseBinding from a FrameLayout-rooted layout. mapBindings collects the root
 * plus seven id'd views into eight slots, and six of them become base fields. The constructor then
 * attaches itself to the root view and schedules a rebind. executeBindings only resets the dirty
 * flag, so nothing is written to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.BottomInfoView;
import com.garsavel.kpos.view.PayTopInfoView;

public final class PayProgressBinding
extends PayProgressBaseBinding {
    /**
     * The root FrameLayout is slot 0 and seven ids fill slots 1 to 7, so mapBindings is asked for 8.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Set to 1 by the constructor and back to 0 by executeBindings; hasPendingBindings reports it.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.tv_manager, 1);
        sViewsWithIds.put(R.id.ptiv, 2);
        sViewsWithIds.put(R.id.ll_progress, 3);
        sViewsWithIds.put(R.id.pb_progress, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_time_count, 6);
        sViewsWithIds.put(R.id.biv_view, 7);
    }

    public PayProgressBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private PayProgressBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // Slot order, not argument order, decides the fields. managerText is slot 1 (tv_manager),
        // payTopInfoView slot 2, progressLayout slot 3 (ll_progress, cast to FrameLayout),
        // timeText slot 5 and timeCountText slot 6.
        super(dataBindingComponent, view, (BottomInfoView)objectArray[7], (FrameLayout)objectArray[3], (PayTopInfoView)objectArray[2], (TextView)objectArray[1], (TextView)objectArray[5], (TextView)objectArray[6]);
        // 进度条不保存为字段，只做类型转换
        ProgressBar progressBar = (ProgressBar)objectArray[4];
        this.mDirtyFlags = -1;
        ((FrameLayout)objectArray[0]).setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can return it.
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
        return true;
    }
}
