package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced clicks on the save button to the fragment's onViewClicked.
 */
public final class DeliveryWarehouseFragment_ViewBinding$SaveClickListener extends DebouncingOnClickListener {
  public final DeliveryWarehouseFragment fragment;

  public DeliveryWarehouseFragment_ViewBinding$SaveClickListener(DeliveryWarehouseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
