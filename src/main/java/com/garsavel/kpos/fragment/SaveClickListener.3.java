package com.garsavel.kpos.fragment;

import android.view.View;

import app.binding.DebouncingClickListener;

/**
 * Passes debounced clicks on the save button to the fragment's onViewClicked.
 */
public final class SaveClickListener extends DebouncingClickListener {
  public final DeliveryWarehouseFragment fragment;

  public SaveClickListener(DeliveryWarehouseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
