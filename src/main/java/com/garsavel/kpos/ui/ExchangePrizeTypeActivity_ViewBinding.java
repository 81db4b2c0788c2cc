/*
 * Looks up the exchange screen's goods and cash rows and their text labels in a source view,
 * stores them in the activity's fields, and attaches click listeners to both rows. The two row
 * views are also kept here so that unbind can detach their listeners and clear every field it set.
 * Bind once in the constructor, then call unbind at most once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;

import butterknife.internal.Utils;

public class ExchangePrizeTypeActivity_ViewBinding implements Unbinder {
  public ExchangePrizeTypeActivity target;

  /**
   * Kept only so that unbind can remove the goods row's click listener.
   */
  public View goodsView;

  public View cashView;

  /**
   * Each lookup fails with an exception when the id is missing from the layout or the view has
   * another type; the quoted text names the field in that message.
   */
  public ExchangePrizeTypeActivity_ViewBinding(final ExchangePrizeTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click target, so the listener sits on exactly the
    // view stored in llExchangeGoods.
    view = Utils.findRequiredView(source, R.id.ll_exchange_goods, "field 'llExchangeGoods' and method 'onClick'");
    target.llExchangeGoods = Utils.castView(view, R.id.ll_exchange_goods, "field 'llExchangeGoods'", LinearLayout.class);
    goodsView = view;
    view.setOnClickListener(new ExchangePrizeTypeActivity_ViewBinding$GoodsClickListener(target));
    target.tvExchangeGoods = Utils.castView(Utils.findRequiredView(source, R.id.tv_exchange_goods, "field 'tvExchangeGoods'"), R.id.tv_exchange_goods, "field 'tvExchangeGoods'", TextView.class);
    target.tvExchangeGoodsKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_exchange_goods_key, "field 'tvExchangeGoodsKey'"), R.id.tv_exchange_goods_key, "field 'tvExchangeGoodsKey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_exchange_cash, "field 'llExchangeCash' and method 'onClick'");
    target.llExchangeCash = Utils.castView(view, R.id.ll_exchange_cash, "field 'llExchangeCash'", LinearLayout.class);
    cashView = view;
    view.setOnClickListener(new ExchangePrizeTypeActivity_ViewBinding$CashClickListener(target));
    target.tvExchangeCash = Utils.castView(Utils.findRequiredView(source, R.id.tv_exchange_cash, "field 'tvExchangeCash'"), R.id.tv_exchange_cash, "field 'tvExchangeCash'", TextView.class);
    target.tvExchangeCashKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_exchange_cash_key, "field 'tvExchangeCashKey'"), R.id.tv_exchange_cash_key, "field 'tvExchangeCashKey'", TextView.class);
  }

  @Override
  public final void unbind() {
    ExchangePrizeTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llExchangeGoods = null;
    target.tvExchangeGoods = null;
    target.tvExchangeGoodsKey = null;
    target.llExchangeCash = null;
    target.tvExchangeCash = null;
    target.tvExchangeCashKey = null;

    // Detaching the listeners drops their hold on the activity, so the views no longer keep it
    // reachable.
    goodsView.setOnClickListener(null);
    goodsView = null;
    cashView.setOnClickListener(null);
    cashView = null;
  }
}
