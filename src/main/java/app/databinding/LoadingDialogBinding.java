/*
 * Binding for a loading dialog, built on ErrorBaseBinding. It calls the two-argument super
 * constructor first and only then runs mapBindings over three slots. The content layout and
 * description text are read into locals, and the tag on the root FrameLayout is cleared. The
 * binding is then stored on root before a first rebind is requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;

public final class LoadingDialogBinding extends ErrorBaseBinding {

    /**
     * Slot 1 is the content layout and slot 2 the description text; slot 0 is the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.ll_dialog_loading_content, 1);
        viewIds.put(R.id.tv_dialog_loading_desc, 2);
    }

    public LoadingDialogBinding(DataBindingComponent b, View root) {
        super(b, root);

        // 3 slots: the root plus the two mapped ids.
        Object[] bindings = ViewDataBinding.mapBindings(b, root, 3, null, viewIds);

        LinearLayout loadingContent = (LinearLayout) bindings[1];
        TextView loadingDescText = (TextView) bindings[2];

        ((FrameLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            // Marks the first bind as pending until executeBindings clears it.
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
        // Accepts any variable id and keeps nothing from obj.
        return true;
    }
}
