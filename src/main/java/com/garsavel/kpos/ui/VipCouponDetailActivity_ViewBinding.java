package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

/**
 * Fills the activity's view fields from the inflated layout and wires the confirm click. unbind
 * clears them again.
 */
public class VipCouponDetailActivity_ViewBinding implements Unbinder {
  public VipCouponDetailActivity target;

  public View confirmView;

  public VipCouponDetailActivity_ViewBinding(final VipCouponDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every field is filled from source by its view id. The quoted text names the field the id
    // belongs to.
    target.tvPaperCouponName = s3.c_2.a(s3.c_2.b(R.ViewIds.tv_paper_coupon_name, source, "field 'tvPaperCouponName'"), R.ViewIds.tv_paper_coupon_name, "field 'tvPaperCouponName'", TextView.class);
    target.tvPaperTicketNo = s3.c_2.a(s3.c_2.b(R.ViewIds.tv_paper_ticket_no, source, "field 'tvPaperTicketNo'"), R.ViewIds.tv_paper_ticket_no, "field 'tvPaperTicketNo'", TextView.class);
    view = s3.c_2.b(R.ViewIds.tk_tv_confirm, source, "field 'tkTvConfirm' and method 'onClick'");
    target.tkTvConfirm = s3.c_2.a(view, R.ViewIds.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    // The confirm view is kept separately so unbind can remove its listener after the fields are
    // nulled.
    confirmView = view;
    // Clicks reach target.onClick through ViewBindingClickListener.
    view.setOnClickListener(new ViewBindingClickListener(target));
    target.llTicketExchange = s3.c_2.a(s3.c_2.b(R.ViewIds.ll_ticket_exchange, source, "field 'llTicketExchange'"), R.ViewIds.ll_ticket_exchange, "field 'llTicketExchange'", ViewGroup.class);
    target.tvAmount = s3.c_2.a(s3.c_2.b(R.ViewIds.tv_amount, source, "field 'tvAmount'"), R.ViewIds.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCardName = s3.c_2.a(s3.c_2.b(R.ViewIds.tv_card_name, source, "field 'tvCardName'"), R.ViewIds.tv_card_name, "field 'tvCardName'", TextView.class);
    target.llTicketFullReduce = s3.c_2.a(s3.c_2.b(R.ViewIds.ll_ticket_full_reduce, source, "field 'llTicketFullReduce'"), R.ViewIds.ll_ticket_full_reduce, "field 'llTicketFullReduce'", ViewGroup.class);
    target.llTicketDiscount = s3.c_2.a(s3.c_2.b(R.ViewIds.ll_ticket_discount, source, "field 'llTicketDiscount'"), R.ViewIds.ll_ticket_discount, "field 'llTicketDiscount'", ViewGroup.class);
    target.tvRate = s3.c_2.a(s3.c_2.b(R.ViewIds.tv_rate, source, "field 'tvRate'"), R.ViewIds.tv_rate, "field 'tvRate'", TextView.class);
    target.tvMoneyUse = s3.c_2.a(s3.c_2.b(R.ViewIds.tv_money_use, source, "field 'tvMoneyUse'"), R.ViewIds.tv_money_use, "field 'tvMoneyUse'", TextView.class);
    target.tvNoUseReason = s3.c_2.a(s3.c_2.b(R.ViewIds.tv_no_use_reason, source, "field 'tvNoUseReason'"), R.ViewIds.tv_no_use_reason, "field 'tvNoUseReason'", TextView.class);
    target.dtvTitle = s3.c_2.a(s3.c_2.b(R.ViewIds.dtv_title, source, "field 'dtvTitle'"), R.ViewIds.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    target.llGiftCard = s3.c_2.a(s3.c_2.b(R.ViewIds.ll_gift_card, source, "field 'llGiftCard'"), R.ViewIds.ll_gift_card, "field 'llGiftCard'", ViewGroup.class);
    target.tvSymbol = s3.c_2.a(s3.c_2.b(R.ViewIds.tv_symbol, source, "field 'tvSymbol'"), R.ViewIds.tv_symbol, "field 'tvSymbol'", TextView.class);
    target.tvIntegerPart = s3.c_2.a(s3.c_2.b(R.ViewIds.tv_integer_part, source, "field 'tvIntegerPart'"), R.ViewIds.tv_integer_part, "field 'tvIntegerPart'", TextView.class);
    target.tvDecimalPart = s3.c_2.a(s3.c_2.b(R.ViewIds.tv_decimal_part, source, "field 'tvDecimalPart'"), R.ViewIds.tv_decimal_part, "field 'tvDecimalPart'", TextView.class);
  }

  @Override
  public final void unbind() {
    VipCouponDetailActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails even though the fields
    // are still being nulled.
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

    // Removing the listener drops the view's reference to the listener, which holds the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
