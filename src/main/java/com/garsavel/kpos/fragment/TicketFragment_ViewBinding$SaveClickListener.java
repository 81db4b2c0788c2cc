package com.garsavel.kpos.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards save clicks to fragment.onClick, shared by every listener here.
 */
public final class TicketFragment_ViewBinding$SaveClickListener extends DebouncingOnClickListener {
  public final TicketFragment fragment;

  public TicketFragment_ViewBinding$SaveClickListener(TicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
