/*
 * Binds views from a layout to the fields of an InvoiceSelectActivity and routes clicks on five
 * views to its single onViewClicked handler. The constructor looks up each view by id under the
 * given source view, casts it to the field's declared type and assigns it to the target. Views
 * that take clicks are also kept in this object's own fields. unbind may run only once after
 * construction: it nulls the target's view fields and detaches every listener, so the activity and
 * the views stop referencing each other.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;
import butterknife.internal.Utils;

public class InvoiceSelectActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity so unbind can clear it; a null value means unbind has already run.
     */
    public InvoiceSelectActivity              target;
    /**
     * Each of these five fields keeps a view that got a click listener, so unbind can still remove
     * that listener after the matching target field is nulled or when the target has no field for
     * it.
     */
    public View startDateView;
    public View endDateView;
    public View invoiceView;
    public View titleBackView;
    public View invoiceRecordView;

    public InvoiceSelectActivity_ViewBinding(final InvoiceSelectActivity target, View source) {
        this.target = target;

        View       view;
        // findRequiredView throws if the id is missing under source, and castView throws if the
        // view is not of the requested type; either way the message uses the quoted description,
        // so a layout lacking any of these ids fails here rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.rv_order, "field 'rvOrder'");
        target.rvOrder = Utils.castView(view, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rv_order_detail,
                "field 'rvOrderDetail'");
        target.rvOrderDetail = Utils.castView(view, R.id.rv_order_detail, "field 'rvOrderDetail'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_total_count,
                "field 'tvTotalCount'");
        target.tvTotalCount = Utils.castView(view, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pv_order,
                "field 'pvOrder'");
        target.pvOrder = Utils.castView(view, R.id.pv_order, "field 'pvOrder'", PageView.class);
        view = Utils.findRequiredView(source, R.id.pv_order_detail,
                "field 'pvOrderDetail'");
        target.pvOrderDetail = Utils.castView(view, R.id.pv_order_detail, "field 'pvOrderDetail'", PageView.class);
        view = Utils.findRequiredView(source, R.id.ll_empty_page,
                "field 'llEmptyPage'");
        target.llEmptyPage = Utils.castView(view, R.id.ll_empty_page, "field 'llEmptyPage'",
                ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_empty_page,
                "field 'tvEmptyPage'");
        target.tvEmptyPage = Utils.castView(view, R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_content,
                "field 'llContent'");
        target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'",
                ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.rl_detail_loading,
                "field 'rlDetailLoading'");
        target.rlDetailLoading = Utils.castView(view, R.id.rl_detail_loading, "field 'rlDetailLoading'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.iv_rotate,
                "field 'ivRotate'");
        target.ivRotate = Utils.castView(view, R.id.iv_rotate, "field 'ivRotate'",
                ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_detail_empty_page,
                "field 'tvDetailEmptyPage'");
        target.tvDetailEmptyPage = Utils.castView(view, R.id.tv_detail_empty_page, "field 'tvDetailEmptyPage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_detail_empty_page,
                "field 'llDetailEmptyPage'");
        target.llDetailEmptyPage = Utils.castView(view, R.id.ll_detail_empty_page, "field 'llDetailEmptyPage'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_should_invoiced,
                "field 'tvShouldInvoiced'");
        target.tvShouldInvoiced = Utils.castView(view, R.id.tv_should_invoiced, "field 'tvShouldInvoiced'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_invoiced,
                "field 'tvInvoiced'");
        target.tvInvoiced = Utils.castView(view, R.id.tv_invoiced, "field 'tvInvoiced'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lr_tv_order_amt,
                "field 'lrTvOrderAmt'");
        target.lrTvOrderAmt = Utils.castView(view, R.id.lr_tv_order_amt, "field 'lrTvOrderAmt'",
                LrTextView.class);
        view = Utils.findRequiredView(source, R.id.ibv_search, "field 'ibvSearch'");
        target.ibvSearch = Utils.castView(view, R.id.ibv_search, "field 'ibvSearch'", InputBoxView.class);
        // The description names both the field and the method because this view is assigned to a
        // field and also gets a click listener.
        view = Utils.findRequiredView(source, R.id.ll_start_date, "field 'llStartDate' and method 'onViewClicked'");
        target.llStartDate = Utils.castView(view, R.id.ll_start_date, "field 'llStartDate'",
                LinearLayout.class);
        // Kept separately because unbind nulls target.llStartDate before it removes the listener.
        startDateView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                // All five listeners call the same handler, so onViewClicked must tell them apart
                // by the id of v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_date,
                "field 'tvStartDate'");
        target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_end_date, "field 'llEndDate' and method 'onViewClicked'");
        target.llEndDate = Utils.castView(view, R.id.ll_end_date, "field 'llEndDate'",
                LinearLayout.class);
        endDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date,
                "field 'tvEndDate'");
        target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice' and method 'onViewClicked'");
        target.tvInvoice = Utils.castView(view, R.id.tv_invoice, "field 'tvInvoice'", TkTextView.class);
        invoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view only takes clicks and has no target field, so unbind clears its listener but
        // nulls no field on the target.
        view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same click-only binding as the back view: only the listener is kept, through
        // invoiceRecordView.
        view = Utils.findRequiredView(source, R.id.tv_invoice_record, "method 'onViewClicked'");
        invoiceRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public final void unbind() {
        InvoiceSelectActivity target = this.target;
        // A second call finds target already null and throws, so callers must call unbind at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so even if a later step throws, another unbind
        // call is rejected.
        this.target = null;

        // Nulling the view fields lets the view hierarchy be collected even while the activity
        // object is still reachable.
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
        target.tvShouldInvoiced = null;
        target.tvInvoiced = null;
        target.lrTvOrderAmt = null;
        target.ibvSearch = null;
        target.llStartDate = null;
        target.tvStartDate = null;
        target.llEndDate = null;
        target.tvEndDate = null;
        target.tvInvoice = null;

        // Each anonymous listener captures the target parameter, so removing the listeners stops
        // the views from keeping the activity alive; the fields are nulled afterwards so this
        // object drops the views too.
        startDateView.setOnClickListener(null);
        startDateView = null;
        endDateView.setOnClickListener(null);
        endDateView = null;
        invoiceView.setOnClickListener(null);
        invoiceView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        invoiceRecordView.setOnClickListener(null);
        invoiceRecordView = null;
    }
}
