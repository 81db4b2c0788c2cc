/*
 * Sole handler for iv_delete_bottom_picture, which has no fragment field of its own; debounced
 * clicks forward that view to TicketFragment.onClick.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class DeleteBottomPictureClickListener extends DebouncingOnClickListener {
  public final TicketFragment fragment;

  public DeleteBottomPictureClickListener(TicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
