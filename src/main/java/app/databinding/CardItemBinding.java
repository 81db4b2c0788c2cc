/*
 * Binding for a card item with a status icon, built on CardStatusBaseBinding. mapBindings fills
 * eight slots from the id table. The private constructor passes the icon, the root layout and four
 * text views to the base, and keeps the ticket container and card type text as locals. It then
 * tags the root with this binding and asks for a first rebind. executeBindings only resets the
 * pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;

public final class CardItemBinding extends CardStatusBaseBinding {

    /**
     * Uses the same ids as the coupon item table without the reason text, so the slots stop at 7.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.ll_ticket_container, 1);
        viewIds.put(R.id.tv_card_coupon_money, 2);
        viewIds.put(R.id.tv_money_use, 3);
        viewIds.put(R.id.tv_product_card, 4);
        viewIds.put(R.id.tv_card_type, 5);
        viewIds.put(R.id.tv_expire_date, 6);
        viewIds.put(R.id.iv_status, 7);
    }

    public CardItemBinding(DataBindingComponent b, View root) {
        // 8 slots: slot 0 for the root plus seven mapped ids.
        this(b, root, ViewDataBinding.mapBindings(b, root, 8, null, viewIds));
    }

    private CardItemBinding(DataBindingComponent b, View root, Object[] bindings) {
        // The base constructor takes status icon, root layout, coupon money, expire date, money
        // use and product card in that order. So the icon in slot 7 is passed first.
        super(b,
                root,

                (ImageView) bindings[7],

                (RelativeLayout) bindings[0],

                (TextView) bindings[2],

                (TextView) bindings[6],

                (TextView) bindings[3],

                (TextView) bindings[4]

        );

        LinearLayout ticketContainer = (LinearLayout) bindings[1];
        TextView cardTypeText = (TextView) bindings[5];

        // Clears the tag on the slot 0 root once mapBindings is done with it.
        rootLayout.setTag(null);

        // Registers this binding on root under the dataBinding key, so DataBindingUtil.getBinding
        // can return it.
        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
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
        // Returns true for every variable id without storing obj.
        return true;
    }
}
