/*
 * Binds the base self-display page to UnattendedLayoutBinding. Four ids fill slots 1 to 4 of a
 * 5-slot array, with the root FrameLayout in slot 0. The constructor passes the content, loading
 * and unattended containers and the float view up. It then clears the root's tag, tags the root
 * with this binding, marks it dirty and requests a rebind, which only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.SelfUnattendedFloatView;

public final class UnattendedPageBinding extends UnattendedLayoutBinding {

    public long dirtyFlags = -1;
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.content_container, 1);
        viewIndexMap.put(R.id.fl_unattended, 2);
        viewIndexMap.put(R.id.fl_content_loading, 3);
        viewIndexMap.put(R.id.sufv_unattended, 4);
    }

    public UnattendedPageBinding(DataBindingComponent bindingComponent, View view) {
        // The views are mapped once and handed to the constructor below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexMap));
    }

    private UnattendedPageBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        // The base order content, loading, unattended, float view maps to slots 1, 3, 2 and 4.
        // fl_content_loading is slot 3 and fl_unattended is slot 2, so the two FrameLayout casts
        // must not be swapped.
        super(bindingComponent, view,
                (FrameLayout) objs[1],
                (FrameLayout) objs[3],
                (FrameLayout) objs[2],
                (SelfUnattendedFloatView) objs[4]);
        final android.widget.FrameLayout flUnattendedr = (android.widget.FrameLayout)objs[0];
        flUnattendedr.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Stays 1 until the scheduled executeBindings sets it to 0.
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
            default:
                return true;
        }
    }

}
