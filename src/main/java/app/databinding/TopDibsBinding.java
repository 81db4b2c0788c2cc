/*
 * Binds a layout with a count text and two amount views to TopDibsBindingBase. Three ids fill
 * slots 1 to 3 of a 4-slot array, with the root LinearLayout in slot 0. The constructor passes the
 * two amount views and the count text up, then tags the root with this binding, sets the dirty
 * flag and requests the first rebind, which only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.LrTextView;

public final class TopDibsBinding extends TopDibsBindingBase {

    public long dirtyFlags = -1;
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.tv_top_count_info, 1);
        viewIndexMap.put(R.id.lr_tv_top_dibs_amt, 2);
        viewIndexMap.put(R.id.lr_tv_top_promote_money, 3);
    }

    public TopDibsBinding(DataBindingComponent bindingComponent, View view) {
        // The views are mapped once and handed to the constructor below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndexMap));
    }

    private TopDibsBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        // Slots 2, 3 and 1 match the base order: amount, promote money, count info.
        super(bindingComponent, view,
                (LrTextView) objs[2],
                (LrTextView) objs[3],
                (TextView) objs[1]);
        final android.widget.LinearLayout llTopInfo = (android.widget.LinearLayout)objs[0];
        llTopInfo.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Pending until executeBindings resets it to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables to bind; every id is accepted.
        switch (variableId) {
            // Every id succeeds, and the value is not stored.
            default:
                return true;
        }
    }

}
