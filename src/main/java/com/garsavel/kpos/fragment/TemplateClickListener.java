/*
 * Wired to the rl_template row; each click that survives the debounce check is forwarded with its
 * view to TicketFragment.onClick.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class TemplateClickListener extends DebouncingOnClickListener {
  public final TicketFragment fragment;

  public TemplateClickListener(TicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
