/*
 * Finds the shift-date screen's views inside the given root view, casts them and stores them in
 * the activity's fields, then attaches the cancel and confirm click listeners. The constructor
 * must run only once the layout holds every listed id, because each required lookup throws when an
 * id is missing. unbind undoes the binding, and it can succeed only once. Both clickable views are
 * also kept in this object, so unbind can still detach their listeners after the activity's fields
 * are nulled.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;

public class ChangeShiftDateActivity_ViewBinding implements Unbinder {
  public ChangeShiftDateActivity target;

  public View cancelView;

  public View confirmView;

  public ChangeShiftDateActivity_ViewBinding(final ChangeShiftDateActivity target, View source) {
    this.target = target;

    View view;
    target.tvShiftDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_shift_date, "field 'tvShiftDate'"), R.id.tv_shift_date, "field 'tvShiftDate'", TextView.class);
    target.ibvYear = Utils.castView(Utils.findRequiredView(source, R.id.ibv_year, "field 'ibvYear'"), R.id.ibv_year, "field 'ibvYear'", InputBoxView.class);
    target.ibvMonth = Utils.castView(Utils.findRequiredView(source, R.id.ibv_month, "field 'ibvMonth'"), R.id.ibv_month, "field 'ibvMonth'", InputBoxView.class);
    target.ibvDay = Utils.castView(Utils.findRequiredView(source, R.id.ibv_day, "field 'ibvDay'"), R.id.ibv_day, "field 'ibvDay'", InputBoxView.class);
    target.tvTips = Utils.castView(Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips'"), R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llFunctionK = Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    // The cancel view is looked up once and reused for both the field cast and the listener.
    // Because its description names both uses, a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    // Keeping this reference lets unbind remove the listener independently of target.tkTvCancel.
    cancelView = view;
    view.setOnClickListener(new ChangeShiftDateActivity_ViewBinding$CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new ChangeShiftDateActivity_ViewBinding$ConfirmClickListener(target));
  }

  @Override
  public final void unbind() {
    ChangeShiftDateActivity target = this.target;
    // A second call fails here. Nulling the target straight after marks this binding as spent.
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

    // Detaching the listeners drops their final references to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
