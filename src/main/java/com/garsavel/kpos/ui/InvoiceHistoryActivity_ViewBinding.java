package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.view.PageView;

import binding.ButterKnifeUtils;

/**
 * Binds each annotated field of the activity to its view in source and wires the three click
 * targets. unbind undoes all of it.
 */
public class InvoiceHistoryActivity_ViewBinding implements Unbinder {
    public InvoiceHistoryActivity target;

    public View viewStartDate;

    public View viewEndDate;

    public View viewTitleBack;

    /**
     * Each lookup passes a description naming the field, and the handler method where there is
     * one.
     */
    public InvoiceHistoryActivity_ViewBinding(final InvoiceHistoryActivity target, View source) {
        this.target = target;

        target.rvOrder = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.rv_order, source, "field 'rvOrder'"), R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.rvOrderDetail = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.rv_order_detail, source, "field 'rvOrderDetail'"), R.id.rv_order_detail, "field 'rvOrderDetail'", RecyclerView.class);
        target.tvTotalCount = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_total_count, source, "field 'tvTotalCount'"), R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        target.pvOrder = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.pv_order, source, "field 'pvOrder'"), R.id.pv_order, "field 'pvOrder'", PageView.class);
        target.pvOrderDetail = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.pv_order_detail, source, "field 'pvOrderDetail'"), R.id.pv_order_detail, "field 'pvOrderDetail'", PageView.class);
        target.llEmptyPage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_empty_page, source, "field 'llEmptyPage'"), R.id.ll_empty_page, "field 'llEmptyPage'", ViewGroup.class);
        target.tvEmptyPage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_empty_page, source, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
        target.llContent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_content, source, "field 'llContent'"), R.id.ll_content, "field 'llContent'", ViewGroup.class);
        target.rlDetailLoading = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.rl_detail_loading, source, "field 'rlDetailLoading'"), R.id.rl_detail_loading, "field 'rlDetailLoading'", ViewGroup.class);
        target.ivRotate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.iv_rotate, source, "field 'ivRotate'"), R.id.iv_rotate, "field 'ivRotate'", ImageView.class);
        target.tvDetailEmptyPage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_detail_empty_page, source, "field 'tvDetailEmptyPage'"), R.id.tv_detail_empty_page, "field 'tvDetailEmptyPage'", TextView.class);
        target.llDetailEmptyPage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_detail_empty_page, source, "field 'llDetailEmptyPage'"), R.id.ll_detail_empty_page, "field 'llDetailEmptyPage'", ViewGroup.class);
        target.tvShopPos = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_shop_pos, source, "field 'tvShopPos'"), R.id.tv_shop_pos, "field 'tvShopPos'", TextView.class);
        target.tvCashier = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_cashier, source, "field 'tvCashier'"), R.id.tv_cashier, "field 'tvCashier'", TextView.class);
        target.lrTvOrderAmt = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.lr_tv_order_amt, source, "field 'lrTvOrderAmt'"), R.id.lr_tv_order_amt, "field 'lrTvOrderAmt'", LrTextView.class);
        target.ibvSearch = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ibv_search, source, "field 'ibvSearch'"), R.id.ibv_search, "field 'ibvSearch'", InputBoxView.class);
        // One lookup serves both the llStartDate field and the click. The view is kept in
        // viewStartDate so unbind can detach the listener.
        View view = ButterKnifeUtils.findRequiredView(R.id.ll_start_date, source, "field 'llStartDate' and method 'onViewClicked'");
        target.llStartDate = ButterKnifeUtils.castView(view, R.id.ll_start_date, "field 'llStartDate'", LinearLayout.class);
        viewStartDate =  view;
        view.setOnClickListener(new StartDateClickListener(target));
        target.tvStartDate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_start_date, source, "field 'tvStartDate'"), R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        view = ButterKnifeUtils.findRequiredView(R.id.ll_end_date, source, "field 'llEndDate' and method 'onViewClicked'");
        target.llEndDate = ButterKnifeUtils.castView(view, R.id.ll_end_date, "field 'llEndDate'", LinearLayout.class);
        viewEndDate =  view;
        view.setOnClickListener(new EndDateClickListener(target));
        target.tvEndDate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_end_date, source, "field 'tvEndDate'"), R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.tvInvoiceRemarks = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_invoice_remarks, source, "field 'tvInvoiceRemarks'"), R.id.tv_invoice_remarks, "field 'tvInvoiceRemarks'", TextView.class);
        // The back row has no field. Only its view is kept, for detaching the listener later.
        view = ButterKnifeUtils.findRequiredView(R.id.ll_title_back, source, "method 'onViewClicked'");
        viewTitleBack =  view;
        view.setOnClickListener(new TitleBackClickListener(target));
    }

    @Override
    public final void unbind() {
        InvoiceHistoryActivity target = this.target;
        // target is nulled first, so a second unbind fails at once instead of running the teardown
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, the activity holds no references to its views.
        target.rvOrder = null;
        target.rvOrderDetail = null;
        target.tvTotalCount = null;
        target.pvOrder = null;
        target.pvOrderDetail = null;
        target.llEmptyPage = null;
        target.tvEmptyPage = null;
        target.llContent = null;
        target.rlDetailLoading = null;
        target.ivRotate = null;
        target.tvDetailEmptyPage = null;
        target.llDetailEmptyPage = null;
        target.tvShopPos = null;
        target.tvCashier = null;
        target.lrTvOrderAmt = null;
        target.ibvSearch = null;
        target.llStartDate = null;
        target.tvStartDate = null;
        target.llEndDate = null;
        target.tvEndDate = null;
        target.tvInvoiceRemarks = null;

        // The listeners hold the activity, so they are removed from the views before the
        // references are dropped.
        viewStartDate.setOnClickListener(null);
        viewStartDate = null;
        viewEndDate.setOnClickListener(null);
        viewEndDate = null;
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
    }
}
