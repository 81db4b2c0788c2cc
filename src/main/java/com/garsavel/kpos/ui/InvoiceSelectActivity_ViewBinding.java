package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ClickHandler;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;

/**
 * This binder copies views from source into the target's fields and sends clicks on five of them
 * to target.onViewClicked. Each instance may be unbound only once.
 */
public class InvoiceSelectActivity_ViewBinding implements Unbinder {

    public InvoiceSelectActivity              target;
    public View startDateView;
    public View endDateView;
    public View invoiceView;
    public View titleBackView;
    public View invoiceRecordView;

    /**
     * The anonymous handlers capture the final target parameter, not this.target. They keep the
     * activity reachable until unbind removes them from their views.
     */
    public InvoiceSelectActivity_ViewBinding(final InvoiceSelectActivity target, View source) {
        this.target = target;

        // This variable is reused for every lookup. Only the five clickable views are also stored
        // in fields of this class, because unbind needs them later.
        View       view;
        view = bindings.ViewFinder.requireView(R.ids.rv_order, source, "field 'rvOrder'");
        target.rvOrder = bindings.ViewFinder.castView(view, R.ids.rv_order, "field 'rvOrder'", RecyclerView.class);
        view = bindings.ViewFinder.requireView(R.ids.rv_order_detail, source,
                "field 'rvOrderDetail'");
        target.rvOrderDetail = bindings.ViewFinder.castView(view, R.ids.rv_order_detail, "field 'rvOrderDetail'", RecyclerView.class);
        view = bindings.ViewFinder.requireView(R.ids.tv_total_count, source,
                "field 'tvTotalCount'");
        target.tvTotalCount = bindings.ViewFinder.castView(view, R.ids.tv_total_count, "field 'tvTotalCount'", TextView.class);
        view = bindings.ViewFinder.requireView(R.ids.pv_order, source,
                "field 'pvOrder'");
        target.pvOrder = bindings.ViewFinder.castView(view, R.ids.pv_order, "field 'pvOrder'", PageView.class);
        view = bindings.ViewFinder.requireView(R.ids.pv_order_detail, source,
                "field 'pvOrderDetail'");
        target.pvOrderDetail = bindings.ViewFinder.castView(view, R.ids.pv_order_detail, "field 'pvOrderDetail'", PageView.class);
        view = bindings.ViewFinder.requireView(R.ids.ll_empty_page, source,
                "field 'llEmptyPage'");
        target.llEmptyPage = bindings.ViewFinder.castView(view, R.ids.ll_empty_page, "field 'llEmptyPage'",
                ViewGroup.class);
        view = bindings.ViewFinder.requireView(R.ids.tv_empty_page, source,
                "field 'tvEmptyPage'");
        target.tvEmptyPage = bindings.ViewFinder.castView(view, R.ids.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
        view = bindings.ViewFinder.requireView(R.ids.ll_content, source,
                "field 'llContent'");
        target.llContent = bindings.ViewFinder.castView(view, R.ids.ll_content, "field 'llContent'",
                ViewGroup.class);
        view = bindings.ViewFinder.requireView(R.ids.rl_detail_loading, source,
                "field 'rlDetailLoading'");
        target.rlDetailLoading = bindings.ViewFinder.castView(view, R.ids.rl_detail_loading, "field 'rlDetailLoading'", ViewGroup.class);
        view = bindings.ViewFinder.requireView(R.ids.iv_rotate, source,
                "field 'ivRotate'");
        target.ivRotate = bindings.ViewFinder.castView(view, R.ids.iv_rotate, "field 'ivRotate'",
                ImageView.class);
        view = bindings.ViewFinder.requireView(R.ids.tv_detail_empty_page, source,
                "field 'tvDetailEmptyPage'");
        target.tvDetailEmptyPage = bindings.ViewFinder.castView(view, R.ids.tv_detail_empty_page, "field 'tvDetailEmptyPage'", TextView.class);
        view = bindings.ViewFinder.requireView(R.ids.ll_detail_empty_page, source,
                "field 'llDetailEmptyPage'");
        target.llDetailEmptyPage = bindings.ViewFinder.castView(view, R.ids.ll_detail_empty_page, "field 'llDetailEmptyPage'", ViewGroup.class);
        view = bindings.ViewFinder.requireView(R.ids.tv_should_invoiced, source,
                "field 'tvShouldInvoiced'");
        target.tvShouldInvoiced = bindings.ViewFinder.castView(view, R.ids.tv_should_invoiced, "field 'tvShouldInvoiced'", TextView.class);
        view = bindings.ViewFinder.requireView(R.ids.tv_invoiced, source,
                "field 'tvInvoiced'");
        target.tvInvoiced = bindings.ViewFinder.castView(view, R.ids.tv_invoiced, "field 'tvInvoiced'", TextView.class);
        view = bindings.ViewFinder.requireView(R.ids.lr_tv_order_amt, source,
                "field 'lrTvOrderAmt'");
        target.lrTvOrderAmt = bindings.ViewFinder.castView(view, R.ids.lr_tv_order_amt, "field 'lrTvOrderAmt'",
                LrTextView.class);
        view = bindings.ViewFinder.requireView(R.ids.ibv_search, source, "field 'ibvSearch'");
        target.ibvSearch = bindings.ViewFinder.castView(view, R.ids.ibv_search, "field 'ibvSearch'", InputBoxView.class);
        // The description names both the field and the method, because this view fills a target
        // field and also receives a click handler.
        view = bindings.ViewFinder.requireView(R.ids.ll_start_date, source, "field 'llStartDate' and method 'onViewClicked'");
        target.llStartDate = bindings.ViewFinder.castView(view, R.ids.ll_start_date, "field 'llStartDate'",
                LinearLayout.class);
        // A separate reference is kept because unbind nulls target.llStartDate before it reaches
        // the listeners. This field is what lets it still detach the handler.
        startDateView = view;
        // All five handlers call the same target method with the clicked view, so that one method
        // serves every clickable view.
        view.setOnClickListener(new ClickHandler() {
            @Override
            public final void onClicked(View v) {
                target.onViewClicked(v);
            }
        });
        view = bindings.ViewFinder.requireView(R.ids.tv_start_date, source,
                "field 'tvStartDate'");
        target.tvStartDate = bindings.ViewFinder.castView(view, R.ids.tv_start_date, "field 'tvStartDate'", TextView.class);
        view = bindings.ViewFinder.requireView(R.ids.ll_end_date, source, "field 'llEndDate' and method 'onViewClicked'");
        target.llEndDate = bindings.ViewFinder.castView(view, R.ids.ll_end_date, "field 'llEndDate'",
                LinearLayout.class);
        endDateView = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public final void onClicked(View v) {
                target.onViewClicked(v);
            }
        });
        view = bindings.ViewFinder.requireView(R.ids.tv_end_date, source,
                "field 'tvEndDate'");
        target.tvEndDate = bindings.ViewFinder.castView(view, R.ids.tv_end_date, "field 'tvEndDate'", TextView.class);
        view = bindings.ViewFinder.requireView(R.ids.tv_invoice, source, "field 'tvInvoice' and method 'onViewClicked'");
        target.tvInvoice = bindings.ViewFinder.castView(view, R.ids.tv_invoice, "field 'tvInvoice'", TkTextView.class);
        invoiceView = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public final void onClicked(View v) {
                target.onViewClicked(v);
            }
        });
        // The target has no field for this view. It is bound only as a click source, so
        // titleBackView is the only reference unbind can use to detach it.
        view = bindings.ViewFinder.requireView(R.ids.ll_title_back, source, "method 'onViewClicked'");
        titleBackView = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public final void onClicked(View v) {
                target.onViewClicked(v);
            }
        });
        view = bindings.ViewFinder.requireView(R.ids.tv_invoice_record, source, "method 'onViewClicked'");
        invoiceRecordView = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public final void onClicked(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public final void unbind() {
        InvoiceSelectActivity target = this.target;
        // Clearing this.target first makes any second call fail here with a clear message instead
        // of a NullPointerException on the listener fields nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields leaves the views unreachable through the activity after unbind. The
        // order matches the binding order in the constructor.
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

        // Each listener is detached before its reference is dropped. Swapping the two lines in any
        // pair would call setOnClickListener on null. Detaching matters because every handler
        // holds the activity.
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
