/*
 * Resolves the four views of one layout into the GoodsItemBaseBinding fields and registers itself
 * on the root view. It marks one pending bind at construction. executeBindings only clears that
 * mark, and setVariable stores nothing, so item text is set by callers through the fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;

public final class GoodsItemBinding extends GoodsItemBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_goods, 1);
        sViewsWithIds.put(R.id.tv_goods_name, 2);
        sViewsWithIds.put(R.id.tv_goods_price_unit, 3);
    }

    public GoodsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then ll_goods, tv_goods_name and tv_goods_price_unit at 1 to
        // 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private GoodsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 is passed second as containerLayout, and ll_goods at slot 1 is passed
        // first as goodsLayout.
        super(bindingComponent, root
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                );
        // containerLayout is the root, so this clears the root view's binding tag.
        this.containerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // One bit stands for the initial bind that requestRebind will clear.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // A nonzero flag value means executeBindings has not yet run since the last
                // change.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Answers true for any id and discards the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
