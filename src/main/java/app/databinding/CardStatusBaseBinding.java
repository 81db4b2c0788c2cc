/*
 * Abstract binding base for card layouts that show a status icon. It stores the icon, the root
 * RelativeLayout and four text views as final fields, set once from the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardStatusBaseBinding extends ViewDataBinding {

    public final ImageView statusIcon;

    public final RelativeLayout rootLayout;

    public final TextView couponMoneyText;
    public final TextView expireDateText;
    public final TextView moneyUseText;
    public final TextView productCardText;

    /**
     * 0 is passed as the number of observable local fields. The arguments are kept as given,
     * without null checks.
     */
    public CardStatusBaseBinding(Object o, View root, ImageView statusIcon, RelativeLayout rootLayout, TextView couponMoneyText, TextView expireDateText, TextView moneyUseText,
                                    TextView productCardText) {
        super(o, root, 0);
        this.statusIcon = statusIcon;

        this.rootLayout = rootLayout;

        this.couponMoneyText = couponMoneyText;
        this.expireDateText = expireDateText;
        this.moneyUseText = moneyUseText;
        this.productCardText = productCardText;
    }
}
