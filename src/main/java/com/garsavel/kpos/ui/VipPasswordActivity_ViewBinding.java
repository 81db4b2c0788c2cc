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

import binding.ViewBindingUtils;

/**
 * Binds the password screen's views by id. The cancel and confirm views are kept so unbind() can
 * detach their click listeners.
 */
public class VipPasswordActivity_ViewBinding implements Unbinder {
  public VipPasswordActivity target;

  public View cancelView;
  public View confirmView;

  public VipPasswordActivity_ViewBinding(VipPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.dtvTitle = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.dtv_title, source, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    target.ibvPaidInAmount = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.ibv_paid_in_amount, source, "field 'ibvPaidInAmount'"), R.id.ibv_paid_in_amount, "field 'ibvPaidInAmount'", InputBoxView.class);
    target.tvPaidInAmount = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tv_paid_in_amount, source, "field 'tvPaidInAmount'"), R.id.tv_paid_in_amount, "field 'tvPaidInAmount'", TextView.class);
    target.hkvKeyboard = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.hkv_keyboard, source, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llFunctionK = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.ll_function_k, source, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    // Both buttons are routed to onViewClicked, which branches on the view id, so each id must
    // match a branch there.
    view = ViewBindingUtils.findRequiredView(R.id.tk_tv_cancel, source, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = ViewBindingUtils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(target));
    view = ViewBindingUtils.findRequiredView(R.id.tk_tv_confirm, source, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = ViewBindingUtils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new ConfirmClickListener(target));
    target.tvTotalAmount = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tv_total_amount, source, "field 'tvTotalAmount'"), R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvErrorMsg = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tv_error_msg, source, "field 'tvErrorMsg'"), R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
  }

  @Override
  public final void unbind() {
    VipPasswordActivity target = this.target;
    // Can be called only once: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dtvTitle = null;
    target.ibvPaidInAmount = null;
    target.tvPaidInAmount = null;
    target.hkvKeyboard = null;
    target.llFunctionK = null;
    target.tkTvCancel = null;
    target.tkTvConfirm = null;
    target.tvTotalAmount = null;
    target.tvErrorMsg = null;

    // Clearing the listeners drops the views' references to the activity held by the two click
    // listeners.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
