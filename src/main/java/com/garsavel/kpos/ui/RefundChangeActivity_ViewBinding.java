/*
 * Binds RefundChangeActivity's title, keyboard, function-key row, cancel and confirm buttons,
 * amount labels, input box and error label from an inflated view, and hooks listeners to cancel
 * and confirm. The constructor binds everything up front. unbind clears each field and detaches
 * both click listeners; a second unbind call throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import butterknife.internal.Utils;

public class RefundChangeActivity_ViewBinding implements Unbinder {
    public RefundChangeActivity target;

    /**
     * Hold the cancel and confirm views so unbind can remove their listeners.
     */
    public View cancelClickListener;
    public View confirmClickListener;

    /**
     * Every lookup fails if its id is absent from the layout or the view is not of the named
     * class, and the quoted text names the field in that failure. The cancel and confirm views are
     * looked up once and reused for the activity field, the stored reference and the listener.
     */
    public RefundChangeActivity_ViewBinding(RefundChangeActivity refundChangeActivity, View view) {
        this.target = refundChangeActivity;
        refundChangeActivity.dtvTitle = Utils.castView(Utils.findRequiredView(view, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
        refundChangeActivity.hkvKeyboard = Utils.castView(Utils.findRequiredView(view, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        refundChangeActivity.llFunctionK = Utils.castView(Utils.findRequiredView(view, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
        View binded2 = Utils.findRequiredView(view, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
        refundChangeActivity.tkTvCancel = Utils.castView(binded2, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
        this.cancelClickListener = binded2;
        binded2.setOnClickListener(new RefundChangeActivity_ViewBinding$CancelClickListener(refundChangeActivity));
        View binded3 = Utils.findRequiredView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
        refundChangeActivity.tkTvConfirm = Utils.castView(binded3, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        this.confirmClickListener = binded3;
        binded3.setOnClickListener(new RefundChangeActivity_ViewBinding$ConfirmClickListener(refundChangeActivity));
        refundChangeActivity.tvRefundableChange = Utils.castView(Utils.findRequiredView(view, R.id.tv_refundable_change, "field 'tvRefundableChange'"), R.id.tv_refundable_change, "field 'tvRefundableChange'", TextView.class);
        refundChangeActivity.ibvReturnThisTime = Utils.castView(Utils.findRequiredView(view, R.id.ibv_return_this_time, "field 'ibvReturnThisTime'"), R.id.ibv_return_this_time, "field 'ibvReturnThisTime'", InputBoxView.class);
        refundChangeActivity.tvRemainingChangeMoney = Utils.castView(Utils.findRequiredView(view, R.id.tv_remaining_change_money, "field 'tvRemainingChangeMoney'"), R.id.tv_remaining_change_money, "field 'tvRemainingChangeMoney'", TextView.class);
        refundChangeActivity.tvReturnThisTimeError = Utils.castView(Utils.findRequiredView(view, R.id.tv_return_this_time_error, "field 'tvReturnThisTimeError'"), R.id.tv_return_this_time_error, "field 'tvReturnThisTimeError'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        RefundChangeActivity refundChangeActivity = this.target;
        // A successful unbind nulls the target first, so this check makes any later call fail
        // instead of clearing the fields again.
        if (refundChangeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        refundChangeActivity.dtvTitle = null;
        refundChangeActivity.hkvKeyboard = null;
        refundChangeActivity.llFunctionK = null;
        refundChangeActivity.tkTvCancel = null;
        refundChangeActivity.tkTvConfirm = null;
        refundChangeActivity.tvRefundableChange = null;
        refundChangeActivity.ibvReturnThisTime = null;
        refundChangeActivity.tvRemainingChangeMoney = null;
        refundChangeActivity.tvReturnThisTimeError = null;
        // Removing the listeners stops the cancel and confirm views from holding objects built
        // around the activity after its fields are cleared.
        this.cancelClickListener.setOnClickListener(null);
        this.cancelClickListener = null;
        this.confirmClickListener.setOnClickListener(null);
        this.confirmClickListener = null;
    }
}
