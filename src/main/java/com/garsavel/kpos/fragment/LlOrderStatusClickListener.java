/*
 * Forwards debounced clicks on the view bound to R.id.ll_order_status to
 * TakeOutOrderDetailRefuseFragment.onViewClicked, passing along the clicked View.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LlOrderStatusClickListener extends DebouncingOnClickListener {
  public final TakeOutOrderDetailRefuseFragment fragment;

  public LlOrderStatusClickListener(TakeOutOrderDetailRefuseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
