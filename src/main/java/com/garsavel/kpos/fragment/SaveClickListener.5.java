package com.garsavel.kpos.fragment;

import android.view.View;
import viewbinding.DebouncingClickListener;

/**
 * Forwards save clicks to fragment.onClick, shared by every listener here.
 */
public final class SaveClickListener extends DebouncingClickListener {
  public final TicketFragment fragment;

  public SaveClickListener(TicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
