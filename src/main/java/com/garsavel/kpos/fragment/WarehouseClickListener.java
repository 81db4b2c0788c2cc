package com.garsavel.kpos.fragment;

import android.view.View;

import app.binding.DebouncingClickListener;

/**
 * Passes debounced clicks on the warehouse row to onViewClicked, which opens the picker.
 */
public final class WarehouseClickListener extends DebouncingClickListener {
  public final DeliveryWarehouseFragment fragment;

  public WarehouseClickListener(DeliveryWarehouseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
