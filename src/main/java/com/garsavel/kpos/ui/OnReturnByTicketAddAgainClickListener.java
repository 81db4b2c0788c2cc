/*
 * Attached by RefundTypeActivity_ViewBinding to ll_return_by_ticket_add_again; each debounced
 * click reaches RefundTypeActivity.onViewClicked, which posts choice "2" and closes.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnReturnByTicketAddAgainClickListener extends DebouncingOnClickListener {
  public final RefundTypeActivity activity;

  public OnReturnByTicketAddAgainClickListener(RefundTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
