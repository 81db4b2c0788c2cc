/*
 * Forwards clicks on the ll_search view to MainRightFragment.onClick; the debouncing base class
 * drops repeat clicks until its re-enable runs on the main thread.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LlSearchClickListener extends DebouncingOnClickListener {
  public final MainRightFragment fragment;

  public LlSearchClickListener(MainRightFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
