/*
 * Binds a payment result screen with a FrameLayout root and hands ten located views to its
 * superclass. The constructor finds the views by id, tags the root with this binding and requests
 * a first pass. No variables are bound, so executeBindings only clears the dirty flags, and
 * hasPendingBindings is true only while those flags are nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;

@SuppressWarnings("unchecked")
public final class PayResultBinding extends PayDetailBaseBinding {
    /**
     * Slots 1 to 10 come from these ids, and slot 0 belongs to the root.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.ll_back, 1);
        viewsWithIds.put(R.id.tv_manager, 2);
        viewsWithIds.put(R.id.tv_reason_title, 3);
        viewsWithIds.put(R.id.tv_reason, 4);
        viewsWithIds.put(R.id.ptiv, 5);
        viewsWithIds.put(R.id.tv_need_help, 6);
        viewsWithIds.put(R.id.tv_query_result, 7);
        viewsWithIds.put(R.id.tv_pay_fail, 8);
        viewsWithIds.put(R.id.tv_pay_success, 9);
        viewsWithIds.put(R.id.biv_view, 10);
    }

    public PayResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewsWithIds));
    }
    private PayResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: bottom info (10), back layout (1), top info (5),
        // manager (2), need-help (6), pay-fail (8), pay-success (9), query-result (7), reason (4)
        // and reason title (3).
        super(bindingComponent, root
            , (com.garsavel.kpos.view.BottomInfoView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (com.garsavel.kpos.view.PayTopInfoView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Registering on the root under the data-binding tag makes this instance retrievable from
        // the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // By this point the field initializer has run and set all ones, and this leaves
                // only bit 0x1 set.
                mDirtyFlags = 0x1L;
        }
        // Until the scheduled pass runs, hasPendingBindings reports true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variable id is accepted as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view here depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
