/*
 * Binds InvoiceHistoryActivity's views and click handlers. The constructor looks up each required
 * view in source, casts it, assigns it to the activity's field, and attaches debouncing listeners
 * that forward clicks to onViewClicked. The three clickable views are kept in fields so unbind can
 * detach their listeners. unbind nulls every bound field and those views and may run only once; a
 * second call throws IllegalStateException.
 */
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

import butterknife.internal.Utils;

public class InvoiceHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the binding as already cleared.
     */
    public InvoiceHistoryActivity target;

    /**
     * Kept only so unbind can remove the click listener; viewEndDate and viewTitleBack serve the
     * same purpose.
     */
    public View viewStartDate;

    public View viewEndDate;

    public View viewTitleBack;

    public InvoiceHistoryActivity_ViewBinding(final InvoiceHistoryActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from source, using the quoted text to name
        // the field; castView then checks the view's type before it is assigned.
        target.rvOrder = Utils.castView(Utils.findRequiredView(source, R.id.rv_order, "field 'rvOrder'"), R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.rvOrderDetail = Utils.castView(Utils.findRequiredView(source, R.id.rv_order_detail, "field 'rvOrderDetail'"), R.id.rv_order_detail, "field 'rvOrderDetail'", RecyclerView.class);
        target.tvTotalCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_count, "field 'tvTotalCount'"), R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        target.pvOrder = Utils.castView(Utils.findRequiredView(source, R.id.pv_order, "field 'pvOrder'"), R.id.pv_order, "field 'pvOrder'", PageView.class);
        target.pvOrderDetail = Utils.castView(Utils.findRequiredView(source, R.id.pv_order_detail, "field 'pvOrderDetail'"), R.id.pv_order_detail, "field 'pvOrderDetail'", PageView.class);
        target.llEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty_page, "field 'llEmptyPage'"), R.id.ll_empty_page, "field 'llEmptyPage'", ViewGroup.class);
        target.tvEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_page, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
        target.llContent = Utils.castView(Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'", ViewGroup.class);
        target.rlDetailLoading = Utils.castView(Utils.findRequiredView(source, R.id.rl_detail_loading, "field 'rlDetailLoading'"), R.id.rl_detail_loading, "field 'rlDetailLoading'", ViewGroup.class);
        target.ivRotate = Utils.castView(Utils.findRequiredView(source, R.id.iv_rotate, "field 'ivRotate'"), R.id.iv_rotate, "field 'ivRotate'", ImageView.class);
        target.tvDetailEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.tv_detail_empty_page, "field 'tvDetailEmptyPage'"), R.id.tv_detail_empty_page, "field 'tvDetailEmptyPage'", TextView.class);
        target.llDetailEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.ll_detail_empty_page, "field 'llDetailEmptyPage'"), R.id.ll_detail_empty_page, "field 'llDetailEmptyPage'", ViewGroup.class);
        target.tvShopPos = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_pos, "field 'tvShopPos'"), R.id.tv_shop_pos, "field 'tvShopPos'", TextView.class);
        target.tvCashier = Utils.castView(Utils.findRequiredView(source, R.id.tv_cashier, "field 'tvCashier'"), R.id.tv_cashier, "field 'tvCashier'", TextView.class);
        target.lrTvOrderAmt = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_order_amt, "field 'lrTvOrderAmt'"), R.id.lr_tv_order_amt, "field 'lrTvOrderAmt'", LrTextView.class);
        target.ibvSearch = Utils.castView(Utils.findRequiredView(source, R.id.ibv_search, "field 'ibvSearch'"), R.id.ibv_search, "field 'ibvSearch'", InputBoxView.class);
        // The start-date row is both a field and a click target, so one lookup feeds the field,
        // the saved view and the listener; the end-date row below follows the same pattern.
        View view = Utils.findRequiredView(source, R.id.ll_start_date, "field 'llStartDate' and method 'onViewClicked'");
        target.llStartDate = Utils.castView(view, R.id.ll_start_date, "field 'llStartDate'", LinearLayout.class);
        viewStartDate =  view;
        view.setOnClickListener(new StartDateClickListener(target));
        target.tvStartDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'"), R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_end_date, "field 'llEndDate' and method 'onViewClicked'");
        target.llEndDate = Utils.castView(view, R.id.ll_end_date, "field 'llEndDate'", LinearLayout.class);
        viewEndDate =  view;
        view.setOnClickListener(new EndDateClickListener(target));
        target.tvEndDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'"), R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.tvInvoiceRemarks = Utils.castView(Utils.findRequiredView(source, R.id.tv_invoice_remarks, "field 'tvInvoiceRemarks'"), R.id.tv_invoice_remarks, "field 'tvInvoiceRemarks'", TextView.class);
        // The back row only has a click handler, so no activity field is assigned for it.
        view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
        viewTitleBack =  view;
        view.setOnClickListener(new TitleBackClickListener(target));
    }

    @Override
    public final void unbind() {
        InvoiceHistoryActivity target = this.target;
        // A second unbind fails here instead of working on fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Removing the listeners means these views no longer hold listener objects that reference
        // the activity.
        viewStartDate.setOnClickListener(null);
        viewStartDate = null;
        viewEndDate.setOnClickListener(null);
        viewEndDate = null;
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
    }
}
