/*
 * Connects UpdateGoodQtyActivity to its layout. The constructor looks up each required view in
 * source, casts it to the field's type and stores it on the target, then gives the cancel and
 * confirm views click listeners. unbind undoes this by clearing the fields and listeners.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;

import butterknife.internal.Utils;

public class UpdateGoodQtyActivity_ViewBinding implements Unbinder {
  public UpdateGoodQtyActivity target;

  /**
   * The cancel view, kept so that unbind can detach its listener after the target's field has been
   * cleared.
   */
  public View view1;

  /**
   * The confirm view, kept for the same reason.
   */
  public View view2;

  public UpdateGoodQtyActivity_ViewBinding(final UpdateGoodQtyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source, and castView fails if the view is
    // not of the given class; the strings name the field in that error.
    target.tvGoodName = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_good_name, "field 'tvGoodName'"), R.id.tv_good_name,
        "field 'tvGoodName'", TextView.class);
    target.lrTvGoodQty = Utils.castView(
        Utils.findRequiredView(source, R.id.lr_tv_good_qty, "field 'lrTvGoodQty'"), R.id.lr_tv_good_qty,
        "field 'lrTvGoodQty'", LrTextView.class);
    target.etGoodQty = Utils.castView(
        Utils.findRequiredView(source, R.id.et_good_qty, "field 'etGoodQty'"), R.id.et_good_qty,
        "field 'etGoodQty'", EditText.class);
    target.tvGoodUnit = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_good_unit, "field 'tvGoodUnit'"), R.id.tv_good_unit,
        "field 'tvGoodUnit'", TextView.class);
    target.hkvKeyboard = Utils.castView(
        Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard,
        "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llFunctionK = Utils.castView(
        Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k,
        "field 'llFunctionK'", LinearLayout.class);
    // Cancel and confirm reuse one local because each needs both a field and a click listener; the
    // listener classes are given the target.
    view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    view1 = view;
    view.setOnClickListener(new UpdateGoodQtyActivity_ViewBinding$CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    view2 = view;
    view.setOnClickListener(new UpdateGoodQtyActivity_ViewBinding$ConfirmClickListener(target));
  }

  @Override
  public void unbind() {
    UpdateGoodQtyActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvGoodName = null;
    target.lrTvGoodQty = null;
    target.etGoodQty = null;
    target.tvGoodUnit = null;
    target.hkvKeyboard = null;
    target.llFunctionK = null;
    target.tkTvCancel = null;
    target.tkTvConfirm = null;

    // Removing the listeners drops their reference to the target along with the view fields.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
