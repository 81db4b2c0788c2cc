/*
 * Connects AutoPayActivity's annotated fields, plus the cancel and confirm click handling, to the
 * views of a given layout. The constructor fails on any missing required id, naming the field in
 * the error. The card number views are not bound here; the activity looks them up itself. unbind
 * undoes the bindings once and throws if called again.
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

public class AutoPayActivity_ViewBinding implements Unbinder {
  public AutoPayActivity target;

  /**
   * Kept, like confirmView, so unbind can detach the click listener set on it.
   */
  public View cancelView;

  public View confirmView;

  public AutoPayActivity_ViewBinding(final AutoPayActivity target, View source) {
    this.target = target;

    target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    target.tvAutoAmount = Utils.castView(Utils.findRequiredView(source, R.id.et_auto_amount, "field 'tvAutoAmount'"), R.id.et_auto_amount, "field 'tvAutoAmount'", TextView.class);
    target.tvAutoReceivable = Utils.castView(Utils.findRequiredView(source, R.id.tv_auto_receivable, "field 'tvAutoReceivable'"), R.id.tv_auto_receivable, "field 'tvAutoReceivable'", TextView.class);
    target.tvPaidInAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_paid_in_amount, "field 'tvPaidInAmount'"), R.id.tv_paid_in_amount, "field 'tvPaidInAmount'", TextView.class);
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llFunctionK = Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    cancelView = view;
    // The description string above ties this view to onViewClicked; the listener is built with the
    // activity as its target.
    view.setOnClickListener(new AutoPayActivity_ViewBinding$CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new AutoPayActivity_ViewBinding$ConfirmClickListener(target));
    target.ibvPaidInAmount = Utils.castView(Utils.findRequiredView(source, R.id.ibv_paid_in_amount, "field 'ibvPaidInAmount'"), R.id.ibv_paid_in_amount, "field 'ibvPaidInAmount'", InputBoxView.class);
    target.tvNumError = Utils.castView(Utils.findRequiredView(source, R.id.tv_num_error, "field 'tvNumError'"), R.id.tv_num_error, "field 'tvNumError'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoPayActivity target = this.target;
    // A second unbind fails fast rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dtvTitle = null;
    target.tvAutoAmount = null;
    target.tvAutoReceivable = null;
    target.tvPaidInAmount = null;
    target.hkvKeyboard = null;
    target.llFunctionK = null;
    target.tkTvCancel = null;
    target.tkTvConfirm = null;
    target.ibvPaidInAmount = null;
    target.tvNumError = null;

    // Listeners are removed so clicks after unbinding no longer reach the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
