/*
 * Binds the views of the exchange-detail activity to its fields and wires its reprint button. The
 * constructor looks up each required view under the source view by id, casts it to the field's
 * type and stores it on the target. It attaches a debounced click handler to the reprint view that
 * forwards to target.onClick. unbind reverses all of this by nulling the target's view fields and
 * removing the click listener. It may be called only once per binding.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.PageView;

public class OrderQueryExchangeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  public OrderQueryExchangeDetailActivity target;

  /**
   * Held on the binding itself rather than read from target.tkTvReprint, so unbind can still reach
   * the view after it has nulled the target's fields.
   */
  public View tkTvReprintView;

  /**
   * Every lookup here is mandatory. findRequiredView raises an error naming the field when source
   * has no view with that id, and castView raises one when the view is of a different class.
   */
  public OrderQueryExchangeDetailActivity_ViewBinding(OrderQueryExchangeDetailActivity target,
      View source) {
    this.target = target;

    target.rvGood = Utils.castView(Utils.findRequiredView(source, R.id.rv_good, "field 'rvGood'"), R.id.rv_good, "field 'rvGood'", RecyclerView.class);
    target.tvShopNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_no, "field 'tvShopNo'"), R.id.tv_shop_no, "field 'tvShopNo'", TextView.class);
    target.tvCashierName = Utils.castView(Utils.findRequiredView(source, R.id.tv_cashier_name, "field 'tvCashierName'"), R.id.tv_cashier_name, "field 'tvCashierName'", TextView.class);
    target.tvOrderTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvTotalNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'"), R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalDiscounts = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_discounts, "field 'tvTotalDiscounts'"), R.id.tv_total_discounts, "field 'tvTotalDiscounts'", TextView.class);
    target.lrTvGoodPayable = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_good_payable, "field 'lrTvGoodPayable'"), R.id.lr_tv_good_payable, "field 'lrTvGoodPayable'", LrTextView.class);
    target.pvOrderGood = Utils.castView(Utils.findRequiredView(source, R.id.pv_order_good, "field 'pvOrderGood'"), R.id.pv_order_good, "field 'pvOrderGood'", PageView.class);
    target.pvOrderPay = Utils.castView(Utils.findRequiredView(source, R.id.pv_order_pay, "field 'pvOrderPay'"), R.id.pv_order_pay, "field 'pvOrderPay'", PageView.class);
    target.llDetailContainer = Utils.castView(Utils.findRequiredView(source, R.id.ll_detail_container, "field 'llDetailContainer'"), R.id.ll_detail_container, "field 'llDetailContainer'", LinearLayout.class);
    target.flContent = Utils.castView(Utils.findRequiredView(source, R.id.fl_content, "field 'flContent'"), R.id.fl_content, "field 'flContent'", ViewGroup.class);
    target.llEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_page, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
    // The reprint view is looked up once and used both for the field and for the listener. Its
    // description names the field and the method, so a missing-view error points at both.
    View view = Utils.findRequiredView(source, R.id.tk_tv_reprint, "field 'tkTvReprint' and method 'onClick'");
    target.tkTvReprint = Utils.castView(view, R.id.tk_tv_reprint, "field 'tkTvReprint'", TkTextView.class);
    tkTvReprintView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llReprintManual = Utils.castView(Utils.findRequiredView(source, R.id.ll_reprint_manual, "field 'llReprintManual'"), R.id.ll_reprint_manual, "field 'llReprintManual'", ViewGroup.class);
    target.sbReprintManual = Utils.castView(Utils.findRequiredView(source, R.id.sb_reprint_manual, "field 'sbReprintManual'"), R.id.sb_reprint_manual, "field 'sbReprintManual'", V2SwitchButton.class);
  }

  /**
   * this.target is read and cleared before anything else, so a repeated call throws
   * IllegalStateException instead of running the clearing twice.
   */
  @Override
  public final void unbind() {
    OrderQueryExchangeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGood = null;
    target.tvShopNo = null;
    target.tvCashierName = null;
    target.tvOrderTime = null;
    target.tvTotalNum = null;
    target.tvTotalDiscounts = null;
    target.lrTvGoodPayable = null;
    target.pvOrderGood = null;
    target.pvOrderPay = null;
    target.llDetailContainer = null;
    target.flContent = null;
    target.llEmpty = null;
    target.tvEmptyPage = null;
    target.tkTvReprint = null;
    target.llReprintManual = null;
    target.sbReprintManual = null;

    // The anonymous listener captures the activity, so removing it stops the view from holding the
    // activity after unbinding.
    tkTvReprintView.setOnClickListener(null);
    tkTvReprintView = null;
  }
}
