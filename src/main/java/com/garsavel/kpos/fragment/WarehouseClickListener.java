/*
 * Forwards debounced clicks on the warehouse row to DeliveryWarehouseFragment.onViewClicked;
 * DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class WarehouseClickListener extends DebouncingOnClickListener {
  public final DeliveryWarehouseFragment fragment;

  public WarehouseClickListener(DeliveryWarehouseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
