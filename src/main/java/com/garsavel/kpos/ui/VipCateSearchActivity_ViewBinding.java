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
import bindutil.ButterKnifeUtils;

/**
 * Binds the category search views into the activity's fields. Keyboard-icon, cancel and confirm
 * clicks go to onViewClicked, which switches on the view id.
 */
public class VipCateSearchActivity_ViewBinding implements Unbinder {
  public VipCateSearchActivity target;

  /**
   * The clickable views are kept here because unbind nulls the activity's fields before it removes
   * their listeners.
   */
  public View ivKeyboardView;

  public View tkTvCancelView;

  public View tkTvConfirmView;

  public VipCateSearchActivity_ViewBinding(final VipCateSearchActivity target, View source) {
    this.target = target;

    View view;
    target.ibvInput = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ibv_input, source, "field 'ibvInput'"), R.ViewIds.ibv_input, "field 'ibvInput'", InputBoxView.class);
    // The message names both the field and the click method bound to this view.
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.iv_keyboard, source, "field 'ivKeyboard' and method 'onViewClicked'");
    target.ivKeyboard = ButterKnifeUtils.castView(view, R.ViewIds.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
    ivKeyboardView = view;
    view.setOnClickListener(new VipCateSearchActivity_ViewBinding$KeyboardClickListener(target));
    target.rvVipCategory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.rv_vip_category, source, "field 'rvVipCategory'"), R.ViewIds.rv_vip_category, "field 'rvVipCategory'", RecyclerView.class);
    target.pvVipCategory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.pv_vip_category, source, "field 'pvVipCategory'"), R.ViewIds.pv_vip_category, "field 'pvVipCategory'", PageView.class);
    target.llFunctionK = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_function_k, source, "field 'llFunctionK'"), R.ViewIds.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.tk_tv_cancel, source, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = ButterKnifeUtils.castView(view, R.ViewIds.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    tkTvCancelView = view;
    view.setOnClickListener(new VipCateSearchActivity_ViewBinding$CancelClickListener(target));
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.tk_tv_confirm, source, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = ButterKnifeUtils.castView(view, R.ViewIds.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    tkTvConfirmView = view;
    view.setOnClickListener(new VipCateSearchActivity_ViewBinding$ConfirmClickListener(target));
    target.hkvKeyboard = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.hkv_keyboard, source, "field 'hkvKeyboard'"), R.ViewIds.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.dtvTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.dtv_title, source, "field 'dtvTitle'"), R.ViewIds.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
  }

  @Override
  public final void unbind() {
    // Clearing target first makes a repeated unbind throw IllegalStateException.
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

    // Each listener holds the activity, so detaching them ends the views' reference to it.
    ivKeyboardView.setOnClickListener(null);
    ivKeyboardView = null;
    tkTvCancelView.setOnClickListener(null);
    tkTvCancelView = null;
    tkTvConfirmView.setOnClickListener(null);
    tkTvConfirmView = null;
  }
}
