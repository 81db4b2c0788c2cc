/*
 * Binding for a name row with a divider. mapBindings fills three slots: the root RelativeLayout,
 * the name text and the divider. Only the root goes to NameItemBaseBinding. The divider is read as
 * a plain View, so any view type at that id fits the cast. The constructor then tags root with
 * this binding and requests the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;

public final class NameDividerItemBinding extends NameItemBaseBinding {

    /**
     * The name text is slot 1 and the divider slot 2; slot 0 is the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.tv_name, 1);
        viewIds.put(R.id.iv_divider, 2);
    }

    public NameDividerItemBinding(DataBindingComponent b, View root) {
        // 3 slots: root, name and divider.
        this(b, root, ViewDataBinding.mapBindings(b, root, 3, null, viewIds));
    }

    private NameDividerItemBinding(DataBindingComponent b, View root, Object[] bindings) {
        super(b,
                root,

                (RelativeLayout) bindings[0]

        );

        View dividerView = (View) bindings[2];
        TextView nameText = (TextView) bindings[1];

        // Clears the tag that mapBindings used to find slot 0.
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            // Marks the initial bind as pending until executeBindings sets the flags to 0.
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
        // Any variable id returns true; obj is not kept.
        return true;
    }
}
