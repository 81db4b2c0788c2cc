/*
 * Copies the order sale detail screen's views out of an inflated layout into the fields of an
 * OrderQuerySaleDetailActivity, and clears them again through ButterKnife's Unbinder contract. The
 * constructor looks up each view by its id, checks its class and assigns it to the matching field.
 * unbind nulls the same fields later. The two calls must run in that order, and unbind may run
 * only once, because the cleared target reference is what marks the bindings as gone.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.PageView;

import butterknife.internal.Utils;

public class OrderQuerySaleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null; unbind reads this null as the sign
     * that a second call came too late.
     */
    public OrderQuerySaleDetailActivity target;

    /**
     * The source view must contain every id listed below with a view of the stated class. A
     * missing or mistyped view makes the ButterKnife helpers throw an exception naming the field,
     * and any fields assigned before that point stay set.
     */
    public OrderQuerySaleDetailActivity_ViewBinding(OrderQuerySaleDetailActivity target, View source) {
        this.target = target;

        // Each line follows the same pattern: find the required view by id, then cast it to the
        // field's declared type, using the quoted field name in any error message.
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
        // Typed only as ViewGroup, so the layout may use any container class for this id.
        target.llContent = Utils.castView(Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'", ViewGroup.class);
        target.llEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_page, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
        target.tvRemark = Utils.castView(Utils.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.llOrderRemark = Utils.castView(Utils.findRequiredView(source, R.id.ll_order_remark, "field 'llOrderRemark'"), R.id.ll_order_remark, "field 'llOrderRemark'", LinearLayout.class);
        target.rvOperate = Utils.castView(Utils.findRequiredView(source, R.id.rv_operate, "field 'rvOperate'"), R.id.rv_operate, "field 'rvOperate'", RecyclerView.class);
        // Also typed as ViewGroup, so the container class behind this id can change without
        // touching this binding.
        target.llReprintManual = Utils.castView(Utils.findRequiredView(source, R.id.ll_reprint_manual, "field 'llReprintManual'"), R.id.ll_reprint_manual, "field 'llReprintManual'", ViewGroup.class);
        // The switch is a V2SwitchButton, so the layout must use that exact view class or a
        // subclass for this id.
        target.sbReprintManual = Utils.castView(Utils.findRequiredView(source, R.id.sb_reprint_manual, "field 'sbReprintManual'"), R.id.sb_reprint_manual, "field 'sbReprintManual'", V2SwitchButton.class);
    }

    @Override
    public final void unbind() {
        OrderQuerySaleDetailActivity target = this.target;
        // Fails fast on a repeated unbind instead of silently nulling an already released
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so even if a later step failed, the guard
        // above would still reject another call.
        this.target = null;

        // Nulls exactly the fields the constructor assigned, so the activity keeps no references
        // to its views after unbinding.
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
        target.llContent = null;
        target.llEmpty = null;
        target.tvEmptyPage = null;
        target.tvRemark = null;
        target.llOrderRemark = null;
        target.rvOperate = null;
        target.llReprintManual = null;
        target.sbReprintManual = null;
    }
}
