package com.garsavel.kpos.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class TicketFragment_ViewBinding$TestPrintClickListener extends DebouncingOnClickListener {
  /**
   * Strong reference; unbind detaches this listener so the view releases it.
   */
  public final TicketFragment fragment;

  public TicketFragment_ViewBinding$TestPrintClickListener(TicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
