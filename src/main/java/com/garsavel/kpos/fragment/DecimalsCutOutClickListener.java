/*
 * Attached to the iv_decimals_cut_out image; after ButterKnife's debounce check, the click goes
 * unchanged to TicketFragment.onClick with the tapped view.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class DecimalsCutOutClickListener extends DebouncingOnClickListener {
  public final TicketFragment fragment;

  public DecimalsCutOutClickListener(TicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
