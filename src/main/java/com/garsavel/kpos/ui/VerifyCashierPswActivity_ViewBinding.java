/*
 * Fills the password-verification activity's view fields from a source view and wires its cancel
 * and confirm views to click listeners. unbind reverses all of it. The constructor looks up each
 * view by id with findRequiredView and castView, which fail if a view is missing or has the wrong
 * type. The two clickable views are also kept in this binding's own fields, so unbind can detach
 * their listeners after the activity's fields are cleared. unbind works once; a second call throws
 * IllegalStateException.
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
import com.garsavel.kpos.view.DialogTitleView;

public class VerifyCashierPswActivity_ViewBinding implements Unbinder {
  public VerifyCashierPswActivity activity;

  public View tkTvCancelView;

  public View okBtView;

  public VerifyCashierPswActivity_ViewBinding(final VerifyCashierPswActivity target,
      View source) {
    this.activity = target;

    target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    target.ibvPwd = Utils.castView(Utils.findRequiredView(source, R.id.ibv_pwd, "field 'ibvPwd'"), R.id.ibv_pwd, "field 'ibvPwd'", InputBoxView.class);
    target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
    target.viewKeyBoard = Utils.findRequiredView(source, R.id.view_key_board, "field 'viewKeyBoard'");
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llFunctionK = Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    // A single lookup serves both the field and the click hookup, so the description names both
    // the field and the method for the error a missing view raises.
    View view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    tkTvCancelView = view;
    // Cancel and confirm each get their own listener class, built around the target activity.
    view.setOnClickListener(new VerifyCashierPswActivity_ViewBinding$CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'okBt' and method 'onViewClicked'");
    target.okBt = Utils.castView(view, R.id.tk_tv_confirm, "field 'okBt'", TkTextView.class);
    okBtView = view;
    view.setOnClickListener(new VerifyCashierPswActivity_ViewBinding$ConfirmClickListener(target));
  }

  @Override
  public final void unbind() {
    VerifyCashierPswActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeated unbind fails the null check above instead of
    // clearing everything again.
    this.activity = null;

    target.dtvTitle = null;
    target.ibvPwd = null;
    target.tvError = null;
    target.viewKeyBoard = null;
    target.hkvKeyboard = null;
    target.llFunctionK = null;
    target.tkTvCancel = null;
    target.okBt = null;

    // Listeners are removed so the views no longer reference listeners that hold the activity.
    this.tkTvCancelView.setOnClickListener(null);
    this.tkTvCancelView = null;
    this.okBtView.setOnClickListener(null);
    this.okBtView = null;
  }
}
