/*
 * Declares the final, non-null view fields that a subclass resolves from its layout and stores
 * them once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CouponTicketBaseBinding extends ViewDataBinding  {

    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final TextView cardCouponMoneyText;
    @NonNull
    public final TextView moneyUseText;
    @NonNull
    public final TextView productCardText;
    @NonNull
    public final TextView expireDateText;

    public CouponTicketBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        RelativeLayout containerLayout
        , TextView cardCouponMoneyText
        , TextView moneyUseText
        , TextView productCardText
        , TextView expireDateText
        ) {
        // The 0 means the base class tracks no observable local fields.
        super(_bindingComponent, _root, 0);
        // Each field is assigned exactly once here; because the fields are final, no view can be
        // swapped after construction.
        this.containerLayout = containerLayout;
        this.cardCouponMoneyText = cardCouponMoneyText;
        this.moneyUseText = moneyUseText;
        this.productCardText = productCardText;
        this.expireDateText = expireDateText;
    }
}
