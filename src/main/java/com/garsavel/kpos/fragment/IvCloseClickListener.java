/*
 * Forwards clicks on the view bound to R.id.iv_close to
 * TakeOutOrderDetailRefuseFragment.onViewClicked, passing along the clicked View, after Butter
 * Knife debouncing.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class IvCloseClickListener extends DebouncingOnClickListener {
  public final TakeOutOrderDetailRefuseFragment fragment;

  public IvCloseClickListener(TakeOutOrderDetailRefuseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
