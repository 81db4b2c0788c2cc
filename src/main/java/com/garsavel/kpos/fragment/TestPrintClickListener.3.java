package com.garsavel.kpos.fragment;

import android.view.View;
import viewbinding.DebouncingClickListener;

public final class TestPrintClickListener extends DebouncingClickListener {
  /**
   * Strong reference; unbind detaches this listener so the view releases it.
   */
  public final TicketFragment fragment;

  public TestPrintClickListener(TicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
