/*
 * Finds the activity's views by id in the given root, casts each one to its field type and stores
 * it on the activity. The five clickable views get one forwarding listener each. unbind later
 * nulls the fields and detaches those listeners, so it must follow a completed constructor and can
 * run only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

public class VipInputWithDateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  public VipInputWithDateActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the activity's own
   * field has been nulled.
   */
  public View readCardView;

  public View cancelView;

  public View confirmView;

  public View startDateView;

  public View endDateView;

  /**
   * Every view is required: a missing id or a wrong type fails here during binding, not later in
   * initData.
   */
  public VipInputWithDateActivity_ViewBinding(final VipInputWithDateActivity target,
      View source) {
    this.target = target;

    View view;
    target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    target.ibvVipInput = Utils.castView(Utils.findRequiredView(source, R.id.ibv_vip_input, "field 'ibvVipInput'"), R.id.ibv_vip_input, "field 'ibvVipInput'", InputBoxView.class);
    // The same found view fills the activity field, is kept for unbind, and gets a listener that
    // forwards clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tk_tv_read_card, "field 'tkTvReadCard' and method 'onViewClicked'");
    target.tkTvReadCard = Utils.castView(view, R.id.tk_tv_read_card, "field 'tkTvReadCard'", TkTextView.class);
    readCardView = view;
    view.setOnClickListener(new VipInputWithDateActivity_ViewBinding$ReadCardClickListener(target));
    target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llFunctionK = Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    cancelView = view;
    view.setOnClickListener(new VipInputWithDateActivity_ViewBinding$CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new VipInputWithDateActivity_ViewBinding$ConfirmClickListener(target));
    target.viewKeyBoard = Utils.findRequiredView(source, R.id.view_key_board, "field 'viewKeyBoard'");
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    startDateView = view;
    view.setOnClickListener(new VipInputWithDateActivity_ViewBinding$StartDateClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new VipInputWithDateActivity_ViewBinding$EndDateClickListener(target));
  }

  /**
   * Fields are nulled before listeners are detached; both steps use the saved references, not the
   * activity's fields.
   */
  @Override
  public final void unbind() {
    VipInputWithDateActivity target = this.target;
    // A second call finds target null and throws, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dtvTitle = null;
    target.ibvVipInput = null;
    target.tkTvReadCard = null;
    target.tvError = null;
    target.hkvKeyboard = null;
    target.llFunctionK = null;
    target.tkTvCancel = null;
    target.tkTvConfirm = null;
    target.viewKeyBoard = null;
    target.tvStartDate = null;
    target.tvEndDate = null;

    readCardView.setOnClickListener(null);
    readCardView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
  }
}
