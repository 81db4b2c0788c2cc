/*
 * Listener for the tv_rest_template text, which the binding wires without a fragment field;
 * debounced clicks are passed to TicketFragment.onClick.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class RestTemplateClickListener extends DebouncingOnClickListener {
  public final TicketFragment fragment;

  public RestTemplateClickListener(TicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
