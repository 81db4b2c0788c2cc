package com.garsavel.kpos.fragment;

import android.view.View;
import viewbinding.DebouncingClickListener;

/**
 * Forwards apply clicks; btApply is the view passed to onClick.
 */
public final class ApplyClickListener extends DebouncingClickListener {
  public final TicketFragment fragment;

  public ApplyClickListener(TicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
