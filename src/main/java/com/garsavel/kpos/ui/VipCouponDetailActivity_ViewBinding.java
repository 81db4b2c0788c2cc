/*
 * Attaches the detail activity's view fields to views found in a source view, and detaches them
 * again. The constructor looks up each id as required and casts the view to the field's type. The
 * confirm button also gets a click listener, and that view is kept so unbind can remove the
 * listener. unbind may be called only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import butterknife.internal.Utils;

public class VipCouponDetailActivity_ViewBinding implements Unbinder {
  public VipCouponDetailActivity target;

  public View confirmView;

  /**
   * Each lookup fails with an error naming the field when the id is absent or the view has the
   * wrong type, so the layout must contain all sixteen ids.
   */
  public VipCouponDetailActivity_ViewBinding(final VipCouponDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvPaperCouponName = Utils.castView(Utils.findRequiredView(source, R.id.tv_paper_coupon_name, "field 'tvPaperCouponName'"), R.id.tv_paper_coupon_name, "field 'tvPaperCouponName'", TextView.class);
    target.tvPaperTicketNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_paper_ticket_no, "field 'tvPaperTicketNo'"), R.id.tv_paper_ticket_no, "field 'tvPaperTicketNo'", TextView.class);
    // The description names both the field and the onClick method, since this one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onClick'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    // Kept as a plain View so unbind can still clear the listener after the typed field on the
    // target has been nulled.
    confirmView = view;
    // Clicks are debounced by the listener's base class and then passed to target.onClick.
    view.setOnClickListener(new ViewBindingClickListener(target));
    target.llTicketExchange = Utils.castView(Utils.findRequiredView(source, R.id.ll_ticket_exchange, "field 'llTicketExchange'"), R.id.ll_ticket_exchange, "field 'llTicketExchange'", ViewGroup.class);
    target.tvAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCardName = Utils.castView(Utils.findRequiredView(source, R.id.tv_card_name, "field 'tvCardName'"), R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.llTicketFullReduce = Utils.castView(Utils.findRequiredView(source, R.id.ll_ticket_full_reduce, "field 'llTicketFullReduce'"), R.id.ll_ticket_full_reduce, "field 'llTicketFullReduce'", ViewGroup.class);
    target.llTicketDiscount = Utils.castView(Utils.findRequiredView(source, R.id.ll_ticket_discount, "field 'llTicketDiscount'"), R.id.ll_ticket_discount, "field 'llTicketDiscount'", ViewGroup.class);
    target.tvRate = Utils.castView(Utils.findRequiredView(source, R.id.tv_rate, "field 'tvRate'"), R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvMoneyUse = Utils.castView(Utils.findRequiredView(source, R.id.tv_money_use, "field 'tvMoneyUse'"), R.id.tv_money_use, "field 'tvMoneyUse'", TextView.class);
    target.tvNoUseReason = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_use_reason, "field 'tvNoUseReason'"), R.id.tv_no_use_reason, "field 'tvNoUseReason'", TextView.class);
    target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    target.llGiftCard = Utils.castView(Utils.findRequiredView(source, R.id.ll_gift_card, "field 'llGiftCard'"), R.id.ll_gift_card, "field 'llGiftCard'", ViewGroup.class);
    target.tvSymbol = Utils.castView(Utils.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'"), R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
    target.tvIntegerPart = Utils.castView(Utils.findRequiredView(source, R.id.tv_integer_part, "field 'tvIntegerPart'"), R.id.tv_integer_part, "field 'tvIntegerPart'", TextView.class);
    target.tvDecimalPart = Utils.castView(Utils.findRequiredView(source, R.id.tv_decimal_part, "field 'tvDecimalPart'"), R.id.tv_decimal_part, "field 'tvDecimalPart'", TextView.class);
  }

  @Override
  public final void unbind() {
    VipCouponDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are released.
    this.target = null;

    target.tvPaperCouponName = null;
    target.tvPaperTicketNo = null;
    target.tkTvConfirm = null;
    target.llTicketExchange = null;
    target.tvAmount = null;
    target.tvCardName = null;
    target.llTicketFullReduce = null;
    target.llTicketDiscount = null;
    target.tvRate = null;
    target.tvMoneyUse = null;
    target.tvNoUseReason = null;
    target.dtvTitle = null;
    target.llGiftCard = null;
    target.tvSymbol = null;
    target.tvIntegerPart = null;
    target.tvDecimalPart = null;

    // Removing the listener drops the button's reference, through the listener, to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
