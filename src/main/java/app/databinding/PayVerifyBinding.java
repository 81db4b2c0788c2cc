/*
 * Binding for the pay verify screen, built on InputKeyboardBaseBinding. The static table maps nine
 * ids to slots 1 to 9, and mapBindings fills ten slots. The private constructor passes eight views
 * to the base in its parameter order, while the center title text stays local. Unlike the other
 * bindings here, setVariable accepts only variable id 3, cast to PayTopInfoBean, and returns false
 * for any other id. executeBindings and refreshViews change no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.PayTopInfoBean;
import com.garsavel.kpos.view.SelfInputBoxView;
import com.garsavel.kpos.view.SelfKeyBoardView;

public final class PayVerifyBinding extends InputKeyboardBaseBinding {

    /**
     * Slot 0 is the root RelativeLayout; the input box is slot 7 and the keyboard slot 8.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.ll_back, 1);
        viewIds.put(R.id.tv_center_title, 2);
        viewIds.put(R.id.tv_total_goods, 3);
        viewIds.put(R.id.tv_total_payment, 4);
        viewIds.put(R.id.ll_promote_price, 5);
        viewIds.put(R.id.tv_promote_price, 6);
        viewIds.put(R.id.ibv_verify_code, 7);
        viewIds.put(R.id.key_board_view, 8);
        viewIds.put(R.id.tv_confirm, 9);
    }

    public PayVerifyBinding(DataBindingComponent b, View root) {
        // 10 slots: the root plus nine ids.
        this(b, root, ViewDataBinding.mapBindings(b, root, 10, null, viewIds));
    }

    private PayVerifyBinding(DataBindingComponent b, View root, Object[] bindings) {
        // The base constructor takes input box, keyboard, back layout, promote price layout,
        // confirm, promote price text, total goods and total payment in that order. These are
        // slots 7, 8, 1, 5, 9, 6, 3 and 4.
        super(b,
                root,

                (SelfInputBoxView) bindings[7],

                (SelfKeyBoardView) bindings[8],

                (LinearLayout) bindings[1],

                (LinearLayout) bindings[5],

                (TextView) bindings[9],

                (TextView) bindings[6],

                (TextView) bindings[3],

                (TextView) bindings[4]

        );

        TextView centerTitleText = (TextView) bindings[2];

        ((RelativeLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            // Sets bit 1 (value 2) rather than bit 0. Any nonzero value keeps hasPendingBindings
            // true until executeBindings clears it.
            dirtyFlags = 1L << 1;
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
        boolean result;

        // Only id 3 is handled. For example, setVariable(3, bean) returns true and setVariable(5,
        // bean) returns false.
        switch (variable) {
            case 3:
                // The cast throws ClassCastException when obj is not a PayTopInfoBean, but null
                // passes the cast.
                PayTopInfoBean payInfo = (PayTopInfoBean) obj;
                result = true;
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Implements the base hook with no action, so calls made through InputKeyboardBaseBinding
     * leave the views as they are.
     */
    @Override
    public final void refreshViews() {
    }
}
