/*
 * Binds ModifyPosCodeActivity's five view fields by id from the source view and routes
 * keyboard-icon clicks to onViewClicked. The iv_keyboard view is looked up once, kept in
 * idViewClicked, cast into ivKeyboard and given an OnViewClickListener. unbind clears all five
 * fields, which sets hkvKeyboard to null so the activity's null check applies, then detaches that
 * listener.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import butterknife.internal.Utils;

public class ModifyPosCodeActivity_ViewBinding implements Unbinder {
  public ModifyPosCodeActivity target;

  public View idViewClicked;

  public ModifyPosCodeActivity_ViewBinding(ModifyPosCodeActivity target, View source) {
    this.target = target;

    target.llRoot = Utils.castView(Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvOldPosCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_old_pos_code, "field 'tvOldPosCode'"), R.id.tv_old_pos_code, "field 'tvOldPosCode'", TextView.class);
    target.ibvInput = Utils.castView(Utils.findRequiredView(source, R.id.ibv_input, "field 'ibvInput'"), R.id.ibv_input, "field 'ibvInput'", InputBoxView.class);
    // The lookup's description names both the field and the click method, so an error for a
    // missing view reports both uses.
    idViewClicked = Utils.findRequiredView(source, R.id.iv_keyboard, "field 'ivKeyboard' and method 'onViewClicked'");
    target.ivKeyboard = Utils.castView(idViewClicked, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
    idViewClicked.setOnClickListener(new OnViewClickListener(target));

    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
  }

  @Override
  public final void unbind() {
    ModifyPosCodeActivity target = this.target;
    // Calling unbind twice throws rather than touching a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvOldPosCode = null;
    target.ibvInput = null;
    target.ivKeyboard = null;
    target.hkvKeyboard = null;

    // Removing the listener drops the view's link to it and, through it, to the activity.
    idViewClicked.setOnClickListener(null);
    idViewClicked = null;
  }
}
