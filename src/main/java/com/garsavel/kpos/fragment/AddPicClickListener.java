/*
 * Debounced listener on the ll_add_pic view; the library base class filters rapid repeat taps,
 * then doClick forwards the view to TicketFragment.onClick.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class AddPicClickListener extends DebouncingOnClickListener {
  public final TicketFragment fragment;

  public AddPicClickListener(TicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
