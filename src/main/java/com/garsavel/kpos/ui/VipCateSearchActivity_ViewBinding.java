/*
 * Finds the views of the category search layout, stores them in VipCateSearchActivity's fields,
 * and routes clicks on the keyboard icon, cancel and confirm views to its onViewClicked, which
 * branches on the view id. Each lookup uses findRequiredView, so a missing id fails during
 * construction with the field name in the message. The three clickable views are also kept in this
 * object's fields so that unbind can detach their listeners, and unbind must run at most once per
 * binding.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.PageView;
import butterknife.internal.Utils;

public class VipCateSearchActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind sees null and throws.
   */
  public VipCateSearchActivity target;

  /**
   * The clickable views are kept apart from the activity's fields, which unbind clears first, so
   * their listeners can still be detached afterwards.
   */
  public View ivKeyboardView;

  public View tkTvCancelView;

  public View tkTvConfirmView;

  public VipCateSearchActivity_ViewBinding(final VipCateSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout and castView throws if the view
    // has another type; both name the field in the message.
    target.ibvInput = Utils.castView(Utils.findRequiredView(source, R.id.ibv_input, "field 'ibvInput'"), R.id.ibv_input, "field 'ibvInput'", InputBoxView.class);
    // One lookup serves two purposes: the icon is stored in ivKeyboard and also given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_keyboard, "field 'ivKeyboard' and method 'onViewClicked'");
    target.ivKeyboard = Utils.castView(view, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
    ivKeyboardView = view;
    view.setOnClickListener(new VipCateSearchActivity_ViewBinding$KeyboardClickListener(target));
    target.rvVipCategory = Utils.castView(Utils.findRequiredView(source, R.id.rv_vip_category, "field 'rvVipCategory'"), R.id.rv_vip_category, "field 'rvVipCategory'", RecyclerView.class);
    target.pvVipCategory = Utils.castView(Utils.findRequiredView(source, R.id.pv_vip_category, "field 'pvVipCategory'"), R.id.pv_vip_category, "field 'pvVipCategory'", PageView.class);
    target.llFunctionK = Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    tkTvCancelView = view;
    view.setOnClickListener(new VipCateSearchActivity_ViewBinding$CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    tkTvConfirmView = view;
    view.setOnClickListener(new VipCateSearchActivity_ViewBinding$ConfirmClickListener(target));
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
  }

  @Override
  public final void unbind() {
    VipCateSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibvInput = null;
    target.ivKeyboard = null;
    target.rvVipCategory = null;
    target.pvVipCategory = null;
    target.llFunctionK = null;
    target.tkTvCancel = null;
    target.tkTvConfirm = null;
    target.hkvKeyboard = null;
    target.dtvTitle = null;

    // Removing the listeners means the views no longer hold, through them, a reference back to the
    // activity.
    ivKeyboardView.setOnClickListener(null);
    ivKeyboardView = null;
    tkTvCancelView.setOnClickListener(null);
    tkTvCancelView = null;
    tkTvConfirmView.setOnClickListener(null);
    tkTvConfirmView = null;
  }
}
