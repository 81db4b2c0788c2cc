/*
 * Debounced click handler that the ticket view binding attaches to the add-bottom-picture row; it
 * hands the clicked view to TicketFragment.onClick.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class AddBottomPicClickListener extends DebouncingOnClickListener {
  public final TicketFragment fragment;

  public AddBottomPicClickListener(TicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
