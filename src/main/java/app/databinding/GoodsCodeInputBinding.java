/*
 * Binds a goods-code entry layout with a FrameLayout root and passes its input box, keyboard,
 * countdown and query views to the superclass. The constructor maps the views by id, tags the root
 * with this binding and requests a first pass. No variables are bound, so a pass only resets the
 * dirty flags that hasPendingBindings checks.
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
public final class GoodsCodeInputBinding extends KeyboardBaseBinding {
    /**
     * Slot numbers start at 1 because mapBindings puts the root in slot 0.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.rcdtv_cancel, 1);
        viewsWithIds.put(R.id.ibv_goods_code, 2);
        viewsWithIds.put(R.id.key_board_view, 3);
        viewsWithIds.put(R.id.tv_query, 4);
    }

    public GoodsCodeInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots hold the root plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }
    private GoodsCodeInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed as input box (slot 2), keyboard (slot 3), countdown (slot 1) and query
        // text (slot 4), so the array order differs from the argument order.
        super(bindingComponent, root
            , (com.garsavel.kpos.view.SelfInputBoxView) bindings[2]
            , (com.garsavel.kpos.view.SelfKeyBoardView) bindings[3]
            , (com.garsavel.kpos.view.ResetCountDownTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Registering under the data-binding tag lets the root be resolved back to this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // This overwrites the all-ones field initializer, which has already run by this
                // point, with bit 0x1, so a pass is pending.
                mDirtyFlags = 0x1L;
        }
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
        // No variable is stored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole pass; afterwards hasPendingBindings returns false
            // until something sets a bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
