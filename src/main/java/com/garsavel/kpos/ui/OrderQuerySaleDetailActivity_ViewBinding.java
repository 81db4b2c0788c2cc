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

import viewbinding.ButterKnifeUtils;

/**
 * Binds the views of OrderQuerySaleDetailActivity from its layout and releases them again in
 * unbind. One instance serves one activity.
 */
public class OrderQuerySaleDetailActivity_ViewBinding implements Unbinder {
    public OrderQuerySaleDetailActivity target;

    /**
     * Every lookup is required and is cast to the field's declared type, so the layout must hold
     * each id with a matching view class. llContent and llReprintManual are typed only as
     * ViewGroup, so any container class fits there.
     */
    public OrderQuerySaleDetailActivity_ViewBinding(OrderQuerySaleDetailActivity target, View source) {
        this.target = target;

        target.rvGood = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.rv_good, source, "field 'rvGood'"), R.id.rv_good, "field 'rvGood'", RecyclerView.class);
        target.tvShopNo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_shop_no, source, "field 'tvShopNo'"), R.id.tv_shop_no, "field 'tvShopNo'", TextView.class);
        target.tvCashierName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_cashier_name, source, "field 'tvCashierName'"), R.id.tv_cashier_name, "field 'tvCashierName'", TextView.class);
        target.tvOrderTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_order_time, source, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvTotalNum = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_total_num, source, "field 'tvTotalNum'"), R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        target.tvTotalDiscounts = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_total_discounts, source, "field 'tvTotalDiscounts'"), R.id.tv_total_discounts, "field 'tvTotalDiscounts'", TextView.class);
        target.lrTvGoodPayable = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.lr_tv_good_payable, source, "field 'lrTvGoodPayable'"), R.id.lr_tv_good_payable, "field 'lrTvGoodPayable'", LrTextView.class);
        target.pvOrderGood = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.pv_order_good, source, "field 'pvOrderGood'"), R.id.pv_order_good, "field 'pvOrderGood'", PageView.class);
        target.pvOrderPay = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.pv_order_pay, source, "field 'pvOrderPay'"), R.id.pv_order_pay, "field 'pvOrderPay'", PageView.class);
        target.llDetailContainer = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_detail_container, source, "field 'llDetailContainer'"), R.id.ll_detail_container, "field 'llDetailContainer'", LinearLayout.class);
        target.llContent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_content, source, "field 'llContent'"), R.id.ll_content, "field 'llContent'", ViewGroup.class);
        target.llEmpty = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_empty, source, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvEmptyPage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_empty_page, source, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
        target.tvRemark = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_remark, source, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.llOrderRemark = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_order_remark, source, "field 'llOrderRemark'"), R.id.ll_order_remark, "field 'llOrderRemark'", LinearLayout.class);
        target.rvOperate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.rv_operate, source, "field 'rvOperate'"), R.id.rv_operate, "field 'rvOperate'", RecyclerView.class);
        target.llReprintManual = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_reprint_manual, source, "field 'llReprintManual'"), R.id.ll_reprint_manual, "field 'llReprintManual'", ViewGroup.class);
        target.sbReprintManual = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.sb_reprint_manual, source, "field 'sbReprintManual'"), R.id.sb_reprint_manual, "field 'sbReprintManual'", V2SwitchButton.class);
    }

    @Override
    public final void unbind() {
        // target is cleared before the fields, so a second unbind call fails with
        // IllegalStateException instead of running again.
        OrderQuerySaleDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the view tree. After this, these
        // fields read as null in the activity.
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
