/*
 * Binds the pay-code settle layout to PayWayBinding. Seven ids fill slots 1 to 7 of an 8-slot
 * array, with the root LinearLayout in slot 0. The private constructor passes six views up and
 * casts the ll_pay_code view in slot 4 only into a local. The base's payCodeLayout parameter
 * receives objs[1], the ll_back view. Construction ends with the root tag, dirty flag and rebind
 * request, and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.BottomInfoView;
import com.garsavel.kpos.view.PayTopInfoView;
import com.garsavel.kpos.view.ResetCountDownTextView;

public final class PayCodeBinding extends PayWayBinding {

    public long dirtyFlags = -1;
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.ll_back, 1);
        viewIndexMap.put(R.id.rcdtv_cancel_pay, 2);
        viewIndexMap.put(R.id.ptiv, 3);
        viewIndexMap.put(R.id.ll_pay_code, 4);
        viewIndexMap.put(R.id.iv_animate, 5);
        viewIndexMap.put(R.id.rv_pay_way, 6);
        viewIndexMap.put(R.id.biv_view, 7);
    }

    public PayCodeBinding(DataBindingComponent bindingComponent, View view) {
        // The views are mapped once and handed to the constructor below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIndexMap));
    }

    private PayCodeBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        // The base order is bottomInfo, animateImage, payCodeLayout, payTopInfo, cancelPayButton,
        // payWayList, taken from slots 7, 5, 1, 3, 2 and 6.
        super(bindingComponent, view, (BottomInfoView) objs[7], (ImageView) objs[5],
                (LinearLayout) objs[1], (PayTopInfoView) objs[3],
                (ResetCountDownTextView) objs[2], (RecyclerView) objs[6]);
        final LinearLayout llPayCode = (LinearLayout) objs[4];
        final android.widget.LinearLayout llContainer = (android.widget.LinearLayout)objs[0];
        llContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Marks the initial bind as pending before requestRebind schedules it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables to bind; every id is accepted.
        switch (variableId) {
            // Ignores the value and reports success for every id.
            default:
                return true;
        }
    }

}
