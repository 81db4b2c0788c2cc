/*
 * Debounced click bridge from the tv_system_keyboard text to TicketFragment.onClick, which
 * receives the view as its only indication of the source.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class SystemKeyboardClickListener extends DebouncingOnClickListener {
  public final TicketFragment fragment;

  public SystemKeyboardClickListener(TicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
