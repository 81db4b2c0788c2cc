/*
 * Looks up VipCardVerifyActivity's views in the inflated layout, stores them in the activity's
 * fields, and sends clicks on the cancel and confirm views to its onViewClicked, which must tell
 * them apart by view id. Each lookup throws during construction when an id is missing or the view
 * has the wrong type, and the message names the field. unbind reverses all of this and may run
 * only once per binding.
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

public class VipCardVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the bindings as cleared.
   */
  public VipCardVerifyActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it; the cancel and confirm views
   * share one handler method.
   */
  public View tkTvCancelView;

  public View tkTvConfirmView;

  public VipCardVerifyActivity_ViewBinding(final VipCardVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    target.etVipInput = Utils.castView(Utils.findRequiredView(source, R.id.et_vip_input, "field 'etVipInput'"), R.id.et_vip_input, "field 'etVipInput'", EditText.class);
    target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
    target.llFunctionK = Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    tkTvCancelView = view;
    view.setOnClickListener(new VipCardVerifyActivity_ViewBinding$CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    tkTvConfirmView = view;
    view.setOnClickListener(new VipCardVerifyActivity_ViewBinding$ConfirmClickListener(target));
    // No cast is made here, because the field takes the view as a plain View.
    target.viewKeyBoard = Utils.findRequiredView(source, R.id.view_key_board, "field 'viewKeyBoard'");
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
  }

  @Override
  public final void unbind() {
    VipCardVerifyActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dtvTitle = null;
    target.etVipInput = null;
    target.tvError = null;
    target.llFunctionK = null;
    target.tkTvCancel = null;
    target.tkTvConfirm = null;
    target.viewKeyBoard = null;
    target.hkvKeyboard = null;

    tkTvCancelView.setOnClickListener(null);
    tkTvCancelView = null;
    tkTvConfirmView.setOnClickListener(null);
    tkTvConfirmView = null;
  }
}
