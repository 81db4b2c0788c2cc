/*
 * Connects the nine view fields of VipPasswordActivity to views in the given root view and
 * attaches click listeners to the cancel and confirm buttons. The two button views are kept in
 * fields so that unbind can remove those listeners as well as null out every field.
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

public class VipPasswordActivity_ViewBinding implements Unbinder {
  public VipPasswordActivity target;

  /**
   * Kept so that unbind can detach the click listener; it is null after unbind.
   */
  public View cancelView;
  public View confirmView;

  public VipPasswordActivity_ViewBinding(VipPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    target.ibvPaidInAmount = Utils.castView(Utils.findRequiredView(source, R.id.ibv_paid_in_amount, "field 'ibvPaidInAmount'"), R.id.ibv_paid_in_amount, "field 'ibvPaidInAmount'", InputBoxView.class);
    target.tvPaidInAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_paid_in_amount, "field 'tvPaidInAmount'"), R.id.tv_paid_in_amount, "field 'tvPaidInAmount'", TextView.class);
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llFunctionK = Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    // The error text names both the field and the click method, because this one view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    cancelView = view;
    // The listener is built on the target, so button clicks reach the activity through it.
    view.setOnClickListener(new VipPasswordActivity_ViewBinding$CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    // Clicks on the confirm view reach the activity through a separate listener built on the same
    // target.
    view.setOnClickListener(new VipPasswordActivity_ViewBinding$ConfirmClickListener(target));
    target.tvTotalAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'"), R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvErrorMsg = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_msg, "field 'tvErrorMsg'"), R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
  }

  @Override
  public final void unbind() {
    VipPasswordActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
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

    // Removing the listeners means the buttons no longer hold listeners built on the activity; the
    // fields are then cleared too.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
