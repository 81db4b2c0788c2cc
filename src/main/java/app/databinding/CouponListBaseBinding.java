/*
 * Abstract binding base for the coupon choose screen. It exposes the empty-state frame, the bottom
 * action bar, the countdown cancel button, the coupon list, the coupon type selector and two text
 * buttons as final fields. A subclass finds the views and passes them to the constructor, which
 * stores them once. inflate loads the coupon choose layout and lets DataBindingUtil build the
 * matching binding subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.garsavel.kpos.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.view.ResetCountDownTextView;
import com.garsavel.kpos.view.SingleSelectView;

public abstract class CouponListBaseBinding extends ViewDataBinding {

    public final FrameLayout emptyCouponLayout;
    public final LinearLayout bottomLayout;
    public final ResetCountDownTextView cancelButton;
    public final RecyclerView couponListView;
    public final SingleSelectView couponTypeView;
    public final TextView confirmText;
    public final TextView noUseCouponText;

    /**
     * 0 observable local fields are registered. Each view is stored as given, without a null
     * check.
     */
    public CouponListBaseBinding(Object o, View root, FrameLayout emptyCouponLayout, LinearLayout bottomLayout, ResetCountDownTextView cancelButton, RecyclerView couponListView, SingleSelectView couponTypeView, TextView confirmText, TextView noUseCouponText) {
        super(o, root, 0);
        this.emptyCouponLayout = emptyCouponLayout;
        this.bottomLayout = bottomLayout;
        this.cancelButton = cancelButton;
        this.couponListView = couponListView;
        this.couponTypeView = couponTypeView;
        this.confirmText = confirmText;
        this.noUseCouponText = noUseCouponText;
    }

    public static final int layoutId = 0;

    /**
     * Casts the result to this base type. With attachToRoot true the inflated view is added to
     * root; with false, root is used only for layout params.
     */
    public static CouponListBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.self_coupon_choose_display, root, attachToRoot);
    }
}
