package com.garsavel.kpos.fragment;

import android.view.View;
import viewbinding.DebouncingClickListener;

/**
 * Forwards tvRestTemplate clicks; the fragment holds no field for that view.
 */
public final class RestTemplateClickListener extends DebouncingClickListener {
  public final TicketFragment fragment;

  public RestTemplateClickListener(TicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
