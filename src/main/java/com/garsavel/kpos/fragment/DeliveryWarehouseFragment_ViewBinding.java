/*
 * Connects DeliveryWarehouseFragment's view fields to views found under the given root, and sends
 * clicks on the save button and the warehouse row to onViewClicked. unbind reverses both steps.
 * Every lookup uses ButterKnife's findRequiredView, so the layout must contain each id used here.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garsavel.kpos.R;

public class DeliveryWarehouseFragment_ViewBinding implements Unbinder {
  public DeliveryWarehouseFragment target;

  /**
   * Kept, with clickWarehouseView, so unbind can detach the click listeners.
   */
  public View saveDeliveryView;

  public View clickWarehouseView;

  public DeliveryWarehouseFragment_ViewBinding(final DeliveryWarehouseFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery'");
    target.tvDelivery = Utils.castView(view, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_click_warehouse, "field 'tvClickWarehouse'");
    target.tvClickWarehouse = Utils.castView(view, R.id.tv_click_warehouse, "field 'tvClickWarehouse'", TextView.class);
    // tv_save_delivery is both a bound field and a click target, hence the combined description.
    view = Utils.findRequiredView(source, R.id.tv_save_delivery, "field 'tvSaveDelivery' and method 'onViewClicked'");
    target.tvSaveDelivery = Utils.castView(view, R.id.tv_save_delivery, "field 'tvSaveDelivery'", TextView.class);
    saveDeliveryView = view;
    view.setOnClickListener(new DeliveryWarehouseFragment_ViewBinding$SaveClickListener(target));
    view = Utils.findRequiredView(source, R.id.rl_delivery_show, "field 'rlDeliveryShow'");
    target.rlDeliveryShow = Utils.castView(view, R.id.rl_delivery_show, "field 'rlDeliveryShow'", RelativeLayout.class);
    // ll_click_warehouse is only a click target and is not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.ll_click_warehouse, "method 'onViewClicked'");
    clickWarehouseView = view;
    view.setOnClickListener(new WarehouseClickListener(target));
  }

  /**
   * Works once; a second call throws IllegalStateException because target is already null. Nulls
   * the fragment's view fields and removes both listeners so the views stop referencing the
   * fragment.
   */
  @Override
  public final void unbind() {
    DeliveryWarehouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDelivery = null;
    target.tvClickWarehouse = null;
    target.tvSaveDelivery = null;
    target.rlDeliveryShow = null;

    saveDeliveryView.setOnClickListener(null);
    saveDeliveryView = null;
    clickWarehouseView.setOnClickListener(null);
    clickWarehouseView = null;
  }
}
