/*
 * Binds VipHangAccountActivity's annotated fields to views in its layout. Clicks on the
 * tk_tv_exchange_vip view go through HangAccountClickListener to the activity's onClick. Each
 * lookup fails at bind time if the id is absent or the view has another type. The clickable view
 * is held separately, so unbind can remove its listener after clearing the activity's fields.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;

public class VipHangAccountActivity_ViewBinding implements Unbinder {
  public VipHangAccountActivity target;

  public View tkTvExchangeVipView;

  public VipHangAccountActivity_ViewBinding(final VipHangAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'");
    target.hkvKeyboard = Utils.castView(view, R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_exchange_vip, "field 'tkTvExchangeVip' and method 'onClick'");
    target.tkTvExchangeVip = Utils.castView(view, R.id.tk_tv_exchange_vip, "field 'tkTvExchangeVip'", TkTextView.class);
    // This view is kept because unbind must detach its listener. The other views get no listener
    // and need no handle.
    tkTvExchangeVipView = view;
    view.setOnClickListener(new HangAccountClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_vip_num, "field 'tvVipNum'");
    target.tvVipNum = Utils.castView(view, R.id.tv_vip_num, "field 'tvVipNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_max, "field 'tvMax'");
    target.tvMax = Utils.castView(view, R.id.tv_max, "field 'tvMax'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = Utils.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibv_search, "field 'ibvSearch'");
    target.ibvSearch = Utils.castView(view, R.id.ibv_search, "field 'ibvSearch'", InputBoxView.class);
  }

  @Override
  public final void unbind() {
    VipHangAccountActivity target = this.target;
    // A binding can be cleared only once; a second unbind call throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hkvKeyboard = null;
    target.tkTvExchangeVip = null;
    target.tvVipNum = null;
    target.tvMax = null;
    target.tvPayMoney = null;
    target.ibvSearch = null;

    // Detaching the listener drops HangAccountClickListener's reference to the activity.
    tkTvExchangeVipView.setOnClickListener(null);
    tkTvExchangeVipView = null;
  }
}
