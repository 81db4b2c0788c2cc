/*
 * Routes debounced taps on the bt_apply view to TicketFragment.onClick, which receives the view
 * itself as its only clue to the source.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class ApplyClickListener extends DebouncingOnClickListener {
  public final TicketFragment fragment;

  public ApplyClickListener(TicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
