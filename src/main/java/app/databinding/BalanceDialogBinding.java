/*
 * Concrete binding for the balance dialog. The static table maps each child view id to a slot
 * index, and mapBindings fills a six-slot array from the inflated tree. The private constructor
 * hands slots 1 to 5 to the base class fields. No variables are bound, so a rebind only clears the
 * dirty flag.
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

public final class BalanceDialogBinding extends BalanceDialogBaseBinding {

    /**
     * Maps view ids to slot indexes in the array that mapBindings returns. Slot 0 holds the root
     * layout, so ids start at 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Bit set of pending changes. It starts at -1 (all bits set) and the constructor sets it to 1,
     * so a fresh binding reports pending work until executeBindings runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.tv_recharge_balance, 2);
        viewIds.put(R.id.tv_earn_balance, 3);
        viewIds.put(R.id.tv_cash_balance, 4);
        viewIds.put(R.id.rcdtv_cancel, 5);
    }

    public BalanceDialogBinding(DataBindingComponent b, View root) {
        // 6 is the slot count: the root layout plus the five ids in viewIds.
        this(b, root, ViewDataBinding.mapBindings(b, root, 6, null, viewIds));
    }

    private BalanceDialogBinding(DataBindingComponent b, View root, Object[] bindings) {
        super(b,
                root,

                (ResetCountDownTextView) bindings[5],

                (TextView) bindings[4],

                (TextView) bindings[3],

                (TextView) bindings[2],

                (TextView) bindings[1]

        );

        ((LinearLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view under the dataBinding key, which is how
        // DataBindingUtil.getBinding finds it later.
        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            dirtyFlags = 1L;
        }

        // Schedules a rebind. With dirtyFlags at 1, hasPendingBindings stays true until
        // executeBindings resets it to 0.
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
