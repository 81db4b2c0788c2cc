/*
 * Binding for a countdown dialog, built on ErrorBaseBinding. It calls the two-argument super
 * constructor, then maps four slots: the root LinearLayout, the title, the error text and the
 * countdown sure button, which are read into locals only. The root tag is cleared, the binding is
 * stored on root and a first rebind is requested. With no variables bound, executeBindings only
 * resets the dirty flag.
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

public final class ResetCountdownDialogBinding extends ErrorBaseBinding {

    /**
     * The title is slot 1, the error text slot 2 and the sure button slot 3; slot 0 is the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.tv_error, 2);
        viewIds.put(R.id.rcdtv_sure, 3);
    }

    public ResetCountdownDialogBinding(DataBindingComponent b, View root) {
        super(b, root);

        // The root plus the three mapped ids.
        final int NUM_BINDINGS = 4;
        Object[] bindings = ViewDataBinding.mapBindings(b, root, NUM_BINDINGS, null, viewIds);

        ResetCountDownTextView rcdtvSure = (ResetCountDownTextView) bindings[3];
        TextView tvError = (TextView) bindings[2];
        TextView tvTitle = (TextView) bindings[1];

        ((LinearLayout) bindings[0]).setTag(null);

        // Makes DataBindingUtil.getBinding(root) return this object.
        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variable, Object obj) {
        // Returns true for any variable id and keeps nothing from obj.
        return true;
    }
}
