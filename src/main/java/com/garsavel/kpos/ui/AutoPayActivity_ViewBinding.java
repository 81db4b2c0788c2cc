package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R.ViewIds;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import binding.ButterKnifeUtils;

/**
 * Binds the views of AutoPayActivity by ID. A missing view fails with the field name in the
 * message. The card views are not bound here because only one layout has them, so the activity
 * finds them itself.
 */
public class AutoPayActivity_ViewBinding implements Unbinder {
  public AutoPayActivity target;

  public View cancelView;

  public View confirmView;

  public AutoPayActivity_ViewBinding(final AutoPayActivity target, View source) {
    this.target = target;

    target.dtvTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(ViewIds.dtv_title, source, "field 'dtvTitle'"), ViewIds.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    target.tvAutoAmount = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(ViewIds.et_auto_amount, source, "field 'tvAutoAmount'"), ViewIds.et_auto_amount, "field 'tvAutoAmount'", TextView.class);
    target.tvAutoReceivable = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(ViewIds.tv_auto_receivable, source, "field 'tvAutoReceivable'"), ViewIds.tv_auto_receivable, "field 'tvAutoReceivable'", TextView.class);
    target.tvPaidInAmount = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(ViewIds.tv_paid_in_amount, source, "field 'tvPaidInAmount'"), ViewIds.tv_paid_in_amount, "field 'tvPaidInAmount'", TextView.class);
    target.hkvKeyboard = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(ViewIds.hkv_keyboard, source, "field 'hkvKeyboard'"), ViewIds.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llFunctionK = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(ViewIds.ll_function_k, source, "field 'llFunctionK'"), ViewIds.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    // The cancel and confirm views are kept so unbind can detach their listeners.
    View view = ButterKnifeUtils.findRequiredView(ViewIds.tk_tv_cancel, source, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = ButterKnifeUtils.castView(view, ViewIds.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(target));
    view = ButterKnifeUtils.findRequiredView(ViewIds.tk_tv_confirm, source, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = ButterKnifeUtils.castView(view, ViewIds.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new ConfirmClickListener(target));
    target.ibvPaidInAmount = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(ViewIds.ibv_paid_in_amount, source, "field 'ibvPaidInAmount'"), ViewIds.ibv_paid_in_amount, "field 'ibvPaidInAmount'", InputBoxView.class);
    target.tvNumError = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(ViewIds.tv_num_error, source, "field 'tvNumError'"), ViewIds.tv_num_error, "field 'tvNumError'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoPayActivity target = this.target;
    // A second unbind throws instead of failing silently.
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

    // Removing the listeners drops their references to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
