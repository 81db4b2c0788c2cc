/*
 * Binding for a checkable name row. The static table gives the name text slot 1 and the check icon
 * slot 2, and mapBindings fills a three-slot array. Only the root RelativeLayout reaches the
 * NameItemBaseBinding field; the other two views stay local to the constructor. Construction ends
 * by tagging the root with this binding and requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;

public final class CheckableItemBinding extends NameItemBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.tv_name, 1);
        viewIds.put(R.id.iv_check, 2);
    }

    public CheckableItemBinding(DataBindingComponent b, View root) {
        // 3 slots: the root in slot 0, the name in slot 1 and the check icon in slot 2.
        this(b, root, ViewDataBinding.mapBindings(b, root, 3, null, viewIds));
    }

    private CheckableItemBinding(DataBindingComponent b, View root, Object[] bindings) {
        super(b,
                root,

                (RelativeLayout) bindings[0]

        );

        ImageView checkIcon = (ImageView) bindings[2];
        TextView nameText = (TextView) bindings[1];

        // Removes the tag that mapBindings relied on to locate the root.
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            // Marks the initial bind as pending. hasPendingBindings returns true until
            // executeBindings sets the flags to 0.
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
        // Any variable id is accepted and obj is dropped.
        return true;
    }
}
