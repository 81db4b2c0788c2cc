package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.view.PageView;

/**
 * Fills the activity's @BindView fields from the inflated layout. unbind clears them again.
 */
public class MultiCurrencyActivity_ViewBinding implements Unbinder {
  public MultiCurrencyActivity target;

  public MultiCurrencyActivity_ViewBinding(MultiCurrencyActivity target, View source) {
    this.target = target;

    target.rvCurrency = Utils.findRequiredViewAsType(source, R.id.rv_currency, "field 'rvCurrency'", RecyclerView.class);
    target.hkvKeyboard = Utils.findRequiredViewAsType(source, R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.pvPay = Utils.findRequiredViewAsType(source, R.id.pv_pay, "field 'pvPay'", PageView.class);
    target.tvExchangeRate = Utils.findRequiredViewAsType(source, R.id.tv_exchange_rate, "field 'tvExchangeRate'", TextView.class);
    target.tvAmtPayableName = Utils.findRequiredViewAsType(source, R.id.tv_amt_payable_name, "field 'tvAmtPayableName'", TextView.class);
    target.tvAmtPayable = Utils.findRequiredViewAsType(source, R.id.tv_amt_payable, "field 'tvAmtPayable'", TextView.class);
    target.tvAmtPaidInName = Utils.findRequiredViewAsType(source, R.id.tv_amt_paid_in_name, "field 'tvAmtPaidInName'", TextView.class);
    target.ibvInput = Utils.findRequiredViewAsType(source, R.id.ibv_input, "field 'ibvInput'", InputBoxView.class);
  }

  @Override
  public void unbind() {
    MultiCurrencyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCurrency = null;
    target.hkvKeyboard = null;
    target.pvPay = null;
    target.tvExchangeRate = null;
    target.tvAmtPayableName = null;
    target.tvAmtPayable = null;
    target.tvAmtPaidInName = null;
    target.ibvInput = null;
  }
}
