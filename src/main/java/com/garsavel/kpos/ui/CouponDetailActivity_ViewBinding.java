/*
 * Wires CouponDetailActivity's annotated fields to the views of its inflated layout and hooks the
 * confirm button to onClick through ConfirmClick; unbind undoes both. Each lookup is required, so
 * a layout lacking any of these ids makes construction fail, and the casts fail for a view of the
 * wrong type. Only the confirm view gets a listener. It is kept in this binding so the listener
 * can still be removed after the activity's fields are cleared.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import butterknife.internal.Utils;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

public class CouponDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect that it has already run.
     */
    public CouponDetailActivity target;

    /**
     * The same view as target.tkTvConfirm, held here because unbind nulls that field before it
     * detaches the listener.
     */
    public View confirmView;

    public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
        this.target = target;


        target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
        target.llCommonTicket = Utils.castView(Utils.findRequiredView(source, R.id.ll_common_ticket, "field 'llCommonTicket'"), R.id.ll_common_ticket, "field 'llCommonTicket'", ViewGroup.class);
        target.llPaperTicket = Utils.castView(Utils.findRequiredView(source, R.id.ll_paper_ticket, "field 'llPaperTicket'"), R.id.ll_paper_ticket, "field 'llPaperTicket'", ViewGroup.class);
        target.tvPaperCouponName = Utils.castView(Utils.findRequiredView(source, R.id.tv_paper_coupon_name, "field 'tvPaperCouponName'"), R.id.tv_paper_coupon_name, "field 'tvPaperCouponName'", TextView.class);
        target.tvPaperTicketNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_paper_ticket_no, "field 'tvPaperTicketNo'"), R.id.tv_paper_ticket_no, "field 'tvPaperTicketNo'", TextView.class);
        target.tvReduceMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_reduce_money, "field 'tvReduceMoney'"), R.id.tv_reduce_money, "field 'tvReduceMoney'", TextView.class);
        // The description string names both the field and the onClick method, and it is what
        // appears in the error if the view is missing.
        View field = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onClick'");
        target.tkTvConfirm = Utils.castView(field, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        confirmView = field;
        field.setOnClickListener(new ConfirmClick(target));
        target.tvCouponName = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'"), R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
        target.tvProductName = Utils.castView(Utils.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'"), R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvProductCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_product_code, "field 'tvProductCode'"), R.id.tv_product_code, "field 'tvProductCode'", TextView.class);
        target.tvEndTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'"), R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvProductPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'"), R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    }


    @Override
    public final void unbind() {
        CouponDetailActivity target = this.target;
        // Calling unbind twice throws instead of repeating the clean-up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        // Detaching the listener releases ConfirmClick's reference to the activity.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
