/*
 * Connects the authorization screen's layout to its fields: it looks up each required view by id,
 * casts it to the field's type, and attaches click listeners to the cancel and confirm buttons.
 * unbind clears those fields and detaches both listeners, and it can run only once per binding.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

public class SelfAuthorizationActivity_ViewBinding implements Unbinder {
  public SelfAuthorizationActivity target;

  public View cancelView;

  public View confirmView;

  /**
   * Each findRequiredView lookup fails with an exception if the layout lacks that id, so every
   * view listed here must exist in the activity's layout.
   */
  public SelfAuthorizationActivity_ViewBinding(SelfAuthorizationActivity target, View source) {
    this.target = target;

    target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llFunctionK = Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    // Kept so unbind can detach the listener even after the target's field is cleared.
    cancelView = view;
    view.setOnClickListener(new SelfAuthorizationActivity_ViewBinding$CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'okBt' and method 'onViewClicked'");
    target.okBt = Utils.castView(view, R.id.tk_tv_confirm, "field 'okBt'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new SelfAuthorizationActivity_ViewBinding$ConfirmClickListener(target));
    target.ibvCard = Utils.castView(Utils.findRequiredView(source, R.id.ibv_card, "field 'ibvCard'"), R.id.ibv_card, "field 'ibvCard'", InputBoxView.class);
    target.viewKeyBoard = Utils.findRequiredView(source, R.id.view_key_board, "field 'viewKeyBoard'");
  }

  @Override
  public final void unbind() {
    SelfAuthorizationActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dtvTitle = null;
    target.hkvKeyboard = null;
    target.llFunctionK = null;
    target.tkTvCancel = null;
    target.okBt = null;
    target.ibvCard = null;
    target.viewKeyBoard = null;

    // Removing the listeners drops their references to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
