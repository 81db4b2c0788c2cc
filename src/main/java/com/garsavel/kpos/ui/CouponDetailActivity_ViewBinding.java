package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.ButterKnifeUtils;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

/**
 * Binds the coupon detail views into the activity fields and installs the debounced confirm
 * listener. unbind() reverses both.
 */
public class CouponDetailActivity_ViewBinding implements Unbinder {
    public CouponDetailActivity target;

    public View confirmView;

    public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
        this.target = target;


        target.dtvTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.dtv_title, source, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
        target.llCommonTicket = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_common_ticket, source, "field 'llCommonTicket'"), R.id.ll_common_ticket, "field 'llCommonTicket'", ViewGroup.class);
        target.llPaperTicket = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_paper_ticket, source, "field 'llPaperTicket'"), R.id.ll_paper_ticket, "field 'llPaperTicket'", ViewGroup.class);
        target.tvPaperCouponName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_paper_coupon_name, source, "field 'tvPaperCouponName'"), R.id.tv_paper_coupon_name, "field 'tvPaperCouponName'", TextView.class);
        target.tvPaperTicketNo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_paper_ticket_no, source, "field 'tvPaperTicketNo'"), R.id.tv_paper_ticket_no, "field 'tvPaperTicketNo'", TextView.class);
        target.tvReduceMoney = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_reduce_money, source, "field 'tvReduceMoney'"), R.id.tv_reduce_money, "field 'tvReduceMoney'", TextView.class);
        // Every lookup is required. The label names the field and the click method, so a missing
        // view can be identified.
        View field = ButterKnifeUtils.findRequiredView(R.id.tk_tv_confirm, source, "field 'tkTvConfirm' and method 'onClick'");
        target.tkTvConfirm = ButterKnifeUtils.castView(field, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        // Kept here because unbind() nulls target.tkTvConfirm before it detaches the listener.
        confirmView = field;
        field.setOnClickListener(new ConfirmClick(target));
        target.tvCouponName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_coupon_name, source, "field 'tvCouponName'"), R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
        target.tvProductName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_product_name, source, "field 'tvProductName'"), R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvProductCode = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_product_code, source, "field 'tvProductCode'"), R.id.tv_product_code, "field 'tvProductCode'", TextView.class);
        target.tvEndTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_end_time, source, "field 'tvEndTime'"), R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvProductPrice = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_product_price, source, "field 'tvProductPrice'"), R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    }


    @Override
    public final void unbind() {
        CouponDetailActivity target = this.target;
        // Unbinding is single-use. A second call throws because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call is detected even if a later step
        // fails.
        this.target = null;


        target.dtvTitle = null;
        target.llCommonTicket = null;
        target.llPaperTicket = null;
        target.tvPaperCouponName = null;
        target.tvPaperTicketNo = null;
        target.tvReduceMoney = null;
        target.tkTvConfirm = null;
        target.tvCouponName = null;
        target.tvProductName = null;
        target.tvProductCode = null;
        target.tvEndTime = null;
        target.tvProductPrice = null;

        // The stored view is used here because the target's field is already null.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
