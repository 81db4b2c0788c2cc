/*
 * Binds a member information panel whose root is itself exposed as rootLayout, and passes the info
 * layout and six text views to the base class. The constructor maps the views by id, clears the
 * root's tag, registers itself and requests a first pass. No variables are bound, so
 * executeBindings only clears the flags that hasPendingBindings tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;

@SuppressWarnings("unchecked")
public final class VipInfoBinding extends VipInfoBaseBinding {
    /**
     * Ids take slots 1 to 7, and the root occupies slot 0.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.ll_vip_info, 1);
        viewsWithIds.put(R.id.tv_vip_name, 2);
        viewsWithIds.put(R.id.tv_vip_no, 3);
        viewsWithIds.put(R.id.tv_vip_category_name, 4);
        viewsWithIds.put(R.id.tv_vip_phone, 5);
        viewsWithIds.put(R.id.tv_vip_balance, 6);
        viewsWithIds.put(R.id.tv_vip_integral, 7);
    }

    public VipInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }
    private VipInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes rootLayout. The rest map as info layout 1, balance 6, category
        // 4, integral 7, name 2, number 3 and phone 5.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // rootLayout is the same view as slot 0, so this clears the root's tag just as the other
        // bindings do.
        this.rootLayout.setTag(null);
        // Storing this binding on the root lets the view be traced back to it.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // This replaces the all-ones field initializer, which has already run, with bit
                // 0x1, marking one pending pass.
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
        // Every id is reported as set because there is nothing to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass updates no views and only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
