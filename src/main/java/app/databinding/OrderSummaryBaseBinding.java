/*
 * Declares the seven views of the self_pay_success_display layout, along with an abstract
 * setSummary hook, and inflates that layout through DataBindingUtil. A subclass resolves the views
 * and passes them to the constructor, which stores each in a final, non-null field. Callers then
 * use the fields and setSummary on whichever concrete subclass DataBindingUtil returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.garsavel.kpos.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.view.BottomInfoView;
import com.garsavel.kpos.view.ResetCountDownTextView;

public abstract class OrderSummaryBaseBinding extends ViewDataBinding  {

    public static final int DEFAULT_VALUE;
    static {
        // Assigned in a static block, so it is not a compile-time constant and is read at run
        // time.
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final BottomInfoView bottomInfoView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RelativeLayout promotePriceLayout;
    @NonNull
    public final ResetCountDownTextView againCountDownView;
    @NonNull
    public final TextView totalGoodsText;
    @NonNull
    public final TextView promotePriceText;
    @NonNull
    public final TextView totalPaymentText;

    public OrderSummaryBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        BottomInfoView bottomInfoView
        , ImageView iconImage
        , RelativeLayout promotePriceLayout
        , ResetCountDownTextView againCountDownView
        , TextView totalGoodsText
        , TextView promotePriceText
        , TextView totalPaymentText
        ) {
        // Zero observable local fields are tracked by the base class.
        super(_bindingComponent, _root, 0);
        this.bottomInfoView = bottomInfoView;
        this.iconImage = iconImage;
        this.promotePriceLayout = promotePriceLayout;
        this.againCountDownView = againCountDownView;
        this.totalGoodsText = totalGoodsText;
        this.promotePriceText = promotePriceText;
        this.totalPaymentText = totalPaymentText;
    }

    /**
     * Every concrete subclass must supply a body; it takes no arguments and returns nothing.
     */
    public abstract void setSummary();

    public static OrderSummaryBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is cast to this type at the call, so the binding class mapped to
        // self_pay_success_display must extend it, or a ClassCastException is thrown.
        return DataBindingUtil.inflate(inflater, R.layout.self_pay_success_display, root, attachToRoot);
    }
}
