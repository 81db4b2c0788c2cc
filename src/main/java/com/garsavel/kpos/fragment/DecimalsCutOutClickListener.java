package com.garsavel.kpos.fragment;

import android.view.View;
import viewbinding.DebouncingClickListener;

/**
 * Forwards ivDecimalsCutOut clicks to the fragment's shared onClick handler.
 */
public final class DecimalsCutOutClickListener extends DebouncingClickListener {
  public final TicketFragment fragment;

  public DecimalsCutOutClickListener(TicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
