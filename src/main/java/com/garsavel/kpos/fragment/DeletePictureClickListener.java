/*
 * Handles debounced clicks on iv_delete_picture, a listener-only view in the binding, by
 * forwarding the tapped view to TicketFragment.onClick.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class DeletePictureClickListener extends DebouncingOnClickListener {
  public final TicketFragment fragment;

  public DeletePictureClickListener(TicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
