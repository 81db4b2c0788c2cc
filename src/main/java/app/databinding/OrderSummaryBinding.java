/*
 * Resolves seven views of one layout into the OrderSummaryBaseBinding fields and registers itself
 * on the root view. It starts with dirty bit 1 set for the initial bind. setVariable recognizes
 * only variable id 3, but setSummary and executeBindings change no view. All content is therefore
 * set by callers through the fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.view.BottomInfoView;
import com.garsavel.kpos.view.ResetCountDownTextView;

public final class OrderSummaryBinding extends OrderSummaryBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_total_goods, 2);
        sViewsWithIds.put(R.id.ll_promote_price, 3);
        sViewsWithIds.put(R.id.tv_promote_price, 4);
        sViewsWithIds.put(R.id.tv_total_payment, 5);
        sViewsWithIds.put(R.id.rcdtv_again, 6);
        sViewsWithIds.put(R.id.biv_view, 7);
    }

    public OrderSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the FrameLayout root at 0 and the seven ids at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private OrderSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the base parameter order, biv_view at slot 7 goes first as bottomInfoView and
        // rcdtv_again at slot 6 goes fourth as againCountDownView.
        super(bindingComponent, root
                , (BottomInfoView) bindings[7]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[3]
                , (ResetCountDownTextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 1 marks the initial bind because bit 0 belongs to the summary variable in
                // the mapping below.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast throws ClassCastException when the object is of another type; null passes the
        // cast.
        if (3 == variableId) {
            // the summary is accepted but not bound to any view
            PayBean.PayChildBean summary = (PayBean.PayChildBean) variable;
        }
        else {
            // Any other id returns false, telling the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The abstract hook is overridden with an empty body, so calling it has no effect.
     */
    @Override
    public final void setSummary() {
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears both bits at once; no view is updated.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): summary
        flag 1 (0x2L): null
    flag mapping end*/
}
