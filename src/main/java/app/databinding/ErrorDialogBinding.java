/*
 * Binds the error dialog layout. Four ids map to slots 1 to 4, mapBindings fills a 5-slot array
 * with the root container in slot 0, and the private constructor casts each slot to its view type.
 * No view is passed to the base constructor, which takes only the component and the root view.
 * Construction tags the root with this binding, sets the dirty flag and requests a rebind;
 * executeBindings then just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.ResetCountDownTextView;

import dialog.DialogBindingBase;

public final class ErrorDialogBinding extends DialogBindingBase {

    public long dirtyFlags = -1;
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.tv_title, 1);
        viewIndexMap.put(R.id.tv_error, 2);
        viewIndexMap.put(R.id.rcdtv_sure, 3);
        viewIndexMap.put(R.id.tv_cancel, 4);
    }

    public ErrorDialogBinding(DataBindingComponent bindingComponent, View view) {
        // The views are mapped once and handed to the constructor below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexMap));
    }

    private ErrorDialogBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        super(bindingComponent, view);
        // These casts check each mapped view's type at construction. A layout whose view at one of
        // these ids has another type throws ClassCastException here.
        final ResetCountDownTextView rcdtvSure =
                (ResetCountDownTextView) objs[3];
        final TextView tvCancel = (TextView)objs[4];
        final TextView tvError = (TextView)objs[2];
        final TextView tvTitle = (TextView)objs[1];
        final android.widget.LinearLayout llContainer = (android.widget.LinearLayout)objs[0];
        // Clears the tag of the slot-0 container, which no id in viewIndexMap claims.
        llContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Schedules the first executeBindings, which resets dirtyFlags to 0.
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
            // The variable argument is ignored whatever its id.
            default:
                return true;
        }
    }

}
