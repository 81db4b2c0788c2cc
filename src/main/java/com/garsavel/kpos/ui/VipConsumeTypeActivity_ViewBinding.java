/*
 * Binds VipConsumeTypeActivity's title, its two history rows and their label and key-hint texts to
 * its fields. It attaches a ConsumeHistoryClickListener and a BalanceHistoryClickListener to the
 * rows, and unbind clears all of them. Both listeners pass the click back to the activity's
 * onViewClicked, which tells the rows apart by view id.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.DialogTitleView;
import butterknife.internal.Utils;

public class VipConsumeTypeActivity_ViewBinding implements Unbinder {
  public VipConsumeTypeActivity target;

  /**
   * The two row views are kept here so unbind can remove their listeners after the matching fields
   * on target are nulled.
   */
  public View consumeHistoryView;

  public View balanceHistoryView;

  /**
   * Lookups use findRequiredView, so a layout lacking any of these ids fails here with a message
   * naming the field.
   */
  public VipConsumeTypeActivity_ViewBinding(VipConsumeTypeActivity target, View source) {
    this.target = target;

    View view;
    target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    // Each row is fetched once into view because the same view is stored in the field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_vip_consume_history, "field 'llVipConsumeHistory' and method 'onViewClicked'");
    target.llVipConsumeHistory = Utils.castView(view, R.id.ll_vip_consume_history, "field 'llVipConsumeHistory'", LinearLayout.class);
    consumeHistoryView = view;
    view.setOnClickListener(new ConsumeHistoryClickListener(target));
    target.tvVipConsumeHistory = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_consume_history, "field 'tvVipConsumeHistory'"), R.id.tv_vip_consume_history, "field 'tvVipConsumeHistory'", TextView.class);
    target.tvVipConsumeHistoryKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_consume_history_key, "field 'tvVipConsumeHistoryKey'"), R.id.tv_vip_consume_history_key, "field 'tvVipConsumeHistoryKey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip_balance_history, "field 'llVipBalanceHistory' and method 'onViewClicked'");
    target.llVipBalanceHistory = Utils.castView(view, R.id.ll_vip_balance_history, "field 'llVipBalanceHistory'", LinearLayout.class);
    balanceHistoryView = view;
    view.setOnClickListener(new BalanceHistoryClickListener(target));
    target.tvVipBalanceHistory = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_balance_history, "field 'tvVipBalanceHistory'"), R.id.tv_vip_balance_history, "field 'tvVipBalanceHistory'", TextView.class);
    target.tvVipBalanceHistoryKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_balance_history_key, "field 'tvVipBalanceHistoryKey'"), R.id.tv_vip_balance_history_key, "field 'tvVipBalanceHistoryKey'", TextView.class);
  }

  /**
   * Nulls target before clearing the fields, so any later unbind call throws IllegalStateException
   * instead of running twice.
   */
  @Override
  public void unbind() {
    VipConsumeTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dtvTitle = null;
    target.llVipConsumeHistory = null;
    target.tvVipConsumeHistory = null;
    target.tvVipConsumeHistoryKey = null;
    target.llVipBalanceHistory = null;
    target.tvVipBalanceHistory = null;
    target.tvVipBalanceHistoryKey = null;

    // Listeners are removed through the saved views, because the activity's row fields were
    // already nulled above.
    consumeHistoryView.setOnClickListener(null);
    consumeHistoryView = null;
    balanceHistoryView.setOnClickListener(null);
    balanceHistoryView = null;
  }
}
