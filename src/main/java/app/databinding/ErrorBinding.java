/*
 * Binds a layout with a LinearLayout root and three id'd views. The public constructor has
 * mapBindings collect the root and those views into a four-slot array. The private constructor
 * checks their types, tags the root with this binding and schedules a first rebind. The only state
 * is a dirty flag: the constructor sets it and executeBindings clears it, and no variables are
 * stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.ResetCountDownTextView;

public final class ErrorBinding
extends ErrorBaseBinding {
    /**
     * Slot 0 is the root LinearLayout and ids fill slots 1 to 3, so mapBindings is asked for 4.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; after construction it is read and cleared under this
     * object's lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.tv_error, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.rcdtv_go_on_shopping, 3);
    }

    public ErrorBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private ErrorBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        super(dataBindingComponent, view);
        // 这些视图不保存为字段，只做类型转换
        ResetCountDownTextView goOnShoppingView = (ResetCountDownTextView)objectArray[3];
        TextView cancelView = (TextView)objectArray[2];
        TextView errorView = (TextView)objectArray[1];
        this.mDirtyFlags = -1;
        ((LinearLayout)objectArray[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings, which clears the flag set just above.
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
        // Reports every variable id as handled and stores nothing.
        return true;
    }
}
