/*
 * Binds the views of a layout into fields of ShiftDayKnotActivity and wires five of those views to
 * click listeners that all call back into the activity's single onClick method. The constructor
 * looks up each required id under the given root view, checks that the view has the expected
 * widget type and stores it on the activity. The clickable views are also kept in this object's
 * own fields. unbind must then be called once: it nulls every view field on the activity, detaches
 * the five listeners and drops the target, and a second call throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavel.kpos.R;

/**
 * ButterKnife Unbinder for one activity instance and the view tree passed to its constructor; the
 * activity's view fields are valid only between construction and unbind.
 */
public class ShiftDayKnotActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null and uses that null as its
   * already-unbound marker.
   */
  public ShiftDayKnotActivity target;

  /**
   * This and the four fields below hold the views that got click listeners. unbind uses them to
   * remove those listeners. Each one refers to the same object as the matching field on the
   * activity.
   */
  public View printFormView;

  public View closeFormView;

  public View exchangeShowView;

  public View changeDateView;

  public View currentKnotView;

  /**
   * Binding is not rolled back on failure. If an id is missing or has the wrong widget type, Utils
   * throws IllegalStateException partway through. The activity fields assigned before that point
   * stay set, and no binding object exists to unbind them.
   */
  public ShiftDayKnotActivity_ViewBinding(final ShiftDayKnotActivity target, View source) {
    // The target is stored before any lookup. If a later lookup throws, the constructor aborts and
    // this object is never handed back to the caller.
    this.target = target;

    // Holder reused for each view that needs both a field and a listener. The view is found once
    // and then cast, stored and wired from this one reference.
    View view;
    // The description string is used only in the error message when the id is missing. It names
    // both the field and the onClick method that depend on this view.
    view = Utils.findRequiredView(source, R.id.tv_print_form, "field 'tvPrintForm' and method 'onClick'");
    // castView checks the found view against TextView and reports a mismatch using the field
    // description, instead of failing with a bare ClassCastException later.
    target.tvPrintForm = Utils.castView(view, R.id.tv_print_form, "field 'tvPrintForm'", TextView.class);
    printFormView = view;
    // Each clickable view gets its own listener class, yet all five forward to the same activity
    // onClick. That method must tell the sources apart by the view it receives, for example by its
    // id.
    view.setOnClickListener(new PrintFormClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_close_form, "field 'tvCloseForm' and method 'onClick'");
    target.tvCloseForm = Utils.castView(view, R.id.tv_close_form, "field 'tvCloseForm'", TextView.class);
    closeFormView = view;
    view.setOnClickListener(new CloseFormClickListener(target));
    // Views without click handling are found and cast in one expression. The field names must
    // match the activity's declarations exactly as written (tvSoreName, tvCshierName), or this
    // class will not compile.
    target.tvSoreName = Utils.castView(Utils.findRequiredView(source, R.id.tv_store_name, "field 'tvSoreName'"), R.id.tv_store_name, "field 'tvSoreName'", TextView.class);
    target.tvStorePos = Utils.castView(Utils.findRequiredView(source, R.id.tv_store_pos, "field 'tvStorePos'"), R.id.tv_store_pos, "field 'tvStorePos'", TextView.class);
    target.tvCurrentDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_current_date, "field 'tvCurrentDate'"), R.id.tv_current_date, "field 'tvCurrentDate'", TextView.class);
    target.tvCshierName = Utils.castView(Utils.findRequiredView(source, R.id.tv_cashier_name, "field 'tvCshierName'"), R.id.tv_cashier_name, "field 'tvCshierName'", TextView.class);
    target.tvTotalGeneralIncome = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_general_income, "field 'tvTotalGeneralIncome'"), R.id.tv_total_general_income, "field 'tvTotalGeneralIncome'", TextView.class);
    target.totalNumber = Utils.castView(Utils.findRequiredView(source, R.id.total_number, "field 'totalNumber'"), R.id.total_number, "field 'totalNumber'", TextView.class);
    target.tvTotalPayableName = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_payable_name, "field 'tvTotalPayableName'"), R.id.tv_total_payable_name, "field 'tvTotalPayableName'", TextView.class);
    target.tvTotalPayable = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_payable, "field 'tvTotalPayable'"), R.id.tv_total_payable, "field 'tvTotalPayable'", TextView.class);
    target.tvTotalShow = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_show, "field 'tvTotalShow'"), R.id.tv_total_show, "field 'tvTotalShow'", TextView.class);
    target.tvTotalShowMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_show_money, "field 'tvTotalShowMoney'"), R.id.tv_total_show_money, "field 'tvTotalShowMoney'", TextView.class);
    target.tvSaleShow = Utils.castView(Utils.findRequiredView(source, R.id.tv_sale_show, "field 'tvSaleShow'"), R.id.tv_sale_show, "field 'tvSaleShow'", TextView.class);
    target.tvSaleShowMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_sale_show_money, "field 'tvSaleShowMoney'"), R.id.tv_sale_show_money, "field 'tvSaleShowMoney'", TextView.class);
    target.tvRefundShow = Utils.castView(Utils.findRequiredView(source, R.id.tv_refund_show, "field 'tvRefundShow'"), R.id.tv_refund_show, "field 'tvRefundShow'", TextView.class);
    target.tvRefundShowMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_refund_show_money, "field 'tvRefundShowMoney'"), R.id.tv_refund_show_money, "field 'tvRefundShowMoney'", TextView.class);
    // The exchange row is a clickable container and is checked only against ViewGroup, so any
    // layout class used for this id passes the cast.
    view = Utils.findRequiredView(source, R.id.ll_exchange_show, "field 'llExchangeShow' and method 'onClick'");
    target.llExchangeShow = Utils.castView(view, R.id.ll_exchange_show, "field 'llExchangeShow'", ViewGroup.class);
    exchangeShowView = view;
    view.setOnClickListener(new ExchangeShowClickListener(target));
    target.tvExchangeShow = Utils.castView(Utils.findRequiredView(source, R.id.tv_exchange_show, "field 'tvExchangeShow'"), R.id.tv_exchange_show, "field 'tvExchangeShow'", TextView.class);
    // This is the only ImageView bound here. Any other view type under iv_exchange_show fails the
    // cast check with the ivExchangeShow description.
    target.ivExchangeShow = Utils.castView(Utils.findRequiredView(source, R.id.iv_exchange_show, "field 'ivExchangeShow'"), R.id.iv_exchange_show, "field 'ivExchangeShow'", ImageView.class);
    target.tvExchangeShowMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_exchange_show_money, "field 'tvExchangeShowMoney'"), R.id.tv_exchange_show_money, "field 'tvExchangeShowMoney'", TextView.class);
    target.tvPayableShowMoneyName = Utils.castView(Utils.findRequiredView(source, R.id.tv_payable_show_money_name, "field 'tvPayableShowMoneyName'"), R.id.tv_payable_show_money_name, "field 'tvPayableShowMoneyName'", TextView.class);
    target.tvPayableShowMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_payable_show_money, "field 'tvPayableShowMoney'"), R.id.tv_payable_show_money, "field 'tvPayableShowMoney'", TextView.class);
    target.tvTotalVip = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_vip, "field 'tvTotalVip'"), R.id.tv_total_vip, "field 'tvTotalVip'", TextView.class);
    target.tvTotalVipMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_vip_money, "field 'tvTotalVipMoney'"), R.id.tv_total_vip_money, "field 'tvTotalVipMoney'", TextView.class);
    // The VIP recharge, return-card and account-return rows each bind a LinearLayout container
    // plus its label TextView and amount TextView.
    target.llVipRecharge = Utils.castView(Utils.findRequiredView(source, R.id.ll_vip_recharge, "field 'llVipRecharge'"), R.id.ll_vip_recharge, "field 'llVipRecharge'", LinearLayout.class);
    target.tvVipRecharge = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_recharge, "field 'tvVipRecharge'"), R.id.tv_vip_recharge, "field 'tvVipRecharge'", TextView.class);
    target.tvVipRechargeAmt = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_recharge_amt, "field 'tvVipRechargeAmt'"), R.id.tv_vip_recharge_amt, "field 'tvVipRechargeAmt'", TextView.class);
    target.llVipReturnCard = Utils.castView(Utils.findRequiredView(source, R.id.ll_vip_return_card, "field 'llVipReturnCard'"), R.id.ll_vip_return_card, "field 'llVipReturnCard'", LinearLayout.class);
    target.tvVipReturnCard = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_return_card, "field 'tvVipReturnCard'"), R.id.tv_vip_return_card, "field 'tvVipReturnCard'", TextView.class);
    target.tvVipReturnCardAmt = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_return_card_amt, "field 'tvVipReturnCardAmt'"), R.id.tv_vip_return_card_amt, "field 'tvVipReturnCardAmt'", TextView.class);
    target.llAccountReturnMoney = Utils.castView(Utils.findRequiredView(source, R.id.ll_account_return_money, "field 'llAccountReturnMoney'"), R.id.ll_account_return_money, "field 'llAccountReturnMoney'", LinearLayout.class);
    target.tvAccountReturnMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_account_return_money, "field 'tvAccountReturnMoney'"), R.id.tv_account_return_money, "field 'tvAccountReturnMoney'", TextView.class);
    target.tvAccountReturnMoneyAmt = Utils.castView(Utils.findRequiredView(source, R.id.tv_account_return_money_amt, "field 'tvAccountReturnMoneyAmt'"), R.id.tv_account_return_money_amt, "field 'tvAccountReturnMoneyAmt'", TextView.class);
    target.tvPayableVipMoneyName = Utils.castView(Utils.findRequiredView(source, R.id.tv_payable_vip_money_name, "field 'tvPayableVipMoneyName'"), R.id.tv_payable_vip_money_name, "field 'tvPayableVipMoneyName'", TextView.class);
    target.tvPayableVipMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_payable_vip_money, "field 'tvPayableVipMoney'"), R.id.tv_payable_vip_money, "field 'tvPayableVipMoney'", TextView.class);
    // The NonoperatingSz group follows the same label, money, payable-name and payable-money
    // layout as the show and VIP groups above.
    target.tvNonoperatingSz = Utils.castView(Utils.findRequiredView(source, R.id.tv_nonoperating_sz, "field 'tvNonoperatingSz'"), R.id.tv_nonoperating_sz, "field 'tvNonoperatingSz'", TextView.class);
    target.tvNonoperatingSzMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_nonoperating_sz_money, "field 'tvNonoperatingSzMoney'"), R.id.tv_nonoperating_sz_money, "field 'tvNonoperatingSzMoney'", TextView.class);
    target.tvNonoperatingSzPayableMoneyName = Utils.castView(Utils.findRequiredView(source, R.id.tv_nonoperating_sz_payable_money_name, "field 'tvNonoperatingSzPayableMoneyName'"), R.id.tv_nonoperating_sz_payable_money_name, "field 'tvNonoperatingSzPayableMoneyName'", TextView.class);
    target.tvNonoperatingSzpayableMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_nonoperating_sz_payable_money, "field 'tvNonoperatingSzpayableMoney'"), R.id.tv_nonoperating_sz_payable_money, "field 'tvNonoperatingSzpayableMoney'", TextView.class);
    target.tvCurrentCashier = Utils.castView(Utils.findRequiredView(source, R.id.tv_current_cashier, "field 'tvCurrentCashier'"), R.id.tv_current_cashier, "field 'tvCurrentCashier'", TextView.class);
    // llCashierNames and llShow are bound as LinearLayouts, so any children the activity adds to
    // them are laid out in a single line.
    target.llCashierNames = Utils.castView(Utils.findRequiredView(source, R.id.ll_cashier_names, "field 'llCashierNames'"), R.id.ll_cashier_names, "field 'llCashierNames'", LinearLayout.class);
    target.llShow = Utils.castView(Utils.findRequiredView(source, R.id.ll_show, "field 'llShow'"), R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.llRefundChange = Utils.castView(Utils.findRequiredView(source, R.id.ll_refund_change, "field 'llRefundChange'"), R.id.ll_refund_change, "field 'llRefundChange'", LinearLayout.class);
    target.tvRefundChange = Utils.castView(Utils.findRequiredView(source, R.id.tv_refund_change, "field 'tvRefundChange'"), R.id.tv_refund_change, "field 'tvRefundChange'", TextView.class);
    target.tvRefundChangeAmt = Utils.castView(Utils.findRequiredView(source, R.id.tv_refund_change_amt, "field 'tvRefundChangeAmt'"), R.id.tv_refund_change_amt, "field 'tvRefundChangeAmt'", TextView.class);
    // The single-sale and multi-sale containers are checked only as ViewGroups. Nothing in this
    // file sets an adapter or layout manager on the RecyclerViews that follow.
    target.llSingleSale = Utils.castView(Utils.findRequiredView(source, R.id.ll_single_sale, "field 'llSingleSale'"), R.id.ll_single_sale, "field 'llSingleSale'", ViewGroup.class);
    target.llMultiSale = Utils.castView(Utils.findRequiredView(source, R.id.ll_multi_sale, "field 'llMultiSale'"), R.id.ll_multi_sale, "field 'llMultiSale'", ViewGroup.class);
    target.rvPayableShow = Utils.castView(Utils.findRequiredView(source, R.id.rv_payable_show, "field 'rvPayableShow'"), R.id.rv_payable_show, "field 'rvPayableShow'", RecyclerView.class);
    target.rvOtherGoods = Utils.castView(Utils.findRequiredView(source, R.id.rv_other_goods, "field 'rvOtherGoods'"), R.id.rv_other_goods, "field 'rvOtherGoods'", RecyclerView.class);
    target.rvPayableVip = Utils.castView(Utils.findRequiredView(source, R.id.rv_payable_vip, "field 'rvPayableVip'"), R.id.rv_payable_vip, "field 'rvPayableVip'", RecyclerView.class);
    target.rvOtherVip = Utils.castView(Utils.findRequiredView(source, R.id.rv_other_vip, "field 'rvOtherVip'"), R.id.rv_other_vip, "field 'rvOtherVip'", RecyclerView.class);
    target.rvPayableNonoperatingSz = Utils.castView(Utils.findRequiredView(source, R.id.rv_payable_nonoperating_sz, "field 'rvPayableNonoperatingSz'"), R.id.rv_payable_nonoperating_sz, "field 'rvPayableNonoperatingSz'", RecyclerView.class);
    target.rvOtherNonoperatingSz = Utils.castView(Utils.findRequiredView(source, R.id.rv_other_nonoperating_sz, "field 'rvOtherNonoperatingSz'"), R.id.rv_other_nonoperating_sz, "field 'rvOtherNonoperatingSz'", RecyclerView.class);
    target.rvCustomForm = Utils.castView(Utils.findRequiredView(source, R.id.rv_custom_form, "field 'rvCustomForm'"), R.id.rv_custom_form, "field 'rvCustomForm'", RecyclerView.class);
    // The date-change and current-knot views are wired after the lists. Each lookup is
    // independent, so the order of bindings only decides which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.change_date_tv, "field 'changeDateTv' and method 'onClick'");
    target.changeDateTv = Utils.castView(view, R.id.change_date_tv, "field 'changeDateTv'", TextView.class);
    changeDateView = view;
    view.setOnClickListener(new ChangeDateClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_current_knot, "field 'currentKnotTv' and method 'onClick'");
    target.currentKnotTv = Utils.castView(view, R.id.tv_current_knot, "field 'currentKnotTv'", TextView.class);
    currentKnotView = view;
    view.setOnClickListener(new CurrentKnotClickListener(target));
    target.rvPayableShowSingle = Utils.castView(Utils.findRequiredView(source, R.id.rv_payable_show_single, "field 'rvPayableShowSingle'"), R.id.rv_payable_show_single, "field 'rvPayableShowSingle'", RecyclerView.class);
    target.rvOtherGoodsSingle = Utils.castView(Utils.findRequiredView(source, R.id.rv_other_goods_single, "field 'rvOtherGoodsSingle'"), R.id.rv_other_goods_single, "field 'rvOtherGoodsSingle'", RecyclerView.class);
  }

  /**
   * Releases everything the constructor set, so that neither the activity nor this object keeps
   * the other's views alive. Valid only once, after a successful construction.
   */
  @Override
  public final void unbind() {
    // Copied to a local so the instance field can be cleared before the long run of field writes
    // below.
    ShiftDayKnotActivity target = this.target;
    // A repeated call finds target already null and throws. For example, bind, unbind, unbind
    // fails on the second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the guard above still trips on a later call even if
    // something below throws.
    this.target = null;

    // Nulls each view field the constructor assigned on the activity, in the same order. Activity
    // code that reads these fields after unbind gets null.
    target.tvPrintForm = null;
    target.tvCloseForm = null;
    target.tvSoreName = null;
    target.tvStorePos = null;
    target.tvCurrentDate = null;
    target.tvCshierName = null;
    target.tvTotalGeneralIncome = null;
    target.totalNumber = null;
    target.tvTotalPayableName = null;
    target.tvTotalPayable = null;
    target.tvTotalShow = null;
    target.tvTotalShowMoney = null;
    target.tvSaleShow = null;
    target.tvSaleShowMoney = null;
    target.tvRefundShow = null;
    target.tvRefundShowMoney = null;
    target.llExchangeShow = null;
    target.tvExchangeShow = null;
    target.ivExchangeShow = null;
    target.tvExchangeShowMoney = null;
    target.tvPayableShowMoneyName = null;
    target.tvPayableShowMoney = null;
    target.tvTotalVip = null;
    target.tvTotalVipMoney = null;
    target.llVipRecharge = null;
    target.tvVipRecharge = null;
    target.tvVipRechargeAmt = null;
    target.llVipReturnCard = null;
    target.tvVipReturnCard = null;
    target.tvVipReturnCardAmt = null;
    target.llAccountReturnMoney = null;
    target.tvAccountReturnMoney = null;
    target.tvAccountReturnMoneyAmt = null;
    target.tvPayableVipMoneyName = null;
    target.tvPayableVipMoney = null;
    target.tvNonoperatingSz = null;
    target.tvNonoperatingSzMoney = null;
    target.tvNonoperatingSzPayableMoneyName = null;
    target.tvNonoperatingSzpayableMoney = null;
    target.tvCurrentCashier = null;
    target.llCashierNames = null;
    target.llShow = null;
    target.llRefundChange = null;
    target.tvRefundChange = null;
    target.tvRefundChangeAmt = null;
    target.llSingleSale = null;
    target.llMultiSale = null;
    target.rvPayableShow = null;
    target.rvOtherGoods = null;
    target.rvPayableVip = null;
    target.rvOtherVip = null;
    target.rvPayableNonoperatingSz = null;
    target.rvOtherNonoperatingSz = null;
    target.rvCustomForm = null;
    target.changeDateTv = null;
    target.currentKnotTv = null;
    target.rvPayableShowSingle = null;
    target.rvOtherGoodsSingle = null;

    // Detaching each listener removes the view's reference to the listener object, and through it
    // to the activity. Each field is nulled right after its listener is removed, so this object
    // ends up holding no views.
    printFormView.setOnClickListener(null);
    printFormView = null;
    closeFormView.setOnClickListener(null);
    closeFormView = null;
    exchangeShowView.setOnClickListener(null);
    exchangeShowView = null;
    changeDateView.setOnClickListener(null);
    changeDateView = null;
    currentKnotView.setOnClickListener(null);
    currentKnotView = null;
  }
}
