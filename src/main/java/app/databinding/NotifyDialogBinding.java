/*
 * Binds a two-button notification dialog layout to CountdownBaseBinding. Five ids fill slots 1 to
 * 5 of a 6-slot array, with the root LinearLayout in slot 0. The constructor passes the two
 * buttons, the content and the title to the base, and keeps the picture view only as a local. It
 * then tags the root, sets the dirty flag and requests a rebind; executeBindings just clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.ResetCountDownTextView;

public final class NotifyDialogBinding extends CountdownBaseBinding {

    public long dirtyFlags = -1;
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.iv_notify_pic, 1);
        viewIndexMap.put(R.id.tv_notify_title, 2);
        viewIndexMap.put(R.id.tv_notify_content, 3);
        viewIndexMap.put(R.id.bt1_notify, 4);
        viewIndexMap.put(R.id.bt3_notify, 5);
    }

    public NotifyDialogBinding(DataBindingComponent bindingComponent, View view) {
        // The views are mapped once and handed to the constructor below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIndexMap));
    }

    private NotifyDialogBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        // bt1_notify in slot 4 goes in as a TextView and bt3_notify in slot 5 as a
        // ResetCountDownTextView. These casts must match the view classes in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, view, (TextView) objs[4], (ResetCountDownTextView) objs[5],
                (TextView) objs[3], (TextView) objs[2]);
        final android.widget.ImageView ivNotifyPic =
                (android.widget.ImageView) objs[1];
        final android.widget.LinearLayout llTopInfo = (android.widget.LinearLayout)objs[0];
        llTopInfo.setTag(null);
        // Stores this binding on the root view for DataBindingUtil lookups.
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the scheduled executeBindings clears the flag.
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
