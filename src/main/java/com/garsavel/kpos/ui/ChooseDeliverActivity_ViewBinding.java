/*
 * Finds the delivery-choice screen's root, labels, three grids and confirm view in the given root
 * view and stores them in the activity's fields. It then attaches listeners to the confirm view
 * and the close icon, both of which route to onViewClicked. Every lookup is required, so a layout
 * missing any id throws during construction. unbind clears the fields and detaches both listeners,
 * and it can run only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.garsavel.kpos.R;

public class ChooseDeliverActivity_ViewBinding implements Unbinder {
  public ChooseDeliverActivity target;

  public View sureView;

  public View closeView;

  public ChooseDeliverActivity_ViewBinding(final ChooseDeliverActivity target, View source) {
    this.target = target;

    View view;
    target.llRoot = Utils.castView(Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTop = Utils.castView(Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop'"), R.id.tv_top, "field 'tvTop'", TextView.class);
    target.recyclerViewTop = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_top, "field 'recyclerViewTop'"), R.id.recycler_view_top, "field 'recyclerViewTop'", RecyclerView.class);
    target.tvBottom = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'"), R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.recyclerViewBottom = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_bottom, "field 'recyclerViewBottom'"), R.id.recycler_view_bottom, "field 'recyclerViewBottom'", RecyclerView.class);
    // The confirm view serves both as a field and as a click source, so the one lookup is reused
    // for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new ChooseDeliverActivity_ViewBinding$ConfirmClickListener(target));
    target.recyclerAggregateDelivery = Utils.castView(Utils.findRequiredView(source, R.id.recycler_aggregate_delivery, "field 'recyclerAggregateDelivery'"), R.id.recycler_aggregate_delivery, "field 'recyclerAggregateDelivery'", RecyclerView.class);
    target.tvAggregateDelivery = Utils.castView(Utils.findRequiredView(source, R.id.tv_aggregate_delivery, "field 'tvAggregateDelivery'"), R.id.tv_aggregate_delivery, "field 'tvAggregateDelivery'", TextView.class);
    // The close icon is bound only for its click. No activity field receives it, so closeView is
    // the only reference that unbind can use.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new ChooseDeliverActivity_ViewBinding$CloseClickListener(target));
  }

  @Override
  public final void unbind() {
    ChooseDeliverActivity target = this.target;
    // A second unbind fails here. Nulling the target right after marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvTitle = null;
    target.tvTop = null;
    target.recyclerViewTop = null;
    target.tvBottom = null;
    target.recyclerViewBottom = null;
    target.tvSure = null;
    target.recyclerAggregateDelivery = null;
    target.tvAggregateDelivery = null;

    // Removing both listeners drops their final references to the activity.
    sureView.setOnClickListener(null);
    sureView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
