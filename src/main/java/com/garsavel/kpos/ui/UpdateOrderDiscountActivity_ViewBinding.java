/*
 * Each required view of the discount dialog is found by id, cast to the type of the activity field
 * it fills, and stored in that field. findRequiredView and castView fail at construction if an id
 * is missing or a view has the wrong type, and the quoted description names the field and method
 * in that failure. The constructor runs once per binding and unbind undoes it at most once: unbind
 * nulls the target before anything else, so a second call throws instead of touching fields that
 * are already cleared.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import butterknife.internal.Utils;

/**
 * Binds the views of an UpdateOrderDiscountActivity and sends four views' clicks to its
 * onViewClicked. unbind() undoes all of this.
 */
public class UpdateOrderDiscountActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here is how unbind detects that it has
     * already run.
     */
    public UpdateOrderDiscountActivity target;
    /**
     * These four clickable views are kept so that unbind() can detach their listeners after the
     * target's fields are cleared.
     */
    public View adjustPointsView;
    public View adjustChangeView;
    public View cancelView;
    public View confirmView;

    public UpdateOrderDiscountActivity_ViewBinding(UpdateOrderDiscountActivity target, View source) {
        this.target = target;
        target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
        // The description names both the field and the click method, so a failure on this id
        // reports both places that depend on the view.
        View view = Utils.findRequiredView(source, R.id.tk_tv_adjust_points, "field 'tkTvAdjustPoints' and method 'onViewClicked'");
        target.tkTvAdjustPoints = Utils.castView(view, R.id.tk_tv_adjust_points, "field 'tkTvAdjustPoints'", TkTextView.class);
        // The uncast View is stored because unbind needs it after target.tkTvAdjustPoints has been
        // set to null.
        this.adjustPointsView = view;
        // Each of the four clickable views gets its own listener instance holding the target, but
        // all four forward to the same onViewClicked, which receives the clicked View.
        view.setOnClickListener(new AdjustPointsClickListener(target));
        View view2 = Utils.findRequiredView(source, R.id.tk_tv_adjust_change, "field 'tkTvAdjustChange' and method 'onViewClicked'");
        target.tkTvAdjustChange = Utils.castView(view2, R.id.tk_tv_adjust_change, "field 'tkTvAdjustChange'", TkTextView.class);
        this.adjustChangeView = view2;
        view2.setOnClickListener(new AdjustChangeClickListener(target));
        target.tvNeedAmt = Utils.castView(Utils.findRequiredView(source, R.id.tv_need_amt, "field 'tvNeedAmt'"), R.id.tv_need_amt, "field 'tvNeedAmt'", TextView.class);
        target.tvOrderDiscountName = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_discount_name, "field 'tvOrderDiscountName'"), R.id.tv_order_discount_name, "field 'tvOrderDiscountName'", TextView.class);
        target.textDiscountAmt = Utils.castView(Utils.findRequiredView(source, R.id.text_discount_amt, "field 'textDiscountAmt'"), R.id.text_discount_amt, "field 'textDiscountAmt'", TextView.class);
        target.tvDiscountAmt = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount_amt, "field 'tvDiscountAmt'"), R.id.tv_discount_amt, "field 'tvDiscountAmt'", TextView.class);
        target.llOrderDiscount = Utils.castView(Utils.findRequiredView(source, R.id.ll_order_discount, "field 'llOrderDiscount'"), R.id.ll_order_discount, "field 'llOrderDiscount'", LinearLayout.class);
        target.etOrderDiscount = Utils.castView(Utils.findRequiredView(source, R.id.et_order_discount, "field 'etOrderDiscount'"), R.id.et_order_discount, "field 'etOrderDiscount'", EditText.class);
        target.tvOrderDiscountSymbol = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_discount_symbol, "field 'tvOrderDiscountSymbol'"), R.id.tv_order_discount_symbol, "field 'tvOrderDiscountSymbol'", TextView.class);
        target.tvErrorTip = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_tip, "field 'tvErrorTip'"), R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        target.llFunctionK = Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
        target.tkTvCancel = Utils.castView(view3, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
        this.cancelView = view3;
        // Same pattern as the two adjust views: keep the raw view for unbind, then attach a
        // listener that forwards to onViewClicked.
        view3.setOnClickListener(new UpdateOrderDiscountActivity_ViewBinding$CancelClickListener(target));
        View view4 = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
        target.tkTvConfirm = Utils.castView(view4, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        this.confirmView = view4;
        view4.setOnClickListener(new UpdateOrderDiscountActivity_ViewBinding$ConfirmClickListener(target));
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        UpdateOrderDiscountActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so even if a later step throws, a repeated call
        // fails with the clear message above.
        this.target = null;
        target.dtvTitle = null;
        target.tkTvAdjustPoints = null;
        target.tkTvAdjustChange = null;
        target.tvNeedAmt = null;
        target.tvOrderDiscountName = null;
        target.textDiscountAmt = null;
        target.tvDiscountAmt = null;
        target.llOrderDiscount = null;
        target.etOrderDiscount = null;
        target.tvOrderDiscountSymbol = null;
        target.tvErrorTip = null;
        target.hkvKeyboard = null;
        target.llFunctionK = null;
        target.tkTvCancel = null;
        target.tkTvConfirm = null;
        // Each listener holds a reference to the activity, so detaching it from the view removes
        // the view's path back to the activity before this binding drops the view.
        this.adjustPointsView.setOnClickListener(null);
        this.adjustPointsView = null;
        this.adjustChangeView.setOnClickListener(null);
        this.adjustChangeView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
