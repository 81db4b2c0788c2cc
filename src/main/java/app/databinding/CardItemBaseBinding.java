/*
 * Abstract binding base for card item layouts. It holds the root RelativeLayout and five text
 * views as final fields, set once by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardItemBaseBinding extends ViewDataBinding {

    public final TextView couponMoneyText;
    public final TextView expireDateText;
    public final TextView moneyUseText;
    public final TextView productCardText;
    public final TextView reasonText;

    public final RelativeLayout rootLayout;

    /**
     * Passes 0 observable local fields to ViewDataBinding. Each argument is stored unchanged, with
     * no null check.
     */
    public CardItemBaseBinding(Object o, View root, RelativeLayout rootLayout, TextView couponMoneyText, TextView expireDateText, TextView moneyUseText, TextView productCardText,
                                  TextView reasonText) {
        super(o, root, 0);
        this.rootLayout = rootLayout;

        this.couponMoneyText = couponMoneyText;
        this.expireDateText = expireDateText;
        this.moneyUseText = moneyUseText;
        this.productCardText = productCardText;
        this.reasonText = reasonText;
    }
}
