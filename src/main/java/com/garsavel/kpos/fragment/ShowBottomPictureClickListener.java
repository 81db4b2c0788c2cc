/*
 * Forwards debounced clicks on the iv_show_bottom_picture image to TicketFragment.onClick, the
 * same entry point every listener in this package uses.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class ShowBottomPictureClickListener extends DebouncingOnClickListener {
  public final TicketFragment fragment;

  public ShowBottomPictureClickListener(TicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
