/*
 * Holds two LinearLayouts and three TextViews as final fields that a subclass fills once. There is
 * no static inflate, so a subclass constructor is the only way to build it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PayWayBaseBinding
extends ViewDataBinding {
    public final LinearLayout chooseCouponLayout;
    public final LinearLayout maxDiscountLayout;
    public final TextView maxDiscountText;
    public final TextView payNameText;
    public final TextView wayAmountText;

    public PayWayBaseBinding(Object object, View view, LinearLayout chooseCouponLayout, LinearLayout maxDiscountLayout, TextView maxDiscountText, TextView payNameText, TextView wayAmountText) {
        // 0 observable fields means no change listeners are registered.
        super(object, view, 0);
        this.chooseCouponLayout = chooseCouponLayout;
        this.maxDiscountLayout = maxDiscountLayout;
        this.maxDiscountText = maxDiscountText;
        this.payNameText = payNameText;
        this.wayAmountText = wayAmountText;
    }
}
