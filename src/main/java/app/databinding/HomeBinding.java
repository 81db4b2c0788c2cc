/*
 * Maps a LinearLayout-rooted layout onto HomeBaseBinding's seven fields. mapBindings walks the
 * view tree once and puts each view found in sViewsWithIds at its slot. The private constructor
 * then casts the slots into the base constructor's order, tags the root with this binding and
 * requests one rebind. executeBindings only clears the dirty flag, so no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.BottomInfoView;
import com.youth.banner.Banner;

public final class HomeBinding
extends HomeBaseBinding {
    /**
     * The root LinearLayout is slot 0 and seven ids fill slots 1 to 7, so mapBindings is asked for 8.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-rebind marker: 1 after construction, 0 after executeBindings, read under the
     * object's lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.tv_reprint_last, 2);
        sViewsWithIds.put(R.id.tv_welcome, 3);
        sViewsWithIds.put(R.id.tv_go_to_shopping, 4);
        sViewsWithIds.put(R.id.tv_go_to_vip, 5);
        sViewsWithIds.put(R.id.iv_logo, 6);
        sViewsWithIds.put(R.id.biv_view, 7);
    }

    public HomeBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // Slots go by id, not by parameter order. bannerView takes slot 1 (banner), bottomInfoView
        // slot 7 (biv_view), logoImage slot 6, goToShoppingText slot 4 and welcomeText slot 3. Two
        // TextView slots swapped would still compile.
        super(dataBindingComponent, view, (Banner)objectArray[1], (BottomInfoView)objectArray[7], (ImageView)objectArray[6], (TextView)objectArray[4], (TextView)objectArray[5], (TextView)objectArray[2], (TextView)objectArray[3]);
        this.mDirtyFlags = -1;
        ((LinearLayout)objectArray[0]).setTag(null);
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
