/*
 * Binds DealRefundActivity's views by id and routes taps on the sure and close views to its
 * onViewClicked. The constructor fills the activity's fields, so it must run before they are used.
 * unbind reverses every assignment and works once per binding.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 退货退款 ViewBinding
 */
public class DealRefundActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks that the bindings were cleared.
     */
    public DealRefundActivity target;
    /**
     * Kept only so unbind can detach the listeners; the close view has no field in the activity.
     */
    public View sureView;
    public View closeView;

    public DealRefundActivity_ViewBinding(final DealRefundActivity activity, View source) {
        this.target = activity;
        activity.llRoot = Utils.castView(Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        activity.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.tvTop = Utils.castView(Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop'"), R.id.tv_top, "field 'tvTop'", TextView.class);
        activity.recyclerViewTop = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_top, "field 'recyclerViewTop'"), R.id.recycler_view_top, "field 'recyclerViewTop'", RecyclerView.class);
        activity.tvBottom = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'"), R.id.tv_bottom, "field 'tvBottom'", TextView.class);
        activity.recyclerViewBottom = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_bottom, "field 'recyclerViewBottom'"), R.id.recycler_view_bottom, "field 'recyclerViewBottom'", RecyclerView.class);
        // findRequiredView fails if the id is missing from the layout, and this text names the
        // field and method in that error.
        View view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        activity.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        sureView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on sure does
        // not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    public final void unbind() {
        DealRefundActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.llRoot = null;
            target.tvTitle = null;
            target.tvTop = null;
            target.recyclerViewTop = null;
            target.tvBottom = null;
            target.recyclerViewBottom = null;
            target.tvSure = null;
            // Removing the listeners stops the views from holding references back to the activity.
            this.sureView.setOnClickListener(null);
            this.sureView = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
        }
    }
}
