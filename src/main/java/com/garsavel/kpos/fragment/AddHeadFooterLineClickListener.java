package com.garsavel.kpos.fragment;

import android.view.View;
import viewbinding.DebouncingClickListener;

/**
 * Forwards add-header/footer-line clicks to fragment.onClick with that view.
 */
public final class AddHeadFooterLineClickListener extends DebouncingClickListener {
  public final TicketFragment fragment;

  public AddHeadFooterLineClickListener(TicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
