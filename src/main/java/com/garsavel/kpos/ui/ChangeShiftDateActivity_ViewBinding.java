package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bindings.ButterKnifeUtils;
import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;

/**
 * Binds the activity's views and click handlers from the inflated layout, and releases them again
 * in unbind.
 */
public class ChangeShiftDateActivity_ViewBinding implements Unbinder {
  public ChangeShiftDateActivity target;

  /**
   * Kept so unbind can detach the click listeners after the activity's own view fields have been
   * cleared.
   */
  public View cancelView;

  public View confirmView;

  public ChangeShiftDateActivity_ViewBinding(final ChangeShiftDateActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required. The quoted description identifies the binding if the view is
    // absent or has another type.
    target.tvShiftDate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_shift_date, source, "field 'tvShiftDate'"), R.ViewIds.tv_shift_date, "field 'tvShiftDate'", TextView.class);
    target.ibvYear = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ibv_year, source, "field 'ibvYear'"), R.ViewIds.ibv_year, "field 'ibvYear'", InputBoxView.class);
    target.ibvMonth = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ibv_month, source, "field 'ibvMonth'"), R.ViewIds.ibv_month, "field 'ibvMonth'", InputBoxView.class);
    target.ibvDay = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ibv_day, source, "field 'ibvDay'"), R.ViewIds.ibv_day, "field 'ibvDay'", InputBoxView.class);
    target.tvTips = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_tips, source, "field 'tvTips'"), R.ViewIds.tv_tips, "field 'tvTips'", TextView.class);
    target.hkvKeyboard = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.hkv_keyboard, source, "field 'hkvKeyboard'"), R.ViewIds.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llFunctionK = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_function_k, source, "field 'llFunctionK'"), R.ViewIds.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    // Cancel and confirm both call onViewClicked. The handler gets the clicked view so it can tell
    // them apart.
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.tk_tv_cancel, source, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = ButterKnifeUtils.castView(view, R.ViewIds.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    cancelView = view;
    view.setOnClickListener(new ChangeShiftDateActivity_ViewBinding$CancelClickListener(target));
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.tk_tv_confirm, source, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = ButterKnifeUtils.castView(view, R.ViewIds.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new ChangeShiftDateActivity_ViewBinding$ConfirmClickListener(target));
  }

  @Override
  public final void unbind() {
    ChangeShiftDateActivity target = this.target;
    // Because target is cleared first, a second unbind call fails here instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShiftDate = null;
    target.ibvYear = null;
    target.ibvMonth = null;
    target.ibvDay = null;
    target.tvTips = null;
    target.hkvKeyboard = null;
    target.llFunctionK = null;
    target.tkTvCancel = null;
    target.tkTvConfirm = null;

    // Removing the listeners drops the references to the activity that the listener objects hold.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
