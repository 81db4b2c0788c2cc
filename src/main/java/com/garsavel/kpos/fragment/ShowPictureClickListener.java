/*
 * Attached to iv_show_picture by the binding; the base class suppresses rapid double taps, then
 * the view is handed to TicketFragment.onClick.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class ShowPictureClickListener extends DebouncingOnClickListener {
  public final TicketFragment fragment;

  public ShowPictureClickListener(TicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
