/*
 * Attached by TicketFragment_ViewBinding to the add header/footer line text; each debounced click
 * passes the tapped view straight to TicketFragment.onClick unchanged.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class AddHeadFooterLineClickListener extends DebouncingOnClickListener {
  public final TicketFragment fragment;

  public AddHeadFooterLineClickListener(TicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
